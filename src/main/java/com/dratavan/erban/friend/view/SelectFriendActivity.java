/*
 * Lets the user pick a contact from tabbed lists of friends, followed users, fans and, in one
 * case, groups, and then acts on the pick. init reads two intent extras into sourceType and
 * secondOperator. Those two values decide which fragments and tabs are built, what the search
 * action opens and what happens in onFriendChosen and inviteFriend. With sourceType 6 the pick
 * leads to a share confirmation, then ShareConfirmListener, shareDynamic and sendShareMessage.
 * With sourceType 4 the pick leads to an invite dialog whose OK returns the target uid, name and a
 * session type to the caller and closes the page.
 */
package com.dratavan.erban.friend.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivitySelectFriendBinding;
import com.dratavan.erban.decoration.view.widgets.IndicatorTabAdapter;
import com.dratavan.erban.home.fragment.AttentionFragment;
import com.dratavan.erban.team.view.TeamListFragment;
import com.dratavan.erban.ui.im.friend.FriendListFragment;
import com.dratavan.erban.ui.relation.FansListFragment;
import com.dratavan.erban.ui.search.SearchActivity;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.community.im.DynamicImMsg;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友页
 */
@ViewLayout(R.layout.activity_select_friend)
public class SelectFriendActivity extends BaseBindingActivity<ActivitySelectFriendBinding> implements IndicatorTabAdapter.TabClickListener {
    /**
     * Read from the "key_type" extra, default 0. Value 4 selects the invitation path and value 6
     * the sharing path; any other value gives a search action that does nothing and a pick that
     * onFriendChosen ignores.
     */
    private int sourceType;

    /**
     * Set once in init before buildFragments runs; true only when sourceType is 4, secondOperator
     * is non-zero and the user has a family.
     */
    private boolean hasTeamTab;
    /**
     * Used as the pager's offscreen limit; init raises it to 4 together with the fourth title when
     * the group tab is added.
     */
    private int tabCount = 3;
    /**
     * Pager titles, in the same order as the fragments from buildFragments and the TabInfo list in
     * init.
     */
    private String[] tabTitles = new String[]{"好友", "关注", "粉丝"};
    /**
     * Read from "KEY_SECOND_OPERATOR", default 0. Zero hides the group tab, 101 adds the family
     * invite slogan to the invite dialog, and for sourceType 4 it is passed to the search screen.
     */
    private int secondOperator = 0;

    /**
     * 构建Fragment
     */
    private List<Fragment> buildFragments() {
        // The order friends, attention, fans, group must match tabTitles and the TabInfo list,
        // because a tab's position is used directly as the pager index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FriendListFragment.newInstance(true, sourceType));
        fragments.add(AttentionFragment.newInstance(sourceType));
        fragments.add(FansListFragment.newInstanceByKeyType(sourceType));
        // Depends on hasTeamTab already being set, which is why init computes it before creating
        // the adapter.
        if (hasTeamTab) {
            fragments.add(TeamListFragment.newInstance(sourceType));
        }
        return fragments;
    }

