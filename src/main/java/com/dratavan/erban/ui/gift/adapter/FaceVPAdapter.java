/*
 * Serves a fixed list of ready-made page views to a ViewPager. Each view is added to the container
 * when its page is needed and removed when the page is dropped.
 */
package com.dratavan.erban.ui.gift.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class FaceVPAdapter extends PagerAdapter{

    /**
     * 界面列表
     */
    private List<View> pages;

    public FaceVPAdapter(List<View> pages) {
        this.pages = pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Adds the page at child index 0; a view still attached to another parent would make
        // addView throw.
        container.addView(pages.get(position),0);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

}
