/*
 * Drives a resend label for a verification code. Each tick makes it unclickable and shows the
 * whole seconds left followed by a suffix. onFinish restores the resend text, makes the label
 * clickable and sets appColor.
 */
package com.dratavan.erban.ui.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dratavan.erban.R;

public class ResendCountDownTimer extends CountDownTimer {

    private TextView codeView;

    public ResendCountDownTimer(TextView codeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
    }

    @Override
    public void onFinish() {
        codeView.setText("重新获取");
        codeView.setClickable(true);
        codeView.setTextColor(codeView.getResources().getColor(R.color.appColor));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setClickable(false);
        codeView.setText((millisUntilFinished / 1000) + "秒后重试");
        codeView.setTextColor(codeView.getResources().getColor(R.color.color_FF3852));
        // Rebuilt from the label's own text so that its first two characters are drawn red over
        // the view colour. With 42 seconds left these are the two digits; with 9 left they are the
        // digit and the first suffix character.
        SpannableString ss = new SpannableString(codeView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ss.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        codeView.setText(ss);
    }
}
