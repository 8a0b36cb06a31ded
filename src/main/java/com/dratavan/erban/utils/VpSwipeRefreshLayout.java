/*
 * A refresh layout that lets a horizontally swiping child keep the gesture. It records the
 * touch-down point. Once a move goes further sideways than the touch slop, and further sideways
 * than vertically, it stops intercepting until the next down, up or cancel. Other moves are left
 * to SwipeRefreshLayout.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决SwipeRefreshLayout与ViewPager滑动冲突
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    /**
     * True once the current gesture has been judged horizontal; it is reset at each down, up and
     * cancel.
     */
    private boolean isDragging;
    private float downX , downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int actionMasked = ev.getAction();

        switch (actionMasked){
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) return false;

                float curX = ev.getX();
                float curY = ev.getY();

                float diffX = Math.abs(curX - downX);
                float diffY = Math.abs(curY - downY);

                // With a slop of 16 px, dx 30 and dy 10 counts as horizontal and is not
                // intercepted, while dx 30 and dy 40 goes on to super.onInterceptTouchEvent.
                if (diffX > touchSlop && diffX > diffY){
                    isDragging = true;
                    return false;
                }

                break;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    protected VpSwipeRefreshLayout() {
        super(null);
    }

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // touchSlop is set only here; the one-argument constructor delegates to this one.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
