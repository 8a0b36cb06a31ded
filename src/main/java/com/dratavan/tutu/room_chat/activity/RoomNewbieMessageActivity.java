/*
 * Shows the message list for one user in a fragment, with refresh and send buttons that signal
 * other components over the EventBus. The uid extra goes to the fragment, and the isInRoom extra
 * picks the layout and decides whether root clicks close the screen. Refresh posts
 * MessageListChangedEvent each time; send posts SendHelloEvent at most once per second.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.event.room.chat.common.MessageListChangedEvent;
import app.event.room.chat.common.RootViewClickEvent;
import app.event.room.chat.common.SendHelloEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.tutu.room_chat.fragment.RoomNewbieMessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 用户消息列表 </p>
 *
 */

public class RoomNewbieMessageActivity extends BaseActivity implements View.OnClickListener {
    private boolean inRoom;

    private void findViews() {
        TextView tvRefresh = findViewById(R.id.tv_refresh);
        TextView tvSend = findViewById(R.id.tv_send);
        tvRefresh.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    /**
     * uid travels as an int extra; init reads it with a default of 0 when it is absent.
     */
    public static void start(Context context, int uid, boolean inRoom) {
        Intent intent = new Intent(context, RoomNewbieMessageActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isInRoom", inRoom);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public void init() {
        RoomNewbieMessageFragment listFragment = RoomNewbieMessageFragment.newInstance(getIntent().getIntExtra("uid", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.recent_container, listFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inRoom = getIntent().getBooleanExtra("isInRoom", false);
        // inRoom is read first because it chooses between the room and non-room layouts.
        setContentView(inRoom ? R.layout.activity_room_newbie_message : R.layout.activity_newbie_message);
        ButterKnife.bind(this);
        init();
        // Called after setContentView, because both buttons are looked up in the inflated layout.
        findViews();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClicked(RootViewClickEvent event) {
        onViewClicked();
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    @OnClick(R.id.root_view)
    public void onViewClicked() {
        // Outside a room the root click is ignored.
        if (!inRoom) {
            return;
        }
        finish();
    }

    /**
     * Time of the last SendHelloEvent that was posted; it starts at 0, so the first send always
     * passes.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh:
                EventBus.getDefault().post(new MessageListChangedEvent());
                break;
            case R.id.tv_send:
                final long now = System.currentTimeMillis();
                // Taps within 1000 ms of the last accepted one are dropped and do not move
                // lastClickTime: accepted at 5000, a tap at 5600 is ignored, and a tap at 6100
                // posts.
                if (now - lastClickTime < 1000L) {
                    break;
                }
                lastClickTime = now;
                EventBus.getDefault().post(new SendHelloEvent());
                break;
            default:
                break;
        }
    }
}
