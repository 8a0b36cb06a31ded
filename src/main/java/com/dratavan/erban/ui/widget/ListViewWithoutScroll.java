/*
 * A ListView that measures tall enough to show every row at once, for nesting inside a scrolling
 * parent.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithoutScroll extends ListView {

	public ListViewWithoutScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ListViewWithoutScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewWithoutScroll(Context context) {
		super(context);

	}

	/**
	 * 设置不滚动
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The huge AT_MOST height makes the list lay out all its rows. The shift by two keeps the
		// value out of the mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
