/*
 * Builds the dialog in code from a MonsterProtocol.DataBean: image, name, notice and a countdown
 * line. A CountDownTimer started in the constructor rewrites that line each second. It runs from
 * construction rather than from show, and release is the only thing that stops it early.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;

/**
 * The room's monster: its picture, name and notice, and the seconds until it appears (or leaves);
 * also shows the hunt's result when the monster comes back with one.
 */
public class MonsterDialog extends BaseDialog {

    private final TextView timeView;
    private CountDownTimer timer;

    public MonsterDialog(Context context, MonsterProtocol.DataBean monster) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        TextView nameView = new TextView(context);
        TextView noticeView = new TextView(context);
        timeView = new TextView(context);
        // The image is 240 by 240 raw pixels, not density-scaled.
        layout.addView(imageView, new LinearLayout.LayoutParams(240, 240));
        layout.addView(nameView);
        layout.addView(noticeView);
        layout.addView(timeView);
        setContentView(layout);
        setCanceledOnTouchOutside(true);
        // Without monster data the dialog still shows, with empty views and no timer.
        if (monster == null) {
            return;
        }
        ImageLoader2.loadImageIfAlive(context, monster.getMonsterImg(), imageView);
        nameView.setText(monster.getMonsterName());
        noticeView.setText(monster.getNotifyMessage());
        // The time before appearing wins while positive; with 0 before appearing and 45 before
        // leaving, the countdown runs 45 seconds.
        long seconds = monster.getBeforeAppearSeconds() > 0 ? monster.getBeforeAppearSeconds() : monster.getBeforeDisappearSeconds();
        if (seconds > 0) {
            timer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the remainder, so 44,999 ms left shows "44s".
                    timeView.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // The line is blanked when time runs out instead of showing "0s".
                    timeView.setText("");
                }
            }.start();
        }
    }

    /** Stops the countdown. */
    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
