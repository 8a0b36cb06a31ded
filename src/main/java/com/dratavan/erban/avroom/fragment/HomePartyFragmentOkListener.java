package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Runs the stored action (HomePartyFragment's leave confirmation) when OK is pressed; cancel is handled by
 * DialogHelper.
 */
public final class HomePartyFragmentOkListener implements ConfirmDialog.ConfirmListener {

    public final Function0 action;

    public HomePartyFragmentOkListener(final Function0 action) {
        this.action = action;
    }

    @Override
    public final void onOk() {
        action.invoke();
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }

}
