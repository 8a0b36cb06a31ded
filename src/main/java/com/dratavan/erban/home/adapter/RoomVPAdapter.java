/*
 * Serves a fixed list of fragments to a ViewPager, one per position, letting only the current
 * page's fragment reach the resumed state.
 */
package com.dratavan.erban.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RoomVPAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public RoomVPAdapter(FragmentManager fm,  List<? extends Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list throws here; getCount and getItem both read the shared list directly.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
