/*
 * A GridView that measures tall enough to show all its rows, for use inside a scrolling parent.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewWithoutScroll extends GridView {

	public GridViewWithoutScroll(Context context, AttributeSet attrs,
								 int defStyle) {
		super(context, attrs, defStyle);
	}

	public GridViewWithoutScroll(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public GridViewWithoutScroll(Context context) {
		super(context);

	}

	/**
	 * 设置不滚动
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge limit lets the grid take the full height of its content. The shift
		// by two keeps the size out of the two high bits that hold the spec mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
