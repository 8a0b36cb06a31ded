/*
 * Hosts a room's charm ranking as pages in a ViewPager, one RoomCharmRankingListFragment each for
 * the "day", "week" and "lastWeek" types, in that order, with a tab strip above them. Picking a
 * tab moves the pager through setCurrentPage, and ViewPagerHelper keeps the indicator in step when
 * the pager is swiped.
 */
package com.dratavan.erban.avroom.fragment;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.avroom.widget.RoomRankNavigatorAdapter;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.FragmentRoomCharmListBinding;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;

/**
 * 房间魅力榜
 */
@ViewLayout(R.layout.fragment_room_charm_list)
public class RoomCharmListFragment extends BaseBindingFragment<FragmentRoomCharmListBinding> {

    public static RoomCharmListFragment newInstance() {
        return new RoomCharmListFragment();
    }

    @Override
    public void initiate() {
        ArrayList<Fragment> fragments = new ArrayList<>(2);
        fragments.add(RoomCharmRankingListFragment.newInstance("day"));//日榜
        fragments.add(RoomCharmRankingListFragment.newInstance("week"));//周榜
        fragments.add(RoomCharmRankingListFragment.newInstance("lastWeek"));//上周榜
        // The child fragment manager scopes the pages' lifecycle to this fragment.
        mBinding.viewPager.setAdapter(new RoomContributeListAdapter(getChildFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their own widths instead of sharing the width equally.
        commonNavigator.setAdjustMode(false);

        RoomRankNavigatorAdapter horizontalExampleNavigatorAdapter = new RoomRankNavigatorAdapter(false);
        // The selected tab index is used directly as the pager position, so the tab order must
        // match the fragment order above.
        horizontalExampleNavigatorAdapter.setOnItemSelectListener(index -> setCurrentPage(index));
        commonNavigator.setAdapter(horizontalExampleNavigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);

        // Binding is done after the navigator is set, so page changes from swipes update the
        // indicator.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    private void setCurrentPage(int index) {
        mBinding.viewPager.setCurrentItem(index);
    }
}
