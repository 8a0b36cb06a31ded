/*
 * Feeds a ViewPager from a list of fragments given through setFragments. getItem and getCount both
 * read that list, so page n is the nth fragment in the list.
 */
package com.dratavan.erban.public_chat_hall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the hall's screens, one fragment each, in the order they are given.
 */
public class PagerDataAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setFragments is called.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public PagerDataAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; the other pages
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The caller's list is kept as given, and the pager is told to reread its count and pages.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
