/*
 * Hosts the three forest prize pools as swipeable pages with a tab strip of titles. Each page is a
 * ForestPrizesChildFragment for levels 1 to 3. The titles drive the pager through a select
 * listener, and ViewPagerHelper feeds pager scrolling back into the indicator, so taps and swipes
 * stay in sync.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.TreasureFairyFragmentForestPrizesBinding
import com.dratavan.erban.treasurefairy.adapter.FairyPagerAdapter
import com.dratavan.erban.treasurefairy.adapter.TreasureFairyTitleAdapter
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 宝藏精灵奖池的奖池
 */
class ForestPrizesFragment: BaseViewBindingFragment<TreasureFairyFragmentForestPrizesBinding>() {

    companion object {
        fun newInstance(): ForestPrizesFragment {
            val args = Bundle()
            val fragment = ForestPrizesFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        val pager = binding.viewPager
        val indicator = binding.magicIndicator
        // 构建ViewPager的数据适配
        val fragments = arrayListOf<Fragment>().apply {
            // List position maps to pool level as index + 1, and the titles below follow the same
            // order, so index 0 pairs level 1 with the first title; reordering one list without
            // the other mismatches tabs and pages.
            add(ForestPrizesChildFragment.newInstance(1))
            add(ForestPrizesChildFragment.newInstance(2))
            add(ForestPrizesChildFragment.newInstance(3))
        }
        // childFragmentManager is used because the pages are nested inside this fragment, which
        // ties their lifecycle to it.
        val pagerAdapter = FairyPagerAdapter(childFragmentManager, fragments)
        val titles = arrayListOf<String?>().apply {
            add("初级森林")
            add("史诗森林")
            add("传说森林")
        }
        // 构建Navigator的Title配置
        val navigator = CommonNavigator(context)
        navigator.setTitleWrapContent(true)
        val titleAdapter = TreasureFairyTitleAdapter(context, titles)
        // Only the index is used: tapping a title switches the pager to the page at the same
        // position.
        titleAdapter.setOnItemSelectListener { index, _ ->
            pager.currentItem = index
        }
        navigator.adapter = titleAdapter
        indicator.setNavigator(navigator)
        // Dividers are drawn only between titles, not before the first or after the last.
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // 设置ViewPager
        pager.offscreenPageLimit = 1
        pager.adapter = pagerAdapter
        // Binds the indicator to pager scroll and selection events, so swiping also moves the
        // highlighted title.
        ViewPagerHelper.bind(indicator, pager)
    }

}
