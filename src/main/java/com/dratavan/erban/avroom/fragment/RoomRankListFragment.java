/*
 * Rank page for rooms that are not single rooms. It holds an inner two-page pager: contribution
 * rankings (RoomContributeListFragment) and RoomCharmListFragment. A tab strip is bound to that
 * pager. Separate text tabs handled in onClick do not move the inner pager. They report index 0 or
 * 1 to the page listener, which RoomRankDialogFragment sets to itself.
 */
package com.dratavan.erban.avroom.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.avroom.widget.RankNavigatorAdapter;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.FragmentRoomRankListBinding;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.fragment_room_rank_list)
public class RoomRankListFragment extends BaseBindingFragment<FragmentRoomRankListBinding> implements View.OnClickListener, RoomRankCallback{
    private RoomRankCallback parentCallback;
    private RoomRankPageListener pageListener;

    /**
     * The listener is set from outside after construction or restore, hence the null check.
     */
    private void notifyPageChanged(int index) {
        if (pageListener != null)  {
            pageListener.switchPage(index);
        }
    }

    private void setPagerItem(int index) {
        mBinding.viewPager.setCurrentItem(index);
    }

    public static RoomRankListFragment newInstance() {
        return new RoomRankListFragment();
    }

    public void setPageListener(RoomRankPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void initiate() {
        // The layout's click bindings use this fragment as their listener, which routes the tab
        // text views to onClick.
        mBinding.setClickListener(this);
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new RoomContributeListFragment());
        RoomCharmListFragment roomCharmListFragment = RoomCharmListFragment.newInstance();
        fragments.add(roomCharmListFragment);
        mBinding.viewPager.setAdapter(new RoomContributeListAdapter(getChildFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        RankNavigatorAdapter navigatorAdapter = new RankNavigatorAdapter();
        // Tab taps move the inner pager. ViewPagerHelper.bind below keeps the indicator in step
        // with swipes.
        navigatorAdapter.setOnTabClickListener(position -> setPagerItem(position));
        commonNavigator.setAdapter(navigatorAdapter);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    public void setParentCallback(RoomRankCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onClick(View view) {
        // The two text tabs map to outer page indexes 0 and 1. Clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.tv_room_rank_half_hour_tab: {
                notifyPageChanged(0);
            }
            break;
            case R.id.tv_room_rank_in_room_tab: {
                notifyPageChanged(1);
            }
            break;
        }
    }
}
