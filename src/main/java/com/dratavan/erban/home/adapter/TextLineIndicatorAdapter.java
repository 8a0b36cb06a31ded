/*
 * Supplies a tab strip of plain text titles that switch between two colours on selection, over a
 * rounded line indicator of fixed colour. Titles are TextItemView instances, which ignore scroll
 * progress and change colour only in their selected and deselected callbacks. A tap reports only
 * the position to the optional listener; nothing here changes the selection itself.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.List;

public class TextLineIndicatorAdapter extends CommonNavigatorAdapter {

    public interface OnTextItemClickListener {
        void onItemClick(int position);
    }

    private List<String> titles;
    private OnTextItemClickListener itemClickListener;
    private Context context;
    /**
     * Pixel value used as the indicator's bottom margin.
     */
    private int bottomMargin;

    public TextLineIndicatorAdapter(Context context, List<String> titles, int bottomMargin) {
        this.titles = titles;
        this.context = context;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is 9dp wide and 5dp high with a 5dp corner radius, converted with the stored
        // context; its colour is resolved with the navigator-supplied context.
        indicator.setLineHeight(MagicIndicatorUtils.dip2px(this.context, 5));
        indicator.setRoundRadius(MagicIndicatorUtils.dip2px(this.context, 5));
        indicator.setLineWidth(MagicIndicatorUtils.dip2px(this.context, 9));
        indicator.setColors(context.getResources().getColor(R.color.color_7154EE));
        // The indicator fills the navigator's frame, and the bottom margin insets its bottom edge
        // by bottomMargin pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = bottomMargin;
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The index must be below getCount because titles.get(index) is read directly.
        TextItemView itemV = new TextItemView(context, titles.get(index));
        itemV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            }
        });
        // Overrides the 16 set in the TextItemView constructor, so titles display at 17sp.
        itemV.setTextSize(17);
        return itemV;
    }

    public void setOnItemClickListener(OnTextItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //普通的颜色变换的textview
    class TextItemView extends AppCompatTextView implements IPagerTitleView {

        /**
         * Each title is 30dp high with centred text.
         */
        public TextItemView(Context context, String text) {
            super(context);
            setHeight(DensityUtil.dip2px(getContext(), 30));
            setTextSize(16);
            setText(text);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            // The colour switches at once on selection; with empty onEnter and onLeave, there is
            // no fade while swiping.
            setTextColor(getResources().getColor(R.color.appColor));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(getResources().getColor(R.color.color_666666));
        }

        @Override
        public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {

        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        }
    }
}
