package com.dratavan.erban.common.widget;

import androidx.viewpager.widget.ViewPager;

public class SlideListViewPager extends ViewPager {

    /**
     * Passes a null Context to super, so no usable instance can be created through this
     * constructor.
     */
    protected SlideListViewPager() {
        super(null);
    }
}
