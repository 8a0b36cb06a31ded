/*
 * Connects the confirm dialog to PullRadishActivity. Confirming calls the activity's
 * openRadishKey. Cancelling passes this listener to DialogHelper.handleCancel, so the listener,
 * not the activity, decides what a cancel does.
 */
package com.dratavan.erban.treasure_box.radish;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

/**
 * Confirm dialog listener for {@link PullRadishActivity}
 */
public final class PullRadishDialogListener implements ConfirmDialog.ConfirmListener {
    public final PullRadishActivity activity;

    public PullRadishDialogListener(PullRadishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        activity.openRadishKey();
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }
}
