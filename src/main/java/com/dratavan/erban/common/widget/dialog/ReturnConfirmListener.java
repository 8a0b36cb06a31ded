/*
 * Confirm-dialog listener that calls DialogActions.openRadishSignIn with the context given at
 * construction when OK is pressed, and passes cancel on to DialogHelper.handleCancel.
 */
package com.dratavan.erban.common.widget.dialog;

import android.content.Context;

public final class ReturnConfirmListener implements ConfirmDialog.ConfirmListener {
    public final Context context;

    public ReturnConfirmListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onOk() {
        DialogActions.openRadishSignIn( this.context );
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel( this );
    }
}
