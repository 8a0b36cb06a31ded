/*
 * Hosts the contribution ranking periods as swipeable pages under a tab strip, one
 * RoomContributeFragment per period. The tab adapter is built with the same dating-mode flag as
 * the page list, so the tab count matches the page count. Tab taps go through selectPage, and
 * ViewPagerHelper.bind keeps the indicator following swipes.
 */
package com.dratavan.erban.avroom.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.avroom.widget.ContributeNavigatorAdapter;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.ArrayList;

public class RoomContributeListFragment extends BaseMvpFragment implements Presenter {
    private MagicIndicator indicator;
    private ViewPager viewPager;

    private void selectPage(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_contribute;
    }

    @Override
    public void onFindViews() {
        indicator = mView.findViewById(R.id.view_indicator);
        viewPager = mView.findViewById(R.id.vp_contribute_rankings);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        // Pages are added in the order day, week, lastWeek, and month is added only in dating
        // mode. Tab indexes map to this order. The initial capacity of 2 just grows to 3 or 4.
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(RoomContributeFragment.newInstance("day"));
        fragments.add(RoomContributeFragment.newInstance("week"));
        fragments.add(RoomContributeFragment.newInstance("lastWeek"));
        if (AvRoomDataManager.get().isDatingMode()) {
            fragments.add(RoomContributeFragment.newInstance("month"));
        }
        viewPager.setAdapter(new RoomContributeListAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        // Must get the same flag as the page list above, or the tabs and pages fall out of step.
        ContributeNavigatorAdapter titleAdapter = new ContributeNavigatorAdapter(AvRoomDataManager.get().isDatingMode());
        titleAdapter.setOnTabClickListener(i -> selectPage(i));
        commonNavigator.setAdapter(titleAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }


}
