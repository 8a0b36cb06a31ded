package com.dratavan.erban.ui.login;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * Drives two labels: seconds shown in secondsView and the resend prompt. The prompt stays
 * unclickable while ticking and is re-enabled when finished.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private TextView secondsView;
    private TextView resendView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public VerifyCodeTimer(TextView secondsView, TextView resendView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.secondsView = secondsView;
        this.resendView = resendView;
    }

    @Override
    public void onFinish() {
        secondsView.setVisibility(View.GONE);
        // Sets the prompt back to the clickable resend text and hides the seconds label.
        resendView.setText(Html.fromHtml("<font color=#F770FF font-size=11dp>重新获取验证码</font>"));
        resendView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        secondsView.setVisibility(View.VISIBLE);
        // Whole seconds left, truncated, so 9 999 ms shows "9".
        secondsView.setText("" + (millisUntilFinished / 1000));
        resendView.setClickable(false);
        resendView.setText(Html.fromHtml("<font color=#F770FF font-size=10dp>s </font>后可重新获取验证码"));
    }
}
