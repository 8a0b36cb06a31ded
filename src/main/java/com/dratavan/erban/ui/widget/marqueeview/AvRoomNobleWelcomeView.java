/*
 * Lays out a badge and a text line in a horizontal row, shows them, and hides the row again four
 * seconds after the latest showWelcome.
 */
package com.dratavan.erban.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.noble.NobleInfo;

/**
 * The welcome shown in the room when a noble user enters: the rank's badge and "nick 来了";
 * it hides itself after a few seconds.
 */
public class AvRoomNobleWelcomeView extends LinearLayout {

    private static final long SHOW_MILLIS = 4000;
    private final ImageView badgeView;
    private final TextView textView;
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending hide.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public AvRoomNobleWelcomeView(Context context) {
        this(context, null);
    }

    public AvRoomNobleWelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        badgeView = new ImageView(context);
        textView = new TextView(context);
        // 60 by 60 in raw pixels, not scaled by density.
        addView(badgeView, new LayoutParams(60, 60));
        addView(textView);
    }

    public void showWelcome(NobleInfo nobleInfo, String nick) {
        // Without noble info the badge view keeps whatever image it had.
        if (nobleInfo != null) {
            ImageLoader2.loadImageIfAlive(getContext(), nobleInfo.getBadge(), badgeView);
        }
        textView.setText(nick + " 来了");
        setVisibility(VISIBLE);
        // Cancelling before posting restarts the timer, so a second welcome within four seconds
        // still gets its full time.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
