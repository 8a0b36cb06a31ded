/*
 * Hosts a four-tab message screen inside a room: a ViewPager of recent, friend, fan and
 * followed-user lists, with a sliding tab strip to switch between them. onCreate inflates the
 * layout, binds views, then runs init to build the pager and tabs and listen for chat room events.
 * The screen closes when the root view is clicked, when a RootViewClickEvent arrives on the
 * EventBus, or when the chat room stream emits event code 2. Launching through startPrivateChat
 * also opens a one-to-one chat on top of the list.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.event.room.chat.common.RootViewClickEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.decoration.view.widgets.IndicatorTabAdapter;
import com.dratavan.tutu.room_chat.fragment.RoomMsgAttentionFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgFansListFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgFriendListFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgRecentListFragment;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomMsgActivity extends BaseActivity implements IndicatorTabAdapter.TabClickListener {
    @BindView(R.id.view_indicator)
    SlidingTabLayout viewIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Titles are positional: index i labels the fragment at index i from createFragments, and the
     * same array feeds both the pager adapter and the tab strip.
     */
    private String[] tabTitles = {"消息", "好友", "粉丝", "关注"};
    /**
     * Passed only to the fans list fragment when it is created.
     */
    private int fansLimit = 5;

    /**
     * Builds a new list of four new fragments on every call, in the same order as tabTitles; init
     * calls it twice, so the adapter and the tab strip each receive their own instances.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RoomMsgRecentListFragment.newInstance());
        fragments.add(RoomMsgFriendListFragment.newInstance());
        fragments.add(RoomMsgFansListFragment.newInstance(fansLimit));
        fragments.add(RoomMsgAttentionFragment.newInstance());
        return fragments;
    }

    private void finishOnEvent(RoomEvent event) throws Exception {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomMsgActivity.class);
        context.startActivity(intent);
    }

    /**
     * The account is stored under the extra key that onCreate reads; a null or empty account opens
     * only the tab screen.
     */
    public static void startPrivateChat(Context context, String account) {
        Intent intent = new Intent(context, RoomMsgActivity.class);
        intent.putExtra("key_private_chat_account", account);
        context.startActivity(intent);
    }

    @Override
    public void onTabClick(int position) {
        viewpager.setCurrentItem(position);
    }

    @SuppressLint("CheckResult")
    public void init() {

        List<TabInfo> tabInfos = new ArrayList<>(2);
        for (int i = 0; i < tabTitles.length; i++) {
            tabInfos.add(new TabInfo(i, tabTitles[i]));
        }
        // Keeps two pages on each side of the current one alive, so from tab 0 the pages 0 to 2
        // stay in memory.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), createFragments(), tabTitles));
        viewIndicator.setViewPager(viewpager, tabTitles, this, createFragments());

        // Bound to the activity lifecycle through compose, then only events whose getEvent()
        // equals 2 reach finishOnEvent, which closes the screen.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter(event -> event.getEvent() == 2)
                .subscribe(event -> finishOnEvent(event));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_message);
        // Must run before init, because init dereferences viewpager and viewIndicator, which stay
        // null until binding.
        ButterKnife.bind(this);
        init();
        String privateChatAccount = getIntent().getStringExtra("key_private_chat_account");
        // The tab screen is set up first, so when the chat activity is closed the user lands on
        // the list.
        if (!TextUtils.isEmpty(privateChatAccount)) {
            NimRoomP2PMessageActivity.start(this, privateChatAccount);
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClicked(RootViewClickEvent event) {
        onViewClicked();
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    /**
     * Any click on the root view closes the screen, whether or not the user is in a room.
     */
    @OnClick(R.id.root_view)
    public void onViewClicked() {
        finish();
    }
}
