/*
 * Confirm-dialog callback tied to one RoomOperationDialog: OK calls cancelMatch on that dialog,
 * while cancel dismisses the confirm dialog through DialogHelper. Nothing else is held or changed.
 */
package com.dratavan.erban.avroom.dialog;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class RoomOperationOkListener implements ConfirmDialog.ConfirmListener {
    public final RoomOperationDialog operationDialog;

    public RoomOperationOkListener(RoomOperationDialog operationDialog) {
        this.operationDialog = operationDialog;
    }

    @Override
    public final void onOk() {
        this.operationDialog.cancelMatch();
    }

    @Override
    public void onCancel() {
        DialogHelper.dismiss(this);
    }
}
