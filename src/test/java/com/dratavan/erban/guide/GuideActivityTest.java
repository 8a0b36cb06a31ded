/*
 * Checks the first-run guide: its pager has three pages, and only the last page's bottom image
 * takes taps, finishing the activity. The shown page is found by its position, so the pager is
 * laid out again after each page change.
 */
package com.dratavan.erban.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Returns the bottom image of the page whose left edge equals the pager's scroll offset, which
     * is the page in view. It throws if no child lines up, for example before a layout.
     */
    private View bottomOfCurrentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.iv_bottom);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void onlyTheLastPageClosesTheGuide() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(bottomOfCurrentPage(pager).isClickable());

        // Jumps without animation so the scroll is set at once. The layout that follows places the
        // pages, so the third page's left edge can match the new scroll.
        pager.setCurrentItem(2, false);
        pager.layout(0, 0, 480, 800);
        View bottom = bottomOfCurrentPage(pager);
        assertTrue(bottom.isClickable());
        bottom.performClick();
        assertTrue(activity.isFinishing());
    }
}
