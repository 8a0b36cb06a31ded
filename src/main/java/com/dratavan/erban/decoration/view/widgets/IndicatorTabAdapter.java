/*
 * Gives the common navigator one scaled title for each TabInfo and a rounded line indicator raised
 * by a given bottom margin. Titles are grey, size 16 and have a minimum scale of 1.0. A click on a
 * title reports its index to the listener set through setOnTabClickListener, if one is set. A null
 * tab list counts as zero tabs.
 */
package com.dratavan.erban.decoration.view.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public class IndicatorTabAdapter extends CommonNavigatorAdapter {

    private Context context;
    private List<TabInfo> tabs;
    private TabClickListener tabClickListener;
    /**
     * Set in pixels as the indicator's layout bottom margin.
     */
    private int bottomMargin;

    public IndicatorTabAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    /**
     * Clicks that happen before a listener is set are dropped.
     */
    private void onTabClicked(int i, View view) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(i);
        }
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // UIUtil.dip2px is given the dp values 5, 3 and 9 for height, radius and width.
        indicator.setLineHeight(UIUtil.dip2px(this.context, 5.0));
        indicator.setRoundRadius(UIUtil.dip2px(this.context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(this.context, 9.0));
        // The color is read from the context the navigator passes in, while the sizes above use
        // the stored context.
        indicator.setColors(context.getResources().getColor(R.color.appColor));

        // The indicator fills its parent except for a strip of bottomMargin pixels at the bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = bottomMargin;
        indicator.setLayoutParams(lp);

        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {

        BadgeScaleTransitionPagerTitleView titleView = new BadgeScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_999999));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.color_333333));

        // A minimum scale of 1.0 leaves the title no room to shrink, so only its color marks
        // selection.
        titleView.setMinScale(1.0f);
        titleView.setTextSize(16);
        // i is assumed to be less than getCount, so a null list means this method is never called.
        titleView.setText(tabs.get(i).getName());
        // Each lambda keeps its own i, so every title reports its own position.
        titleView.setOnClickListener(view -> {
            onTabClicked(i, view);
        });

        return titleView;
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabClick(int i);
    }
}
