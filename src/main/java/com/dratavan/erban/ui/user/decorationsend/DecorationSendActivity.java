/*
 * Lets the user pick a recipient for a mount (sendType 1) or a headwear (sendType 2) from three
 * fragment pages, then shows a send dialog for the chosen user. init reads the type and the
 * decoration from the launching Intent, adds a search action to the title bar and links the tab
 * indicator and the pager in both directions. showSendDialog is public and reads the sendType and
 * decoration fields that init fills, so it only works after init has run. A successful result for
 * request code 200 is passed back to the caller and closes the screen.
 */
package com.dratavan.erban.ui.user.decorationsend;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.databinding.ActivityDecorationSendBinding;
import com.dratavan.erban.decoration.helper.DecorationDialogHelper;
import com.dratavan.erban.decoration.view.widgets.IndicatorTabAdapter;
import com.dratavan.erban.ui.search.SearchActivity;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.activity_decoration_send)
public class DecorationSendActivity extends BaseBindingActivity<ActivityDecorationSendBinding>
        implements IndicatorTabAdapter.TabClickListener {

    private int sendType;// 1 坐骑 2 头饰
    private String[] tabTitles;
    private CarInfo carInfo;
    private HeadWearInfo headWearInfo;

    public DecorationSendActivity() {
        // Page titles handed to ViewPagerAdapter in fragment order; the indicator takes its labels
        // from string resources instead.
        tabTitles = new String[]{"好友", "关注", "粉丝"};
    }

    private List<Fragment> createFragments() {
        // Page order is friend, attention, fans and must match the order of tabInfos in init,
        // because onTabClick uses the tab index as the page index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DSFriendListFragment.newInstance());
        fragments.add(DSAttentionFragment.newInstance());
        fragments.add(DSFansListFragment.newInstance());
        return fragments;
    }

    @Override
    public void onTabClick(int index) {
        mBinding.viewPager.setCurrentItem(index);
    }

    @Override
    public void init() {
        // A missing extra defaults to 1, so a launch without "key_type" behaves as a mount send.
        sendType = getIntent().getIntExtra("key_type", 1);
        if (sendType != 1 && sendType != 2) {
            finish();
        }
        // Both extras are read whatever the type; only the one matching sendType is used later,
        // and it may be null.
        carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        headWearInfo = (HeadWearInfo) getIntent().getSerializableExtra("wearInfo");
        initTitleBar(getString(R.string.title_select_friend));
        mBinding.titleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getTextColor() {
                return 0;
            }

            @Override
            public int getTextDrawableLeft() {
                return 0;
            }

            @Override
            public int getDrawable() {
                return R.drawable.ic_send_search;
            }

            @Override
            public void performAction(View view) {
                switch (sendType) {
                    case 1:
                        SearchActivity.startWithCar(DecorationSendActivity.this, carInfo);
                        break;
                    case 2:
                        SearchActivity.startWithHeadWear(DecorationSendActivity.this, headWearInfo);
                        break;
                }

            }
        });
        // With three pages, a limit of 3 keeps every fragment alive while swiping instead of
        // recreating them.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), createFragments(), tabTitles));
        // TabInfo ids 1 to 3 follow the same order as the fragments from createFragments.
        List<TabInfo> tabInfos = new ArrayList<>(2);
        tabInfos.add(new TabInfo(1, getString(R.string.tab_title_friends)));
        tabInfos.add(new TabInfo(2, getString(R.string.tab_title_attentions)));
        tabInfos.add(new TabInfo(3, getString(R.string.tab_title_fans)));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        IndicatorTabAdapter indicatorTabAdapter = new IndicatorTabAdapter(this, tabInfos, 0);
        indicatorTabAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(indicatorTabAdapter);

        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes move the indicator; tab taps go the other way through onTabClick.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves this activity open.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void showSendDialog(long uid, String nick) {
        DecorationDialogHelper dialogHelper;
        // Type 4 is passed for a mount and 3 for a headwear; if the matching decoration extra was
        // absent the method returns without showing anything, and an unknown sendType matches
        // neither case and does nothing.
        switch (sendType) {
            case 1:
                if (carInfo == null) {
                    return;
                }
                DecorationDialogHelper.Options options = new DecorationDialogHelper.Builder()
                        .type(4)
                        .nick(nick)
                        .decoration(carInfo)
                        .targetUid(uid)
                        .build();
                dialogHelper = new DecorationDialogHelper(context, getDialogManager(), options);
                dialogHelper.show();
                break;
            case 2:
                if (headWearInfo == null) {
                    return;
                }
                DecorationDialogHelper.Options headWearOptions = new DecorationDialogHelper.Builder()
                        .type(3)
                        .nick(nick)
                        .decoration(headWearInfo)
                        .targetUid(uid)
                        .build();
                dialogHelper = new DecorationDialogHelper(context, getDialogManager(), headWearOptions);
                dialogHelper.show();
                break;
        }
    }
}
