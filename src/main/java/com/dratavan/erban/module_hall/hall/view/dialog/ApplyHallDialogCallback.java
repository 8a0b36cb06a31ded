/*
 * Adapts a ConfirmDialog confirm listener to the ApplyHallDialog it holds. Confirming calls that
 * dialog's openCertificationPage, and cancelling passes this callback to
 * DialogHelper.handleCancel.
 */
package com.dratavan.erban.module_hall.hall.view.dialog;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class ApplyHallDialogCallback implements ConfirmDialog.ConfirmListener {
    public final ApplyHallDialog dialog;

    public ApplyHallDialogCallback(ApplyHallDialog applyHallDialog) {
        this.dialog = applyHallDialog;
    }

    @Override
    public final void onOk() {
        // Confirm opens the real-name certification page through the owning dialog.
        this.dialog.openCertificationPage();
    }

    @Override // com.dratavan.erban.common.widget.dialog.ConfirmDialog.ConfirmListener
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }
}
