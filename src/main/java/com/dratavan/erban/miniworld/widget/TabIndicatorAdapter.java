/*
 * Feeds a tab navigator from a list of TabInfo, giving one scaling text title per tab and a single
 * rounded line indicator. getCount sets how many titles the navigator asks for, and getTitleView
 * reads the name at each index. Title clicks are passed on as an index to an optional
 * OnTabClickListener set through setListener. The tabs list is kept by reference, so its size is
 * read again on every getCount call.
 */
package com.dratavan.erban.miniworld.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.XRecyclerView.ScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public class TabIndicatorAdapter extends CommonNavigatorAdapter {
    private Context context;
    private List<TabInfo> tabs;
    /**
     * Pixel margin applied to the bottom of the indicator's layout params, which raises the line
     * above the bottom edge.
     */
    private int bottomMargin;

    private OnTabClickListener listener;

    public interface OnTabClickListener {
        void onTabClick(int pos);
    }

    public TabIndicatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    private void onTabClicked(int pos, View view) {
        // Drops the click when no listener is set; the view argument is not used.
        if (listener != null) {
            listener.onTabClick(pos);
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs, so no titles are requested and no index lookups happen.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        // Sizes are converted with the constructor's context, while the color below uses the
        // context passed in.
        linePagerIndicator.setLineHeight(DensityUtil.dpToPx(this.context, 5.0));
        linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(this.context, 2.0));
        linePagerIndicator.setLineWidth(DensityUtil.dpToPx(this.context, 9.0));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.color_7154EE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-size layout params whose only change is the bottom margin.
        layoutParams.bottomMargin = bottomMargin;
        linePagerIndicator.setLayoutParams(layoutParams);
        return linePagerIndicator;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(this.context, R.color.color_666666));
        scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(this.context, R.color.color_7154EE));
        // Unselected titles shrink to 0.85 of their size, and the selected one is drawn in the
        // accent color.
        scaleTransitionPagerTitleView.setMinScale(0.85f);
        scaleTransitionPagerTitleView.setTextSize(18);
        // The navigator asks for indexes from 0 to getCount minus 1, so this lookup stays in range
        // as long as tabs is not changed in between.
        scaleTransitionPagerTitleView.setText(tabs.get(index).getName());
        // The lambda captures index, so each title reports its own position.
        scaleTransitionPagerTitleView.setOnClickListener(view -> onTabClicked(index, view));
        return scaleTransitionPagerTitleView;
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

}
