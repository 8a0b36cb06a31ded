/*
 * Gates ViewPager's touch handling on one flag that setScrollable changes.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; it swipes unless told otherwise.
 */
public class ScrollControllablePager extends ViewPager {

    private boolean mScrollable = true;

    public ScrollControllablePager(Context context) {
        super(context);
    }

    public ScrollControllablePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, && skips super entirely, so the pager neither takes drags from its
        // pages nor handles any touch itself; setting the page from code still works.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
