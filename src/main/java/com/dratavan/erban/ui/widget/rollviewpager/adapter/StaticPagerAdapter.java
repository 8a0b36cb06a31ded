/*
 * ViewPager calls instantiateItem to add a page made by createView, destroyItem to remove it, and
 * isViewFromObject to match the two; the key object is the page view itself.
 */
package com.dratavan.erban.ui.widget.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are made by createView and dropped when they leave.
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    public abstract View createView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changed data always show.
        return POSITION_NONE;
    }
}
