/*
 * Action of the make-up sign-in confirm dialog: it keeps the activity, the replenish info and the
 * day from construction, and passes them back to SignInActivity.replenish when the user confirms.
 */
package com.dratavan.erban.radish.signin;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.radish.signin.bean.ReplenishSignInfo;

/**
 * The make-up sign-in confirm dialog: confirming starts the make-up sign-in of that day.
 */
public class ReplenishConfirmListener implements ConfirmDialog.ConfirmListener {

    private final SignInActivity activity;
    private final ReplenishSignInfo replenishSignInfo;
    private final int signDay;

    public ReplenishConfirmListener(SignInActivity activity, ReplenishSignInfo replenishSignInfo, int signDay) {
        this.activity = activity;
        this.replenishSignInfo = replenishSignInfo;
        this.signDay = signDay;
    }

    /**
     * Cancelling does nothing more than the dialog's own dismissal.
     */
    @Override
    public void onCancel() {
    }

    /**
     * The same info and day given to the constructor are passed on, so one listener serves exactly
     * one day.
     */
    @Override
    public void onOk() {
        activity.replenish(replenishSignInfo, signDay);
    }
}
