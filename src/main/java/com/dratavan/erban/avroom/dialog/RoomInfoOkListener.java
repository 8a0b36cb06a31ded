/*
 * Confirm-dialog callback tied to one RoomInfo: OK passes that room to
 * RoomOperationDialog.cleanScreen, while cancel dismisses the dialog through DialogHelper. The
 * room is fixed when the listener is built.
 */
package com.dratavan.erban.avroom.dialog;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public final class RoomInfoOkListener implements ConfirmDialog.ConfirmListener {
    public final RoomInfo roomInfo;

    public RoomInfoOkListener(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public final void onOk() {
        RoomOperationDialog.cleanScreen(this.roomInfo);
    }

    @Override
    public void onCancel() {
        DialogHelper.dismiss(this);
    }
}
