/*
 * Draws a centred row of dots, one per page, and marks the current one with a different
 * background. setPageCount must run first: it creates the dot views, which setSelectedPage and
 * setDifSelectedPage then restyle. Sizes and spacing start in dp and are turned into pixels once
 * in init. setDotSize and setHeight take pixels and affect only dots sized after they are called.
 */
package com.dratavan.erban.ui.gift.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {

    private Context context = null;

    private int dotWidth = 6;

    private int dotHeight = 6;

    /**
     * Margin on all four sides of each dot; cast to int wherever it is used.
     */
    private double dotSpacing = 5;

    /**
     * Null until setPageCount runs; both select methods need it set.
     */
    private List<View> dots = null;

    private int selectRes = R.drawable.shape_indicator_present_visible;

    private int noSelectRes = R.drawable.shape_indicator_present_invisible;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }


    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // Converts the dp defaults to pixels once, at construction.
        dotWidth = DensityUtil.dip2px(context, dotWidth);
        dotHeight = DensityUtil.dip2px(context, dotHeight);
        dotSpacing = DensityUtil.dip2px(context, (float) dotSpacing);
    }

    public void setPageCount(int pageCount) {
        if (dots == null)
            dots = new ArrayList<>();
        // Clearing both the list and the child views lets the method be called again with a new
        // count without leaving old dots behind.
        dots.clear();
        removeAllViews();
        // One LayoutParams instance is shared by all dots in this pass.
        LayoutParams params = new LayoutParams(dotWidth, dotHeight);
        params.setMargins((int) dotSpacing, (int) dotSpacing, (int) dotSpacing, (int) dotSpacing);

        for (int i = 0; i < pageCount; i++) {
            View dot = new View(context);
            dot.setBackgroundResource(noSelectRes);
            addView(dot, params);
            dots.add(dot);
        }
        // The first dot starts selected; a count of 0 leaves the row empty.
        if (dots.size() > 0) dots.get(0).setBackgroundResource(selectRes);
    }

    /**
     * Besides the background, this resizes the dots. The selected one gets dotWidth by dotHeight
     * with margins, and the rest become dotHeight squares with no margins. For example, width 12
     * and height 6 px makes one wide bar among small squares.
     */
    public void setDifSelectedPage(int selectedPage){
        for (int i = 0; i < dots.size(); i++) {
            if(i == selectedPage){
                LayoutParams params = new LayoutParams(dotWidth, dotHeight);
                params.setMargins((int) dotSpacing, (int) dotSpacing, (int) dotSpacing, (int) dotSpacing);
                dots.get(i).setLayoutParams(params);
                dots.get(i).setBackgroundResource(selectRes);
            }else{
                LayoutParams params = new LayoutParams(dotHeight, dotHeight);
                dots.get(i).setLayoutParams(params);
                dots.get(i).setBackgroundResource(noSelectRes);
            }
        }
    }

    /**
     * Takes pixels, not dp, because the dp conversion already happened in init.
     */
    public void setDotSize(int size) {
        dotWidth = size;
    }

    public void setHeight(int height) {
        dotHeight = height;
    }

    public void setNoSelectRes(int noSelectRes) {
        this.noSelectRes = noSelectRes;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }


    /**
     * Only swaps backgrounds and keeps each dot's current size; an index outside 0 to count-1
     * leaves every dot unselected.
     */
    public void setSelectedPage(int selectedPage) {
        for (int i = 0; i < dots.size(); i++) {
            if(i == selectedPage){
                dots.get(i).setBackgroundResource(selectRes);
            }else{
                dots.get(i).setBackgroundResource(noSelectRes);
            }
        }
    }
}
