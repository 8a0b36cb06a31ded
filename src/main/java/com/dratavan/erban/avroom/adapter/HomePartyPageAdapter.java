/*
 * Supplies fragments to a ViewPager from a list. The count is 0 and getItem returns null while the
 * list is null or empty; otherwise getItem indexes the list directly, so the position must be
 * within range.
 */
package com.dratavan.erban.avroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * <p> 房间内home的viewpager的适配器 </p>
 */
public class HomePartyPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> pages;

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (pages == null || pages.size() == 0) {
            return null;
        } else {
            return pages.get(position);
        }
    }

    protected HomePartyPageAdapter() {
        super(null);
    }

}
