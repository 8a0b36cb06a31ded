/*
 * Supplies a tab strip with one scaling title view per entry in the titles list, underlined by a
 * WrapPagerIndicator. Colors, text size and minimum scale live in fields and are read each time
 * getTitleView builds a view, so a setter affects only title views created after it is called. A
 * tap on a title goes through dispatchItemClick to the optional listener with the tab position and
 * its view.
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
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.List;

public class NavigatorTitleAdapter extends CommonNavigatorAdapter {

    public interface ItemClickListener {
        void onItemClick(int pos, TextView textView);
    }

    private ItemClickListener listener;
    
    /**
     * Holds a color resource ID, not an ARGB value; getTitleView resolves it with
     * ContextCompat.getColor, so setNormalColor must also be given a resource ID.
     */
    private int normalColor;
    /**
     * Same rule as normalColor: a resource ID resolved per view, defaulting to R.color.appColor.
     */
    private int selectedColor;
    private final List<? extends CharSequence> titles;
    private int textSize = 14;
    private float minScale = 1.0f;

    public NavigatorTitleAdapter(List<? extends CharSequence> titles) {
        this.titles = titles;
        normalColor = R.color.color_333333;
        selectedColor = R.color.appColor;
    }
    
    /**
     * With no listener set the click is dropped; the listener gets the tapped view, so it can
     * restyle that title directly.
     */
    private void dispatchItemClick(int pos, ScaleTransitionPagerTitleView titleView, View view) {
        if (listener != null) 
            listener.onItemClick(pos, titleView);
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return new WrapPagerIndicator(context);
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        ScaleTransitionPagerTitleView tv = new ScaleTransitionPagerTitleView(context, true);
        tv.setNormalColor(ContextCompat.getColor(context, normalColor));
        tv.setSelectedColor(ContextCompat.getColor(context,selectedColor));
        tv.setIncludeFontPadding(false);
        tv.setMinScale(minScale);
        tv.setTextSize(textSize);
        // 10dp of horizontal padding on each side, converted to pixels for this context's density,
        // with no vertical padding.
        int paddingAroundSize = DensityUtil.dip2px(context, 10.0);
        tv.setPadding(paddingAroundSize, 0, paddingAroundSize, 0);
        tv.setText(titles.get(index));
        // The lambda captures index and tv, so each title reports its own position.
        tv.setOnClickListener(view -> dispatchItemClick(index, tv, view));
        return tv;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
