/*
 * Pages a fixed, caller-supplied list of fragments, with each title taken by position from a
 * parallel array.
 */
package com.dratavan.erban.common;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from the fragment list alone, so titles must have at least as many
        // entries as there are fragments.
        return titles[position];
    }

}
