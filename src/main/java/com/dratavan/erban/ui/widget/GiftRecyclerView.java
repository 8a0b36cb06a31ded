/*
 * Decides during each touch gesture whether the parent may take the gesture away from this grid.
 * By default the parent is kept out. Only when the grid sits at its very top and the finger has
 * moved down past the touch slop since the press does the grid let the parent intercept.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;

public class GiftRecyclerView extends RecyclerView {

	// 顶部是否正在拖动?
	private boolean topDragging = false;
	private float lastY;
	/**
	 * lastY holds the Y of the previous move and gives the step direction; downY holds the Y of
	 * the press and gives the total distance.
	 */
	private float downY;

	public GiftRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Assumes a GridLayoutManager, since the result is cast to one.
		int firstVisibleItemPosition = ((GridLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Every gesture starts with the parent kept out and topDragging set, so a downward
				// pull is still possible.
				getParent().requestDisallowInterceptTouchEvent(true);
				topDragging = true;
				lastY = ev.getY();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				AbsNimLog.e("gift", "ACTION_MOVE");
				// 判读是否继续拖动：向上滑肯定是，向下滑要判断top
				float deltaY = ev.getY() - lastY;
				float distance = ev.getY() - downY;
				// 已经滑到recyclerView顶部了吗？
				if (firstVisibleItemPosition == 0 && getChildAt(0).getTop() == 0) {
					// A negative step means the finger moved up, so the gesture becomes a grid
					// scroll for the rest of the press.
					if (getChildAt(0).getTop() + deltaY < 0) {  // 向上滑
						getParent().requestDisallowInterceptTouchEvent(true);
						topDragging = false;
					}
					// For example, with a slop of 8 px, a pull 10 px below the press point lets
					// the parent intercept, while a pull of 5 px does not.
					if (topDragging && ViewConfiguration.get(getContext()).getScaledTouchSlop() < distance) {    // 向下滑
						getParent().requestDisallowInterceptTouchEvent(false);
					}

				} else {
					// Away from the top the grid keeps the gesture, and topDragging stays false
					// even if the grid later reaches the top.
					topDragging = false;
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				lastY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				AbsNimLog.e("gift", "ACTION_UP");
				break;
		}

		// Always passes the event on, so the grid's own scrolling still sees it.
		return super.dispatchTouchEvent(ev);
	}
}
