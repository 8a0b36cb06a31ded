/*
 * Supplies a tab strip whose titles scale and switch between two colour resources, over a
 * fixed-size line indicator lifted by a caller-given bottom margin. The navigator calls getCount,
 * getIndicator and getTitleView; each built title routes its click through dispatchTitleClick to
 * the optional click and select listeners, click first. Colours, text size and minimum scale are
 * read when each title is built.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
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
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;

import java.util.List;

public class LineIndicatorAdapter extends CommonNavigatorAdapter {

    public interface OnItemClickListener {
        void onItemClick(int index, TextView textView);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index, TextView textView);
    }

    private final Context context;
    private final List<? extends CharSequence> titles;
    /**
     * Pixel value used as the indicator's bottom margin; fixed at construction.
     */
    private final int bottomMargin ;
    /**
     * Applied to every title built; there is no setter here, so all titles use 20.
     */
    private int textSize = 20;
    private float minScale = 0.8f;
    private int normalColorRes;
    private int selectedColorRes;
    private OnItemClickListener itemClickListener;
    private OnItemSelectListener itemSelectListener;

    public LineIndicatorAdapter(Context context, List<? extends CharSequence> titles, int bottomMargin) {
        this.context = context;
        this.titles = titles;
        this.bottomMargin = bottomMargin;
        // Stored as resource ids and resolved with the stored context each time a title is built.
        this.normalColorRes = R.color.main_color_9C9BB0;
        this.selectedColorRes = R.color.main_color_1C1442;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The line is 13dp wide and 4dp high, converted with the stored context; setMode receives
        // 2 as it stands.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(this.context, 4));
        indicator.setLineWidth(MagicIndicatorUtils.dip2px(this.context, 13));
        // The indicator fills the navigator's frame, and the bottom margin insets its bottom edge
        // by bottomMargin pixels, e.g. 10 leaves a 10px gap below the indicator view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = bottomMargin;
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {

        // Position i must be below getCount because titles.get(i) is read directly; padding uses
        // the navigator-supplied context, colours use the stored one.
        final ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, false);
        titleView.setNormalColor(ContextCompat.getColor(this.context, normalColorRes));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColorRes));
        titleView.setMinScale(minScale);
        titleView.setTextSize(textSize);
        int padding = MagicIndicatorUtils.dip2px(context, 5);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setText(titles.get(i));
        // Captures this title's own index and view, so each tap reports the position it was built
        // for.
        titleView.setOnClickListener(v -> dispatchTitleClick(i, titleView, v));
        return titleView;
    }

    private void dispatchTitleClick(int i, ScaleTransitionPagerTitleView titleView, View v) {
        // Click listener first, then select listener; a null listener is skipped.
        if (itemClickListener != null) itemClickListener.onItemClick(i, titleView);
        if (itemSelectListener != null) itemSelectListener.onItemSelected(i, titleView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
