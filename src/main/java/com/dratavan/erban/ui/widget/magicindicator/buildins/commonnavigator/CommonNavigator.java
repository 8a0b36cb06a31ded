/*
 * Builds a row of titles and an indicator from a CommonNavigatorAdapter and keeps them in step
 * with a pager. init creates the view tree, a scroll view or a fixed row in adjust mode, with the
 * indicator layer under the titles; it runs on setAdapter, on each adapter change and on attach to
 * a MagicIndicator. After every layout the titles' bounds are collected into mPositionDataList and
 * handed to the indicator, which draws from them as forwarded pager events arrive. mCurrentIndex
 * is the shared selection that rebuilds, layouts and scrolling restore. Layout options take effect
 * only at the next init, so set them before the adapter or attachment.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dratavan.erban.ui.widget.magicindicator.abs.IPagerNavigator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * The usual navigator: a scrollable row of titles from the adapter with the adapter's indicator
 * under them. In adjust mode the titles share the width by their weights and nothing scrolls.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /**
     * Null in adjust mode; scrollTo treats null as nothing to scroll.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private LinearLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * Fraction of this view's width that the selected title's center is scrolled to; 0.5 centers
     * it.
     */
    private float mScrollPivotX = 0.5f;
    private boolean mTitleWrapContent = true;
    private int mTitleMargin;
    private int mTitleGravity = Gravity.NO_GRAVITY;
    private int mCurrentIndex;
    private OnNavigatorSelectedListener mNavigatorSelectedListener;
    /**
     * The indicator is given this same list object, and each layout refills it, so the indicator
     * always reads current bounds.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any adapter notifyDataSetChanged rebuilds every title and the indicator.
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Without this check, setting the same adapter again would register the observer twice,
        // and DataSetObservable throws on that.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Runs even for a null adapter, which leaves empty containers.
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * false makes every title take the strip's height and keep the title gravity and margins.
     */
    public void setTitleWrapContent(boolean titleWrapContent) {
        mTitleWrapContent = titleWrapContent;
    }

    public void setTitleMargin(int titleMargin) {
        mTitleMargin = titleMargin;
    }

    public void setTitleGravity(int titleGravity) {
        mTitleGravity = titleGravity;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null) {
            return null;
        }
        // Null before the first init, or for an index that has no child.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    public void setmNavigatorSelectedListener(OnNavigatorSelectedListener listener) {
        mNavigatorSelectedListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            // Routed through the adapter so that its observers, this navigator among them,
            // rebuild.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // The old titles and indicator are thrown away; nothing from the previous tree is reused.
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new LinearLayout(getContext());
        FrameLayout content = new FrameLayout(getContext());
        // Added first, so the indicator is drawn beneath the titles while sharing their coordinate
        // origin.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView = null;
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // Stretches the content to the visible width when the titles are narrower than the
            // strip.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Cleared so that a rebuild without a View indicator leaves none attached.
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        if (mCurrentIndex >= count) {
            // Keeps the selection in range after the data shrinks: index 7 with 5 titles becomes
            // 4, and with 0 titles it becomes 0.
            mCurrentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Skipping a non-View title shifts the later children, so child i matches adapter
            // index i only when every title is a View.
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                // Zero width with a weight splits the row by weights; the default weight of 1
                // gives equal widths.
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(getContext(), i));
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        mTitleWrapContent ? LayoutParams.MATCH_PARENT : LayoutParams.MATCH_PARENT);
            }
            if (!mTitleWrapContent) {
                lp.gravity = mTitleGravity;
                lp.leftMargin = mTitleMargin;
                lp.rightMargin = mTitleMargin;
            }
            mTitleContainer.addView((View) titleView, lp);
            // Each title starts fully entered and selected, or fully left and deselected, to match
            // the current index without any scroll.
            if (i == mCurrentIndex) {
                titleView.onEnter(i, count, 1, true);
                titleView.onSelected(i, count);
            } else {
                titleView.onLeave(i, count, 1, true);
                titleView.onDeselected(i, count);
            }
        }
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            mIndicator = indicator;
            mIndicatorContainer.addView((View) indicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter != null && mTitleContainer != null) {
            // Bounds are valid only after layout, so the indicator is fed here and snapped to
            // mCurrentIndex with no offset.
            preparePositionData();
            if (mIndicator != null) {
                mIndicator.onPositionDataProvide(mPositionDataList);
                mIndicator.onPageScrolled(mCurrentIndex, 0, 0);
            }
            scrollTo(mCurrentIndex);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // These bounds are relative to the title container, whose origin matches the indicator
            // container inside the same FrameLayout.
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                // A title that cannot report its text bounds uses its whole cell as the content.
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private void scrollTo(int index) {
        if (mScrollView == null || index < 0 || index >= mPositionDataList.size()) {
            return;
        }
        PositionData data = mPositionDataList.get(index);
        // Example: a horizontalCenter() of 500 in a 400 px wide navigator with pivot 0.5 gives 500
        // - 200 = 300; a negative result is raised to 0.
        int scrollX = data.horizontalCenter() - (int) (getWidth() * mScrollPivotX);
        mScrollView.smoothScrollTo(Math.max(scrollX, 0), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        // Runs only between two pages when a next title exists: position 2 at offset 0.3 leaves
        // title 2 by 0.3 and enters title 3 by 0.3. leftToRight is always passed as true.
        if (positionOffset > 0 && position + 1 < count) {
            IPagerTitleView leaving = (IPagerTitleView) mTitleContainer.getChildAt(position);
            IPagerTitleView entering = (IPagerTitleView) mTitleContainer.getChildAt(position + 1);
            leaving.onLeave(position, count, positionOffset, true);
            entering.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        // Stored first, so later layouts and rebuilds restore this page.
        mCurrentIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                titleView.onEnter(i, count, 1, true);
                titleView.onSelected(i, count);
            } else {
                titleView.onLeave(i, count, 1, true);
                titleView.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollTo(position);
        if (mNavigatorSelectedListener != null) {
            // The listener is told last, after the titles, indicator and scroll already show the
            // new page.
            mNavigatorSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            // Only the indicator is told of scroll state; the titles are not.
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Rebuilding on attach applies settings changed after setAdapter.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public interface OnNavigatorSelectedListener {
        void onPageSelected(int position);
    }
}
