/*
 * A pager tab title that adds scaling to the inherited colour transition: while a tab enters its
 * scale grows from minScale to 1, while it leaves it shrinks back, and selection switches the
 * paint's fake bold on or off. Bold changes happen only while skipBoldChange is false.
 */
package com.dratavan.erban.ui.widget.XRecyclerView;

import android.content.Context;

import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.75f;
    private boolean normalBold;
    private boolean skipBoldChange;


    public ScaleTransitionPagerTitleView(Context context){
        // Defaults normalBold to true, so a selected title is drawn bold.
        this(context,true);
    }

    public ScaleTransitionPagerTitleView(Context context, boolean normalBold) {
        super(context);
        this.normalBold = normalBold;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (!skipBoldChange) {
            getPaint().setFakeBoldText(false);
            // Changing the paint does not trigger a redraw on its own, so invalidate makes the new
            // weight show.
            invalidate();
        }
    }
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight); // 实现颜色渐变
        // Linear from minScale to 1: with minScale 0.75 and enterPercent 0.5 the scale is 0.75 +
        // 0.25 × 0.5 = 0.875.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (!skipBoldChange) {
            // Bold follows normalBold here and is always cleared in onDeselected(), unless skipBoldChange is
            // set, in which case the paint is left alone in both.
            getPaint().setFakeBoldText(normalBold);
            invalidate();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight); // 实现颜色渐变
        // Mirror of onEnter: with minScale 0.75, leavePercent 0.5 gives 1 + (0.75 − 1) × 0.5 =
        // 0.875, and leavePercent 1 gives minScale.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Affects only later enter and leave callbacks; the current scale is not recomputed.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
