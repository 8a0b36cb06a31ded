/*
 * Supplies a paging tab strip with one scaling, colour-changing title per entry of a
 * caller-supplied list, drawn over a box-shaped indicator. The styling fields (text size, minimum
 * scale, colour resources) are read only when getTitleView builds a title, so the setters must be
 * called before the navigator asks for its views to have any effect. Each title's click goes
 * through dispatchTitleClick, which notifies the click listener and then the select listener,
 * skipping whichever is absent.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.XRecyclerView.ScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.BoxPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;

import java.util.List;

public class BoxIndicatorAdapter extends CommonNavigatorAdapter {

    public interface OnItemClickListener {
        void onItemClick(int index, TextView textView);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index, TextView textView);
    }

    private final Context context;
    /**
     * Kept by reference: getCount reads the list's current size on each call, and a null list
     * yields zero titles.
     */
    private final List<? extends CharSequence> titles;
    private int textSize = 16;
    private float minScale = 0.8f;
    /**
     * These hold colour resource ids, not colour values; they are resolved against the
     * constructor's context each time a title is built.
     */
    private int normalColorRes;
    private int selectedColorRes;
    private OnItemClickListener itemClickListener;
    private OnItemSelectListener itemSelectListener;
    private boolean enabled;

    public BoxIndicatorAdapter(Context context, List<? extends CharSequence> titles, boolean enabled) {
        this.context = context;
        this.titles = titles;
        this.enabled = enabled;
        this.normalColorRes = R.color.color_333333;
        this.selectedColorRes = R.color.appColor;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new BoxPagerIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {

        final ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, false);
        titleView.setNormalColor(ContextCompat.getColor(this.context, normalColorRes));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColorRes));
        titleView.setMinScale(minScale);
        titleView.setTextSize(textSize);
        int padding = MagicIndicatorUtils.dip2px(context, 5);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setText(titles.get(i));
        // The lambda captures this title's own i and view, so each title reports its own position,
        // e.g. tapping the third title reports index 2.
        titleView.setOnClickListener(v -> dispatchTitleClick(i, titleView, v));
        return titleView;
    }

    private void dispatchTitleClick(int i, ScaleTransitionPagerTitleView titleView, View v) {
        // Click listener first, then select listener; a null listener is simply skipped.
        if (itemClickListener != null) itemClickListener.onItemClick(i, titleView);
        if (itemSelectListener != null) itemSelectListener.onItemSelected(i, titleView);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColorRes) {
        this.normalColorRes = normalColorRes;
    }

    public void setSelectedColor(int selectedColorRes) {
        this.selectedColorRes = selectedColorRes;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
