/*
 * Opens a four-tab screen of the user's recommend cards. init builds one RecommendCardFragment per
 * title and puts them in a ViewPager. It links a tab indicator to the pager both ways: a tab tap
 * sets the page, and ViewPagerHelper makes the indicator follow page changes.
 */
package com.dratavan.erban.avroom.recommendcard;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.base.BaseViewBindingActivity;
import com.dratavan.erban.databinding.ActivityMyRecommendCardBinding;
import com.dratavan.erban.hall.ui.view.adapter.IncomeTabAdapter;
import com.dratavan.erban.home.adapter.FragmentViewPagerAdapter;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的推荐卡：可用、使用中、已使用、已失效四页，每页一个状态的卡片列表
 */
public class MyRecommendCardActivity extends BaseViewBindingActivity<ActivityMyRecommendCardBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyRecommendCardActivity.class));
    }

    @Override
    protected void init() {
        initTitleBar("我的推荐卡");
        List<String> titles = Arrays.asList("可用", "使用中", "已使用", "已失效");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Card status 1 usable, 2 in use, 3 used, 4 expired, in tab order.
            fragments.add(RecommendCardFragment.newInstance(i + 1));
        }
        getBinding().viewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, so all four pages stay created and keep their loaded
        // lists when tabs are switched.
        getBinding().viewPager.setOffscreenPageLimit(titles.size());

        IncomeTabAdapter tabAdapter = new IncomeTabAdapter(titles, 3);
        tabAdapter.setOnTabClickListener(index -> getBinding().viewPager.setCurrentItem(index));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(tabAdapter);
        getBinding().indicator.setNavigator(navigator);
        // bind keeps the indicator in step as the pager scrolls, and the tab click listener above
        // covers the other direction.
        ViewPagerHelper.bind(getBinding().indicator, getBinding().viewPager);
    }
}
