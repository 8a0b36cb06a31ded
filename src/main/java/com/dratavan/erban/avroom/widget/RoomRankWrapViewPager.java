/*
 * Unless the parent fixes the height exactly, the pager measures each of its current child pages
 * with unbounded height. It then pins its own height to the tallest of them before ViewPager
 * measures as usual.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the room rank dialog: as tall as its tallest page, so the dialog wraps the list.
 */
public class RoomRankWrapViewPager extends ViewPager {

    public RoomRankWrapViewPager(Context context) {
        this(context, null);
    }

    public RoomRankWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child gets the pager's width spec but an unspecified height, so it reports
                // its full content height. For example, pages of 300 and 480 px make the pager 480
                // px tall. Only pages already added count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
