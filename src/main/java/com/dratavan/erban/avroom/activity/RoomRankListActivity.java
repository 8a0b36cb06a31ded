/*
 * Shows two ranking lists for the current room, charm and contribution, as pages of a ViewPager,
 * with a background loaded from the shared current room info. The page order set in init (0 charm,
 * 1 contribution) is the same order onClick uses to map each tab button to a page. Page changes,
 * whether swiped or set by a tab click, push the new index into the binding as the selected type
 * so the tab state follows the visible page. onDestroy stops the background animation if it is
 * still running.
 */
package com.dratavan.erban.avroom.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.fragment.RoomCharmListFragment;
import com.dratavan.erban.avroom.fragment.RoomContributeListFragment;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityRoomRankListBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.activity_room_rank_list)
public class RoomRankListActivity extends BaseBindingActivity<ActivityRoomRankListBinding> {
    /**
     * Passed unchanged to AVRoomActivity.loadRoomBackground along with the background view.
     */
    private String[] titles = {""};

    @Override
    protected void init() {
        mBinding.setClickListener(this);

        // The fragments are created once and kept in this list, so the adapter hands back the same
        // instances; their positions are the indexes used by onClick.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RoomCharmListFragment.newInstance());
        fragments.add(new RoomContributeListFragment());
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager also calls this when setCurrentItem changes the page, so a tab click
                // updates the selected type here.
                mBinding.setSelectedType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Reads the room info held by AvRoomDataManager instead of receiving it through the
        // intent.
        AVRoomActivity.loadRoomBackground(this,
                AvRoomDataManager.get().mCurrentRoomInfo,
                mBinding.bgSvgaImage,
                titles);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_charm_tab:
                mBinding.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_contribute_tab:
                mBinding.viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is cleared only when the view reports that it is running.
        if (mBinding.bgSvgaImage.isAnimating()) {
            mBinding.bgSvgaImage.clearAnimation();
        }
    }
}
