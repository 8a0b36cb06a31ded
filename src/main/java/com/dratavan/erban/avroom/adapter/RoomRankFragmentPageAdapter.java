/*
 * Feeds a caller-supplied list of fragments to a pager, one page per fragment in list order; the
 * page count and page lookup both read that same list.
 */
package com.dratavan.erban.avroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RoomRankFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public RoomRankFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