    /**
     * Builds a share IM message for the dynamic addressed to account, sends it and handles the
     * outcome on the main thread so the toasts can touch the UI.
     */
    private void sendShareMessage(DynamicImMsg dynamicMsg, String account) {
        IMMessage tempMsg = WorldDynamicAttachment.createShareMsg(dynamicMsg, account);
        IMNetEaseManager.get().sendMessage(tempMsg).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DontWarnObserver<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean, String errorMsg) {
                        super.accept(aBoolean, errorMsg);
                        // A non-null errorMsg marks a failed send and is shown as is; on success
                        // the share is reported with the publisher uid, world id and dynamic id,
                        // and that report is subscribed with no handlers.
                        if (errorMsg != null) {
                            ToastUtils.show(errorMsg);
                        } else {
                            ToastUtils.show("分享成功");
                            DynamicModel.get().reportShare(dynamicMsg.getPublishUid(),
                                    dynamicMsg.getWorldId(), dynamicMsg.getDynamicId()).subscribe();
                        }
                    }
                });
        // Runs right after subscribing, so the page closes while the send is still pending and the
        // toast comes later from the observer.
        finish();
    }

    @Override
    public void onTabClick(int position) {
        // Tab positions and pager indices line up because the TabInfo list and the fragment list
        // are built in the same order.
        mBinding.viewPager.setCurrentItem(position);
    }

    @Override
    public void init() {
        sourceType = getIntent().getIntExtra("key_type", 0);
        secondOperator = getIntent().getIntExtra("KEY_SECOND_OPERATOR", 0);

        initTitleBar(getString(R.string.title_select_friend));
        // Icon-only action: null text, colour 0 and no left drawable, so only the search drawable
        // is shown.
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
                // Type 4 opens search with secondOperator. Type 6 needs a serialized DynamicImMsg
                // under "extra_dynamic_data" and returns quietly without one. Any other type does
                // nothing.
                switch (sourceType) {
                    case 4:
                        SearchActivity.startForSecondOperator(SelectFriendActivity.this, secondOperator);
                        break;
                    case 6:
                        DynamicImMsg dynamicImMsg = (DynamicImMsg) getIntent().getSerializableExtra("extra_dynamic_data");
                        if (dynamicImMsg == null)
                            return;
                        SearchActivity.startForDynamic(SelectFriendActivity.this, dynamicImMsg);
                        break;
                    default:
                        break;
                }
            }
        });

        //判断当前用户是否加入了家族
        boolean hasTeam = FamilyModel.Instance().getMyFamily() != null;
        // The group tab needs all three conditions. For example, sourceType 4 with secondOperator
        // 0 and a family membership still gives three tabs.
        if (sourceType != 4) {
            hasTeam = false;
        }
        if (secondOperator == 0) {
            hasTeam = false;
        }
        hasTeamTab = hasTeam;
        if (hasTeamTab) {
            tabCount = 4;
            tabTitles = new String[]{"好友", "关注", "粉丝", "群"};
        }

        // Equal to the tab count, so every page stays alive when the user switches tabs.
        mBinding.viewPager.setOffscreenPageLimit(tabCount);
        mBinding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                buildFragments(), tabTitles));

        // Tab ids 1 to 4 follow the fragment order, and the IndicatorTabAdapter is created with 0,
        // starting on the friends tab.
        List<TabInfo> titles = new ArrayList<>(2);
        titles.add(new TabInfo(1, getString(R.string.tab_title_friends)));
        titles.add(new TabInfo(2, getString(R.string.tab_title_attentions)));
        titles.add(new TabInfo(3, getString(R.string.tab_title_fans)));
        if (hasTeamTab) {
            titles.add(new TabInfo(4, getString(R.string.tab_title_team)));
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        IndicatorTabAdapter tabAdapter = new IndicatorTabAdapter(this, titles, 0);
        tabAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(tabAdapter);
        mBinding.indicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes; onTabClick covers the other direction, from tab
        // taps to the pager.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK under request code 200 is passed straight on to this page's caller with the
        // same data, and the page closes; any other result, or a cancel, leaves it open.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Does anything only when sourceType is 4; confirming returns uid, name and session type 2 and
     * closes the page, while cancel does nothing.
     */
    public void inviteFriend(String targetUid, String fansLevel, String targetName) {
        if (sourceType == 4) {
            String message = "";
            // Without secondOperator 101 the dialog gets an empty message.
            if (101 == secondOperator) {
                message = getResources().getString(R.string.family_invite_friends_slogan);
            }
            getDialogManager().showInviteDialog(fansLevel, targetName, message,
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            Intent intent = new Intent();
                            intent.putExtra("EXTRA_TARGET_UID", targetUid);
                            intent.putExtra("EXTRA_TARGET_NAME", targetName);
                            intent.putExtra("EXTRA_SESSION_TYPE", 2);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * Entry point for a picked contact. Type 6 asks to confirm a share, type 4 shows the invite
     * dialog whose OK returns session type 1, and any other type is ignored.
     */
    public void onFriendChosen(final String targetUid, String fansLevel, final String targetName) {
        switch (sourceType) {
            case 6:
                // Both a missing intent and a missing dynamic extra end the pick silently, without
                // a dialog.
                if (getIntent() == null) {
                    return;
                }
                DynamicImMsg dynamicMsg = (DynamicImMsg) getIntent().getSerializableExtra("extra_dynamic_data");
                if (dynamicMsg == null)
                    return;
                // The listener carries the dynamic and the picked uid, so OK reaches shareDynamic
                // with both.
                getDialogManager().showOkCancelDialog("确认分享给" + targetName + "？", new ShareConfirmListener(this, dynamicMsg, targetUid));
                break;
            case 4:  //邀请入家族
                String message = "";
                if (101 == secondOperator) {
                    message = getResources().getString(R.string.family_invite_friends_slogan);
                }
                getDialogManager().showInviteDialog(fansLevel, targetName, message,
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                // The result carries the target uid and name under the same keys
                                // inviteFriend uses.
                                Intent intent = new Intent();
                                intent.putExtra("EXTRA_TARGET_UID", targetUid);
                                intent.putExtra("EXTRA_TARGET_NAME", targetName);
                                setResult(Activity.RESULT_OK, intent);
                                intent.putExtra("EXTRA_SESSION_TYPE", 1);
                                finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Called by ShareConfirmListener on OK; it sends the share and closes the page.
     */
    public void shareDynamic(DynamicImMsg dynamicMsg, String targetUid) {
        sendShareMessage(dynamicMsg, targetUid);
    }
}
