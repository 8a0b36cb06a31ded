package com.dratavan.erban.avroom.redpackage;

import kotlin.jvm.functions.Function0;

/**
 * The red-package "go to room" prompt: confirming it runs the action that takes the user to the
 * room the red package was sent in.
 */
public final class RedPackageGoRoomDialog {

    private RedPackageGoRoomDialog() {
    }

    public static void onConfirmGoRoom(Function0 onOkAction) {
        if (onOkAction != null) {
            onOkAction.invoke();
        }
    }
}
