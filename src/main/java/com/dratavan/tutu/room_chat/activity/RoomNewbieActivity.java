/*
 * Shows the newcomer list in a single fragment, picking one of two layouts by whether it was
 * opened from inside a room. The inRoom flag from the intent is read before setContentView and
 * passed to the list fragment. A filter dialog, created on first use, sends the chosen gender and
 * count back to the fragment. Root view clicks and RootViewClickEvent close the screen only when
 * inRoom is true.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.event.room.chat.common.RootViewClickEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.tutu.room_chat.fragment.NewbieFilterDialog;
import com.dratavan.tutu.room_chat.fragment.RoomNewbieListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 新人房列表 </p>
 *
 */

public class RoomNewbieActivity extends BaseActivity {
    private ImageView backButton;
    private RoomNewbieListFragment listFragment;
    /**
     * Read from the isInRoom extra in onCreate, defaulting to false.
     */
    private boolean inRoom;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Returns early when FastClickUtils reports a click within 1000 ms of the previous one.
     */
    private void onFilterClick(View v) {
        if (com.dratavan.xchat_android_library.utils.FastClickUtils.isFastClick(1000L)) {
            return;
        }
        // The dialog is created once and reused, so its listener keeps pointing at the
        // listFragment from init.
        if (filterDialog == null) {
            filterDialog = NewbieFilterDialog.newInstance()
                    .setOnFilterListener((gender, num) -> {
                        listFragment.filterNewbies(gender, num);
                        return null;
                    });
        }
        filterDialog.show(this);
    }

    public static void start(Context context, boolean inRoom) {
        Intent intent = new Intent(context, RoomNewbieActivity.class);
        intent.putExtra("isInRoom", inRoom);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    public void init() {
        listFragment = RoomNewbieListFragment.newInstance(inRoom);
        // commitAllowingStateLoss lets the transaction proceed even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.recent_container, listFragment).commitAllowingStateLoss();
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::onBackClick);
        findViewById(R.id.iv_filter).setOnClickListener(this::onFilterClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inRoom = getIntent().getBooleanExtra("isInRoom", false);
        // inRoom must be set before this line because it selects the layout and is later handed to
        // the fragment in init.
        setContentView(inRoom ? R.layout.activity_room_newbie_list : R.layout.activity_newbie_list);
        ButterKnife.bind(this);
        init();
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
        // Outside a room a root click does nothing, so the screen stays open.
        if (!inRoom) {
            return;
        }
        finish();
    }

    private NewbieFilterDialog filterDialog;

}
