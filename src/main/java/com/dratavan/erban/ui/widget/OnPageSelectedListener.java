package com.dratavan.erban.ui.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener for those that only care which page got selected.
 */
public abstract class OnPageSelectedListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
