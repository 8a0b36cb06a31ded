/*
 * Adapts ConfirmDialog's OK and cancel actions to a PatriarchConfirmDialog.ConfirmCallback: OK
 * runs the callback if one is set, and cancel falls back to DialogHelper's default handling.
 */
package com.dratavan.erban.ui.patriarch.helper;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class ConfirmListener implements ConfirmDialog.OnActionListener {

    public final PatriarchConfirmDialog.ConfirmCallback callback;

    public ConfirmListener(PatriarchConfirmDialog.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        DialogHelper.defaultOnCancel(this);
    }

    @Override
    public final void onOk() {
        // With a null callback, OK does nothing.
        if (callback != null) {
            callback.onConfirm();
        }
    }
}
