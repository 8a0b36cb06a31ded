/*
 * Runs a three-tab user picker and reports the user the caller confirms. A caller runs start with
 * a callback, which is parked in a static field, and the screen builds a pager of three list
 * fragments tied to a tab indicator. A picked user goes through onUserPicked to an invite dialog,
 * whose confirm hands the uid to the callback and closes the screen. onDestroy clears the static
 * callback only on a real finish, and only if no later start has replaced it.
 */
package com.dratavan.erban.family.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.decoration.view.widgets.IndicatorTabAdapter;
import com.dratavan.erban.family.dialog.FamilyInviteDialog;
import com.dratavan.erban.family.presenter.FamilySelectFriendPresenter;
import com.dratavan.erban.family.view.fragment.FamilyAttentionFragment;
import com.dratavan.erban.family.view.fragment.FamilyFansListFragment;
import com.dratavan.erban.family.view.fragment.FamilyFriendListFragment;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(FamilySelectFriendPresenter.class)
public class FamilySelectFriendActivity extends BaseMvpActivity implements Presenter, IndicatorTabAdapter.TabClickListener {

    public interface FriendSelectListener {
        void onFriendSelected(Activity activity, long userId);
    }

    /**
     * Static so start can hand the callback over without putting it in the Intent; cleared when
     * the screen it was handed to finishes, so only the most recently started screen's listener is
     * ever held.
     */
    private static FriendSelectListener sListener;
    /** The listener held when this screen was made, so that its finish clears no later start's. */
    private final FriendSelectListener startListener = sListener;

    private TitleBar titleBar;

    private MagicIndicator magicIndicator;

    private ViewPager viewPager;

    /**
     * An offscreen limit of 3 with only three pages keeps every list fragment alive, so switching
     * tabs does not rebuild them.
     */
    private int pageLimit = 3;
    private String[] tabTitles = new String[]{"好友", "关注", "粉丝"};

    /**
     * Called from onCreate after setContentView, because each findViewById here needs the inflated
     * layout. Fragments, pager titles and indicator tabs are parallel lists whose order must
     * agree, because a tab at index row selects the pager page at that same index.
     */
    private void init() {
        titleBar = findViewById(R.id.title_bar);
        initTitleBar(getString(R.string.title_select_friend));
        magicIndicator = findViewById(R.id.view_indicator);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(pageLimit);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), createFragments(), tabTitles));
        List<TabInfo> tabInfoList = new ArrayList<>(2);
        tabInfoList.add(new TabInfo(1, getString(R.string.tab_title_friends)));
        tabInfoList.add(new TabInfo(2, getString(R.string.tab_title_attentions)));
        tabInfoList.add(new TabInfo(3, getString(R.string.tab_title_fans)));

        CommonNavigator commonNavigator = new CommonNavigator(FamilySelectFriendActivity.this);
        commonNavigator.setAdjustMode(true);
        IndicatorTabAdapter indicatorTabAdapter = new IndicatorTabAdapter(FamilySelectFriendActivity.this, tabInfoList,0);
        indicatorTabAdapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(indicatorTabAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes move the indicator; tab taps come back
        // through onTabClick.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FamilyFriendListFragment.newInstance());
        fragments.add(FamilyAttentionFragment.newInstance());
        fragments.add(FamilyFansListFragment.newInstance());
        return fragments;
    }

    /**
     * The static field is set before the screen is created, so the new instance's startListener
     * captures this callback. A second start before the first screen finishes replaces the
     * callback that both screens read.
     */
    public static void start(Context context, FriendSelectListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, FamilySelectFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * On confirm the dialog is dismissed, the current static callback gets this screen and the
     * user's uid, and the screen finishes even when no callback is held. Cancel only dismisses, so
     * the picker stays open for another choice.
     */
    private void showConfirmDialog(UserInfo userInfo) {
        FamilyInviteDialog confirmDialog = new FamilyInviteDialog(FamilySelectFriendActivity.this);
        confirmDialog.setAvatarUrl(userInfo.getAvatar());
        confirmDialog.setMessage(userInfo.getNick());
        confirmDialog.setListener(new FamilyInviteDialog.InviteListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                dialog.dismiss();
                if (sListener != null) {
                    sListener.onFriendSelected(FamilySelectFriendActivity.this, userInfo.getUid());
                }
                finish();
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_select_friend);
        init();
    }

    /**
     * Example: start with L1, then start again with L2 before the first screen closes; when the
     * first screen finishes, sListener is L2 but its startListener is L1, so L2 stays for the
     * second screen.
     */
    @Override
    protected void onDestroy() {
        // Dropping the static reference keeps the caller from being held after this screen goes
        // away; a rotation keeps it, and so does a later start's.
        if (isFinishing() && sListener == startListener) sListener = null;
        super.onDestroy();
    }

    /**
     * Only opens the confirm dialog, so nothing is reported until the user confirms.
     */
    public void onUserPicked(UserInfo userInfo) {
        showConfirmDialog(userInfo);
    }

    @Override
    public void onTabClick(int row) {
        viewPager.setCurrentItem(row);
    }
}
