/*
 * Puts a ScaleTransitionPagerTitleView in a RelativeLayout, centered, so it can be used as a
 * navigator title. Every paging callback and style setter is passed straight to the inner view.
 * The inner view is built in the constructor chain, so it exists before any of these calls.
 */
package com.dratavan.erban.decoration.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.XRecyclerView.ScaleTransitionPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgeScaleTransitionPagerTitleView extends RelativeLayout implements IPagerTitleView {

    private ScaleTransitionPagerTitleView titleView;

    public BadgeScaleTransitionPagerTitleView(Context context) {
        this(context, null);
    }

    public BadgeScaleTransitionPagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so initView runs exactly once for each instance.
     */
    public BadgeScaleTransitionPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        titleView = new ScaleTransitionPagerTitleView(context);

        // With wrap_content size and CENTER_IN_PARENT, the title stays centered however large this
        // layout is.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        {
            lp.addRule(CENTER_IN_PARENT);
        }
        titleView.setLayoutParams(lp);
        // The fixed id lets this layout's children find the title by that id.
        titleView.setId(R.id.car_indicator);
        addView(titleView);
    }

    /**
     * The four paging callbacks pass their arguments through unchanged, so scaling and color
     * changes come entirely from the inner view.
     */
    @Override
    public void onDeselected(int i, int i1) {
        titleView.onDeselected(i, i1);
    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {
        titleView.onEnter(i, i1, v, b);
    }

    @Override
    public void onSelected(int i, int i1) {
        titleView.onSelected(i, i1);
    }

    @Override
    public void onLeave(int i, int i1, float v, boolean b) {
        titleView.onLeave(i, i1, v, b);
    }

    public void setMinScale(float minScale) {
        titleView.setMinScale(minScale);
    }

    public void setNormalColor(int normalColor) {
        titleView.setNormalColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        titleView.setSelectedColor(selectedColor);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setTextSize(float textSize) {
        titleView.setTextSize(textSize);
    }
}
