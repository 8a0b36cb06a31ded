/*
 * Extends the app bar behavior so that a fling reaching either edge of the app bar ends the nested
 * scroll. After the standard handling in both nested-scroll callbacks, stopNestedScrollAtEdge
 * checks the app bar's offset. For non-touch scrolls only, it ends the scroll at the fully
 * expanded or fully collapsed position.
 */
package com.dratavan.erban.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 修复滑动时的bug
 */
public class FixAppBarBehavior extends AppBarLayout.Behavior {
    public FixAppBarBehavior() {
    }

    public FixAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target,
                                  int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Uses the full dy from before consumption, whereas onNestedScroll passes only the
        // unconsumed part.
        stopNestedScrollAtEdge(dy, appBarLayout, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               @ViewCompat.NestedScrollType int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    private void stopNestedScrollAtEdge(int dy, AppBarLayout appBarLayout, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded, and minus the total scroll range means fully
            // collapsed. For example, with a range of 300 px, dy > 0 at offset -300 is stopped, as
            // is dy < 0 at offset 0.
            if (dy < 0 && offset == 0 || dy > 0 && offset == -appBarLayout.getTotalScrollRange()) {
                // Type 1 is the non-touch type, matching the check above, so touch scrolling is
                // never stopped here.
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }
}
