/*
 * Supplies the navigator with a fixed list of tab titles, one line indicator and a title view per
 * tab. Each title view reports clicks through the listener by the tab's index. The index is the
 * only link to pages, so the order of the titles must match the page order of the pager it drives.
 */
package com.dratavan.erban.bills.widget;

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

/**
 * The two tabs of a gift bill screen: gold gifts (page 0) and radish gifts (page 1). A tab click
 * is passed on by its index.
 */
public class BillTabAdapter extends CommonNavigatorAdapter {

    /**
     * Filled once in the constructor; getCount and getTitleView both index into it.
     */
    private List<String> titles = new ArrayList<>();
    private OnTabClickListener listener;

    public BillTabAdapter() {
        titles.add("金币");
        titles.add("萝卜");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The indicator is 3dp thick and 16dp wide, with 2dp rounded ends.
        indicator.setLineHeight(DensityUtil.dpToPx(context, 3));
        indicator.setRoundRadius(DensityUtil.dpToPx(context, 2));
        indicator.setLineWidth(DensityUtil.dpToPx(context, 16));
        indicator.setColors(Color.parseColor("#FF894F"));
        // The indicator fills its container; the line's own width is set above.
        indicator.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BadgeScaleTransitionPagerTitleView titleView = new BadgeScaleTransitionPagerTitleView(context);
        // Unselected tabs use the tertiary text colour, and the selected tab uses back_font.
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_tertiary));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.back_font));
        titleView.setMinScale(1.0f);
        titleView.setTextSize(16);
        titleView.setText(titles.get(index));
        // The index is captured per view, but the listener is read at click time, so a listener
        // set after the views exist still receives clicks.
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabClick(index);
            }
        });
        return titleView;
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * The listener can be null, in which case clicks on tabs are ignored.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
