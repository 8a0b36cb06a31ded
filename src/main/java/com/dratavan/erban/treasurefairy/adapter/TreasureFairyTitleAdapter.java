/*
 * Supplies the tab titles and the bottom line indicator for a navigator tab strip. The navigator
 * asks getCount for the number of tabs, then getTitleView for each index and getIndicator for the
 * line. Each title view forwards its clicks, with its index, to the listener set through
 * setOnItemSelectListener.
 */
package com.dratavan.erban.treasurefairy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.XRecyclerView.ScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.List;

public class TreasureFairyTitleAdapter extends CommonNavigatorAdapter {

    /**
     * Optional; when null, title clicks are ignored.
     */
    private OnTitleClickListener listener;

    public interface OnTitleClickListener {
        /**
         * 选中之后的回调
         *
         * @param index
         */
        void onTitleClick(int index, TextView textView);
    }

    /**
     * Held by reference, not copied; a null list yields zero tabs, so getTitleView is never asked
     * for one.
     */
    private final List<? extends CharSequence> titles;
    /**
     * No setter changes this or minScale, so every tab gets text size 15 and minimum scale 1.0.
     */
    private int textSize = 15;
    private float minScale = 1.0f;
    private final Context context;

    public TreasureFairyTitleAdapter(Context context, List<? extends CharSequence> titles) {
        this.context = context;
        this.titles = titles;
    }

    private void onTitleClicked(int index, ScaleTransitionPagerTitleView simplePagerTitleView, View v) {
        if (listener != null) {
            listener.onTitleClick(index, simplePagerTitleView);
        }
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Sizes are converted with the adapter's own context while the view uses the navigator's
        // context: 4 dp tall, 2 dp corner radius, 60 dp wide.
        indicator.setLineHeight(DensityUtil.dip2px(this.context, 4));
        indicator.setRoundRadius(DensityUtil.dip2px(this.context, 2));
        indicator.setLineWidth(DensityUtil.dip2px(this.context, 60));
        indicator.setColors(Color.parseColor("#69FFEB"), Color.parseColor("#EAFF89"));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors the line to the bottom of the strip.
        params.gravity = Gravity.BOTTOM;
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, true);
        // Normal and selected colours are both white, so the selected tab is not marked by colour.
        titleView.setNormalColor(ContextCompat.getColor(context, (R.color.white)));
        titleView.setSelectedColor(ContextCompat.getColor(context, (R.color.white)));
        titleView.setMinScale(minScale);
        titleView.setTextSize(textSize);

        // 12 dp horizontal padding on both sides and no vertical padding.
        int padding = DensityUtil.dip2px(context, 12);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setText(titles.get(index));
        // The lambda captures this index and view, so the listener learns which tab was tapped;
        // the View argument is passed along but not used.
        titleView.setOnClickListener(v -> onTitleClicked(index, titleView, v));
        return titleView;
    }

    /**
     * Sets the listener that receives title clicks; pass null to stop callbacks.
     */
    public void setOnItemSelectListener(OnTitleClickListener listener) {
        this.listener = listener;
    }
}
