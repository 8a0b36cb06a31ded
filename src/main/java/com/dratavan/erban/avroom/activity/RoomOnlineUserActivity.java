/*
 * Hosts OnlineUserFragment full screen over the current room's background, with a transparent
 * title bar that uses white text and a white back arrow. init loads the background from
 * AvRoomDataManager's current room info and then adds the fragment. onDestroy clears the
 * background animation if it is still running.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.fragment.OnlineUserFragment;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.databinding.ActivityRoomOnlineUserBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.activity_room_online_user)
public class RoomOnlineUserActivity extends BaseBindingActivity<ActivityRoomOnlineUserBinding> {

    /**
     * A one-element array passed as the last argument to loadRoomBackground.
     */
    private String[] emptyArgs = {""};

    public static void launch(Context context) {
        Intent intent = new Intent(context, RoomOnlineUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initTitleBar("在线列表");
        AVRoomActivity.loadRoomBackground(this, AvRoomDataManager.get().mCurrentRoomInfo, mBinding.svgaImageViewBg, emptyArgs);
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // instead of throwing. The fragment is tagged with its class's simple name.
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragment_container, new OnlineUserFragment(), OnlineUserFragment.class.getSimpleName())
            .commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar(String title) {
        TitleBar bar = findViewById(R.id.title_bar);
        mTitleBar = bar;
        if (null != bar) {
            bar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
            // The back arrow delegates to the base class's onLeftClickListener through
            // handleLeftClick.
            mTitleBar.setLeftClickListener(view -> handleLeftClick(view));
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void handleLeftClick(View view) {
        onLeftClickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is cleared only when it is still running at destroy time.
        if (mBinding.svgaImageViewBg.isAnimating()) {
            mBinding.svgaImageViewBg.clearAnimation();
        }
    }
}
