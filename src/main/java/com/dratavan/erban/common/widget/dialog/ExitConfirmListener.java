/*
 * Confirm-dialog listener that calls DialogActions.openCharge with the context given at
 * construction when OK is pressed, and passes cancel on to DialogHelper.handleCancel.
 */
package com.dratavan.erban.common.widget.dialog;

import android.content.Context;

public final class ExitConfirmListener implements ConfirmDialog.ConfirmListener {
    public final Context context;

    public ExitConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onOk() {
        DialogActions.openCharge( this.context );
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel( this );
    }
}
