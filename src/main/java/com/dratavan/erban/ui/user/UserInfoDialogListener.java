/*
 * Bridges a confirm dialog to UserInfoFragment: confirming opens the fragment's real-name page,
 * while cancelling falls back to the shared default cancel handling in DialogHelper.
 */
package com.dratavan.erban.ui.user;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class UserInfoDialogListener implements ConfirmDialog.ConfirmListener {
    public final UserInfoFragment fragment;

    public UserInfoDialogListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        DialogHelper.callDefaultOnCancel(this);
    }

    @Override
    public final void onOk() {
        this.fragment.showRealNamePage();
    }
}
