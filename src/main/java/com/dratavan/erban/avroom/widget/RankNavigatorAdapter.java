/*
 * Supplies the tab strip for a magicindicator CommonNavigator: there is one tab per title string
 * id, each a SimplePagerTitleView, with one shared line indicator under them. A tap does not
 * switch anything by itself. It only reports the tab's index to the listener, so the owner must
 * move its pager and the selection.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.graphics.Color;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;

/**
 * Tabs of the room rank dialog: index 0 the contribution list, index 1 the charm list. A tap on a
 * tab is handed to the tab click listener with the tab's index.
 */
public class RankNavigatorAdapter extends CommonNavigatorAdapter {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final int[] titleIds;
    private OnTabClickListener onTabClickListener;

    public RankNavigatorAdapter() {
        this(R.string.room_rank_tab_contribute, R.string.room_rank_tab_charm);
    }

    /**
     * Subclasses pass their own titles here. The array's order is the tab order, its length is
     * what getCount() returns, and it is stored as passed, not copied.
     */
    protected RankNavigatorAdapter(int... titleIds) {
        this.titleIds = titleIds;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public int getCount() {
        return titleIds.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titleIds[index]);
        titleView.setNormalColor(Color.parseColor("#99FFFFFF"));
        titleView.setSelectedColor(Color.WHITE);
        // The index is captured per tab, but the listener field is read at tap time. A listener
        // set after the tabs were built is still called, and with none set the tap is ignored.
        titleView.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(context, 3));
        indicator.setLineWidth(MagicIndicatorUtils.dip2px(context, 12));
        indicator.setRoundRadius(MagicIndicatorUtils.dip2px(context, 2));
        indicator.setColors(Color.WHITE);
        return indicator;
    }
}
