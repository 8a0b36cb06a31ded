package com.dratavan.erban.common.widget.dialog;

/**
 * Listener type of the OK/cancel dialogs that ConfirmDialog shows.
 */
public final class DialogManager {

    private DialogManager() {
    }

    public interface OkCancelDialogListener extends ConfirmDialog.ConfirmListener {
    }
}
