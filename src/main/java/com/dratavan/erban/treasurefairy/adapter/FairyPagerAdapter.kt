/*
 * Backs a ViewPager with a fixed list of fragments supplied by the caller. Each page position is
 * used directly as the list index, and only the current page is moved to the resumed state.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The lint suppression covers the behavior flag passed to the FragmentPagerAdapter constructor.
 */
@SuppressLint("WrongConstant")
class FairyPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>):
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  override fun getCount(): Int = fragments.size

  override fun getItem(position: Int): Fragment {
    return fragments[position]
  }
}
