/*
 * Adds no behaviour to NestedScrollView beyond its constructors. It only declares two listener
 * interfaces, and OnScrollListener is OnScrollChangedListener under another name with no added
 * method.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose scrolling screens follow through a scroll-change listener.
 */
public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    public interface OnScrollListener extends OnScrollChangedListener {
    }
}
