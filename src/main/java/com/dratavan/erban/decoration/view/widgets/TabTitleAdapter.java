/*
 * Gives the common navigator scaled tab titles without an indicator, and gives the fourth and
 * fifth titles more width. Titles are grey, size 15 and use a minimum scale of 0.9. A click passes
 * the title's index to the listener, if one is set.
 */
package com.dratavan.erban.decoration.view.widgets;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public class TabTitleAdapter extends CommonNavigatorAdapter {
    private Context context;
    private List<TabInfo> tabs;
    private TabClickListener tabClickListener;

    public TabTitleAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    private void onTabClicked(int i, View view) {
        if (tabClickListener != null) {
            tabClickListener.onTabClick(i);
        }
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs, so no title is requested.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator object is provided for these tabs.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        BadgeScaleTransitionPagerTitleView titleView = new BadgeScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_999999));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.color_333333));
        // Unlike the indicator adapter, 0.9 lets titles scale down, which adds size changes to the
        // color change.
        titleView.setMinScale(0.9f);
        titleView.setTextSize(15);

        titleView.setText(tabs.get(i).getName());
        titleView.setOnClickListener(view -> {
            onTabClicked(i, view);
        });

        return titleView;
    }

    /**
     * Positions 3 and 4 get fixed weights of 1.2 and 1.5. Every other position uses the parent's
     * weight, so with three tabs nothing changes.
     */
    @Override
    public float getTitleWeight(Context context, int index) {
        if (index == 3) {
            return 1.2f;
        }

        if (index == 4) {
            return 1.5f;
        }

        return super.getTitleWeight(context, index);
    }

    /**
     * Replaces any earlier listener; passing null turns click reports off.
     */
    public void setOnTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabClick(int i);
    }
}
