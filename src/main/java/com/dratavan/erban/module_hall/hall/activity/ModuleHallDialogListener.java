/*
 * Confirm-dialog callback tied to a ModuleHallActivity: OK sends the user to real-name
 * certification through the activity, and cancel uses DialogHelper's default cancel handling.
 */
package com.dratavan.erban.module_hall.hall.activity;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class ModuleHallDialogListener implements ConfirmDialog.ConfirmListener {
    public final ModuleHallActivity activity;

    public ModuleHallDialogListener(ModuleHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        activity.goToRealNameCertification();
    }

    @Override
    public void onCancel() {
        DialogHelper.defaultOnCancel(this);
    }
}
