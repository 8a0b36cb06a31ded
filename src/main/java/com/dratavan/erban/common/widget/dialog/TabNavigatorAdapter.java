/*
 * Builds the tab strip for a pager indicator from a list of TabInfo: one coloured text title per
 * tab, plus a single rounded line under the selected tab. The navigator asks for getCount, then a
 * title view per index and one indicator. Taps on a title go to the listener set through
 * setTabSelectListener. Since the listener is read when the tap happens, it can be set before or
 * after the views are built.
 */
package com.dratavan.erban.common.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

/**
 * Tabs named by TabInfo over a short line indicator; a tab click is passed on by its index.
 * The int given at construction is a pixel margin under the indicator line.
 */
public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    private final Context context;
    private final List<TabInfo> tabs;
    private final int bottomMargin;
    private TabSelectListener tabSelectListener;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs, so no title view is ever asked for.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the line keeps the fixed 12dp width set below, whatever the width of
        // the tab's text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes are converted through the constructor's context, not the one passed in; both are
        // only used for dp-to-pixel conversion and colours.
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(this.context, 3));
        indicator.setRoundRadius(MagicIndicatorUtils.dip2px(this.context, 2));
        indicator.setLineWidth(MagicIndicatorUtils.dip2px(this.context, 12));
        indicator.setColors(ContextCompat.getColor(this.context, R.color.appColor));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The indicator fills its parent, so this margin lifts the line that many pixels above the
        // strip's bottom edge.
        params.bottomMargin = bottomMargin;
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_333333));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.appColor));
        titleView.setTextSize(15);
        // The index comes from the navigator and lies in 0 to getCount()-1, so the get is within
        // the list's bounds.
        titleView.setText(tabs.get(index).getName());
        // The listener is looked up at click time; if none is set, the tap does nothing.
        titleView.setOnClickListener(v -> {
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelected(index);
            }
        });
        return titleView;
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
