/*
 * Bridges the confirm dialog's two callbacks to static helpers: cancelling hands this listener to
 * DialogHelper.onCancel, and confirming passes the Kotlin no-argument function given at
 * construction to RedPackageGoRoomDialog.onConfirmGoRoom.
 */
package com.dratavan.erban.avroom.redpackage;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class RedPackageGoRoomListener implements ConfirmDialog.ConfirmListener {
    public final kotlin.jvm.functions.Function0 onOkAction;

    public RedPackageGoRoomListener(kotlin.jvm.functions.Function0 onOkAction) {
        this.onOkAction = onOkAction;
    }

    @Override
    public void onCancel() {
        DialogHelper.onCancel(this);
    }

    @Override
    public final void onOk() {
        RedPackageGoRoomDialog.onConfirmGoRoom(onOkAction);
    }
}
