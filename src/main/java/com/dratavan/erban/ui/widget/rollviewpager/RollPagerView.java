/*
 * Builds a ViewPager child in the constructor and keeps the hint in step with it in two ways: a
 * page listener moves the marked page, and initHint rebuilds the hint whenever the adapter or the
 * hint view is set or the adapter's data change. initHint needs both the adapter and the hint
 * view, so setAdapter and setHintView may be called in either order. Turning runs on a single
 * runnable, mPlayNext, posted on the main-thread handler; it reposts itself through schedule, and
 * schedule posts it only while the play delay is above 0 and the view is attached.
 */
package com.dratavan.erban.ui.widget.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.ui.widget.rollviewpager.hintview.HintView;

/**
 * A banner: a ViewPager that turns to the next page every play delay (wrapping to the first),
 * with a hint view at the bottom that marks the current page.
 */
public class RollPagerView extends FrameLayout {

    /**
     * Given a generated id in the constructor, so the pager's own state can be saved and restored
     * with the window.
     */
    private final ViewPager mViewPager;
    /**
     * Bound to the main looper, so mPlayNext touches the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held as a View so it can be added to this layout; it is cast back to HintView wherever the
     * hint is updated.
     */
    private View mHintView;
    private int mPlayDelay;
    private int mAnimationDuration;

    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps after the last page: with 3 pages and page 2 showing, (2 + 1) % 3 turns to
                // page 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts even when there was nothing to turn, so turning starts by itself once a
            // second page appears.
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fires on every page change, whether by swipe or by mPlayNext.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView instanceof HintView) {
                    ((HintView) mHintView).setCurrent(position);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public PagerAdapter getAdapter() {
        return mViewPager.getAdapter();
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // Rebuilds the hint after notifyDataSetChanged, so the dot count follows the data.
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                initHint();
            }
        });
        initHint();
        // Restarts the countdown, so the first turn comes a full delay after the adapter is set.
        schedule();
    }

    public void setHintView(HintView hintView) {
        // Only one hint view is kept; the old one leaves the layout first.
        if (mHintView != null) {
            removeView(mHintView);
        }
        // The hint must also be a View, or this cast throws ClassCastException.
        mHintView = (View) hintView;
        addView(mHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        initHint();
    }

    private void initHint() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mHintView instanceof HintView && adapter != null) {
            ((HintView) mHintView).initView(adapter.getCount(), Gravity.CENTER);
            ((HintView) mHintView).setCurrent(mViewPager.getCurrentItem());
        }
    }

    /**
     * The time between two turns, in milliseconds; 0 or less stops the turning.
     */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        schedule();
    }

    public void setAnimationDurtion(int duration) {
        mAnimationDuration = duration;
    }

    public int getAnimationDuration() {
        return mAnimationDuration;
    }

    private void schedule() {
        // Removing first keeps at most one pending turn, and every call restarts the countdown.
        mHandler.removeCallbacks(mPlayNext);
        // While detached nothing is posted; onAttachedToWindow schedules again.
        if (mPlayDelay > 0 && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayNext, mPlayDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turning while the view is off the window.
        mHandler.removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }
}
