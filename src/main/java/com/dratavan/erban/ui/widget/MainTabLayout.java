/*
 * Lays the tabs out as one horizontal row of equal-width text views and keeps one index as the
 * selection. addTab appends a view and fixes its position at that moment. A tap runs select, which
 * recolours every child and records the index, and then notifies the listener. Calling select
 * directly does not notify it.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's bottom tabs: one text tab per entry (with an optional icon above), one of them
 * selected. A tap selects the tab and tells the listener its position.
 */
public class MainTabLayout extends LinearLayout {

    private static final int NORMAL_COLOR = Color.GRAY;
    private static final int SELECTED_COLOR = Color.rgb(0x7B, 0x5C, 0xFA);

    /**
     * Stays -1 until the first valid select, so getSelectedPosition reports no selection before
     * then.
     */
    private int mSelected = -1;
    private OnTabClickListener mListener;

    public MainTabLayout(Context context) {
        this(context, null);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Adds a tab at the end; iconRes 0 shows the title only.
     */
    public void addTab(CharSequence title, int iconRes) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.setTextColor(NORMAL_COLOR);
        if (iconRes != 0) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
        // The position is the child count before the add, so the first tab gets 0, the second 1,
        // and so on.
        final int position = getChildCount();
        tab.setOnClickListener(v -> {
            select(position);
            if (mListener != null) {
                mListener.onTabClick(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void select(int position) {
        // An out-of-range index leaves every tab and the stored selection as they were.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The cast expects every child to be a TextView, as addTab makes them.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        mSelected = position;
    }

    public int getSelectedPosition() {
        return mSelected;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
