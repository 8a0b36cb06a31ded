package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A one-line strip whose content, when wider than the strip, can be scrolled sideways; the bar
 * itself is hidden.
 */
public class MarqueeLayout extends HorizontalScrollView {

    public MarqueeLayout(Context context) {
        this(context, null);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
