/*
 * A custom LinearLayout that inflates the timer layout into itself, keeps the tv_time text view
 * from it, and holds an Rx Disposable for a timer that is released when the view leaves its
 * window.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dratavan.erban.R;

import io.reactivex.disposables.Disposable;

public class ActivityTimerView extends LinearLayout{
    private Disposable timerDisposable;
    private TextView timeText;

    public ActivityTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_activity_timer, this);
        this.timeText = (TextView) findViewById(R.id.tv_time);
    }

    private void disposeTimer() {
        // The field stays null until a timer is stored, so a detach before that must not
        // dereference it.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeTimer();
    }
}
