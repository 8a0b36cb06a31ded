package com.dratavan.erban.common.widget.dialog;

import android.content.Context;

import com.dratavan.erban.radish.signin.SignInActivity;
import com.dratavan.erban.ui.pay.ChargeActivity;

/**
 * The prompts for a purchase that the balance can't pay: gold opens top-up, radish opens the
 * sign-in page where radish is earned. title names the purchase that was tried.
 */
public final class DialogActions {

    public static String title = "";

    private DialogActions() {
    }

    public static void showBalanceNotEnough(Context context, ConfirmDialog dialog) {
        dialog.showOkCancelDialog(title, "余额不足，是否充值", "去充值", "取消", new ExitConfirmListener(context));
    }

    public static void showRadishNotEnough(Context context, ConfirmDialog dialog) {
        dialog.showOkCancelDialog(title, "萝卜不足，是否去签到领取", "去领取", "取消", new ReturnConfirmListener(context));
    }

    static void openCharge(Context context) {
        ChargeActivity.start(context);
    }

    static void openRadishSignIn(Context context) {
        SignInActivity.start(context);
    }
}
