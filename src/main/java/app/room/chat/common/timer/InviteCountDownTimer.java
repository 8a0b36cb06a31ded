package app.room.chat.common.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down the wait before fans can be invited again: the button shows the seconds left and
 * can be tapped again when the time is up.
 */
public class InviteCountDownTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView button;

    public InviteCountDownTimer(Activity activity, TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后可再次邀请");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        button.setClickable(true);
        button.setText("确认邀请");
    }
}
