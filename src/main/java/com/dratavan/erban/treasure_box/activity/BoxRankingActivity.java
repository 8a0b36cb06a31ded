/*
 * Hosts two BoxRankingFragment pages, made with arguments 1 and 2, under the two tab titles. A tap
 * on the refresh icon broadcasts a RefreshBoxRankingEvent. The activity finishes on a tap of its
 * root view, or when the chat room observable reports a kick-out. That subscription is tied to the
 * activity's lifecycle.
 */
package com.dratavan.erban.treasure_box.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.ViewPagerAdapter;
import com.dratavan.erban.databinding.ActivityRoomBoxRankingBinding;
import com.dratavan.erban.treasure_box.fragment.BoxRankingFragment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.treasure_box.event.RefreshBoxRankingEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The treasure box rankings of today and yesterday, over the room; tapping outside closes it.
 */
public class BoxRankingActivity extends BaseActivity {

    /**
     * The order matches createFragments: index 0 is the fragment made with 1, and index 1 is the
     * one made with 2.
     */
    private final String[] tabTitles = {"今日榜单", "昨日榜单"};

    private ActivityRoomBoxRankingBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BoxRankingActivity.class));
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(BoxRankingFragment.newInstance(1));
        fragments.add(BoxRankingFragment.newInstance(2));
        return fragments;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoomBoxRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<Fragment> fragments = createFragments();
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        binding.indicator.setViewPager(binding.pager, tabTitles);
        // The event goes out through EventBus; the activity itself reloads nothing.
        binding.ivRefresh.setOnClickListener(v -> EventBus.getDefault().post(new RefreshBoxRankingEvent()));
        binding.getRoot().setOnClickListener(v -> finish());
        // The empty listener makes the panel consume its taps, so they don't reach the root's
        // finish listener.
        binding.viewBg.setOnClickListener(v -> {
        });
        // Room event 2 closes the rankings with the room, as the box screens do.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter(event -> event.getEvent() == RoomEvent.KICK_OUT_ROOM)
                .subscribe(event -> finish());
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }
}
