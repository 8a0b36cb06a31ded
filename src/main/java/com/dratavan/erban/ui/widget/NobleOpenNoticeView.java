package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.noble.NobleInfo;

/**
 * The notice over the room when a user opens (type 1) or renews a noble rank: the rank's badge
 * and the text; it hides itself after a few seconds.
 */
public class NobleOpenNoticeView extends LinearLayout {

    private static final long SHOW_MILLIS = 5000;
    private final ImageView badgeView;
    private final TextView textView;
    private final Runnable hide = () -> setVisibility(GONE);

    public NobleOpenNoticeView(Context context) {
        this(context, null);
    }

    public NobleOpenNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        badgeView = new ImageView(context);
        textView = new TextView(context);
        addView(badgeView, new LayoutParams(60, 60));
        addView(textView);
    }

    public void showNotice(NobleInfo nobleInfo, String nick, int type) {
        ImageLoader2.loadImageIfAlive(getContext(), nobleInfo.getBadge(), badgeView);
        textView.setText(nick + (type == 1 ? " 开通了 " : " 续费了 ") + nobleInfo.getName());
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
