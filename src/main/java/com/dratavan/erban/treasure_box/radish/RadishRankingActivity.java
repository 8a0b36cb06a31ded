/*
 * Shows a two-tab ranking screen whose pages are RadishRankingFragment instances built with 1 and
 * 2, one per tab title. onCreate binds the views, registers with EventBus and builds the tabs. The
 * refresh button broadcasts a RefreshBoxRankingEvent on the default EventBus. The screen closes on
 * a room kick-out, on a tap on the root view, or on a RootViewClickEvent.
 */
package com.dratavan.erban.treasure_box.radish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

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
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.treasure_box.event.RefreshBoxRankingEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadishRankingActivity extends BaseActivity implements IndicatorTabAdapter.TabClickListener {

    @BindView(R.id.view_indicator)
    SlidingTabLayout viewIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * The order matches createFragments: the first title pairs with the page built with 1, the
     * second with the page built with 2.
     */
    private String[] tabTitles = {"今日榜单", "昨日榜单"};

    /**
     * Called twice in init, so the pager adapter and the tab indicator each get their own fragment
     * list.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RadishRankingFragment.newInstance(1));
        fragments.add(RadishRankingFragment.newInstance(2));
        return fragments;
    }

    private void onRoomClosed(RoomEvent event) throws Exception {
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RadishRankingActivity.class));
    }

    @Override
    public void onTabClick(int position) {
        viewpager.setCurrentItem(position);
    }

    @SuppressLint("CheckResult")
    public void init() {
        List<TabInfo> list = new ArrayList<>(2);
        for (int i = 0; i < tabTitles.length; i++) {
            list.add(new TabInfo(i, tabTitles[i]));
        }
        // A limit of 2 keeps both pages alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), createFragments(), tabTitles));
        viewIndicator.setViewPager(viewpager, tabTitles, this, createFragments());
        // Filtered to kick-out events only. The lifecycle binding ends the subscription along with
        // the screen.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter((event) -> event.getEvent() == RoomEvent.KICK_OUT_ROOM)
                .subscribe((event) -> onRoomClosed(event));
        // Posts to the default EventBus; this screen does not reload anything itself.
        ivRefresh.setOnClickListener((l) -> EventBus.getDefault().post(new RefreshBoxRankingEvent()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radish_ranking);
        ButterKnife.bind(this);
        // Registration lets onRootViewClicked receive events on the main thread, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    /**
     * Sends a RootViewClickEvent down the same close path as a tap on the root view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClicked(RootViewClickEvent event) {
        onViewClicked();
    }

    @OnClick(R.id.root_view)
    public void onViewClicked() {
        finish();
    }
}
