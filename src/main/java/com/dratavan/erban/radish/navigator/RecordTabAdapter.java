/*
 * Feeds a tab strip with two fixed tabs, income and expense, to a navigator that asks for a count,
 * one indicator and one title view per index. Each title view forwards its click to an optional
 * listener by index, and clicks made before a listener is set are dropped.
 */
package com.dratavan.erban.radish.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.decoration.view.widgets.BadgeScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordTabAdapter extends CommonNavigatorAdapter {

    /**
     * List order is the tab index: 0 is income and 1 is expense, and getCount reports the size of
     * 2.
     */
    private List<String> titles = new ArrayList<>();
    private OnTabClickListener listener;

    public RecordTabAdapter() {
        titles.add("收入");
        titles.add("支出");
    }

    private void handleTabClick(int index, View v) {
        // The null check lets the strip work with no listener attached.
        if (listener != null) {
            listener.onTabClick(index);
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // A new indicator is built on each call; its line sizes are given in dp and turned into
        // pixels by DensityUtil for the screen density.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(DensityUtil.dpToPx(context, 0));
        indicator.setRoundRadius(DensityUtil.dpToPx(context, 0));
        indicator.setLineWidth(DensityUtil.dpToPx(context, 0));
        indicator.setColors(Color.parseColor("#FF894F"));
        indicator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BadgeScaleTransitionPagerTitleView titleView = new BadgeScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_B3FFFFFF));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
        titleView.setMinScale(1.0f);
        titleView.setTextSize(16);
        // index must lie in 0 to getCount() - 1, or titles.get throws IndexOutOfBoundsException.
        titleView.setText(titles.get(index));
        // The lambda captures this view's index, so each tab reports its own position.
        titleView.setOnClickListener(v -> handleTabClick(index, v));
        return titleView;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
