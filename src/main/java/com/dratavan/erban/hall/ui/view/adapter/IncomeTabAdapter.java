/*
 * Supplies a tab strip's titles, its indicator line and its tab clicks from a fixed list of
 * titles. The navigator asks getCount for the number of tabs, getTitleView for each tab and
 * getIndicator for the shared line. A tap on a tab is passed to the listener by its index.
 */
package com.dratavan.erban.hall.ui.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a hall income screen (daily, weekly, ...), with an indicator line of the given
 * height in dp. A tab click is passed on by its index.
 */
public class IncomeTabAdapter extends CommonNavigatorAdapter {

    /**
     * A separate list filled from the constructor's titles, so later changes to the caller's list
     * do not reach it.
     */
    private final List<String> titles = new ArrayList<>();
    private final int lineHeight;
    private OnTabClickListener listener;

    public IncomeTabAdapter(List<String> titles, int lineHeight) {
        // A null list gives zero tabs.
        if (titles != null) this.titles.addAll(titles);
        this.lineHeight = lineHeight;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // lineHeight is in dp and is converted to pixels here; the width is fixed at 16 dp and the
        // corner radius at 2 dp.
        indicator.setLineHeight(DensityUtil.dpToPx(context, lineHeight));
        indicator.setRoundRadius(DensityUtil.dpToPx(context, 2));
        indicator.setLineWidth(DensityUtil.dpToPx(context, 16));
        indicator.setColors(Color.parseColor("#FF894F"));
        indicator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_tertiary));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.back_font));
        titleView.setTextSize(15);
        // index must be below getCount, otherwise titles.get throws.
        titleView.setText(titles.get(index));
        titleView.setOnClickListener(v -> {
            // The listener is read when the tab is tapped, so it can still be set after the views
            // exist; with no listener set, a tap does nothing.
            if (listener != null) {
                listener.onTabClick(index);
            }
        });
        return titleView;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
