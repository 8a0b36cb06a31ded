/*
 * Collects friend picks from FriendSelectEvents on the EventBus into selectedUids. On the invite
 * button, it resubmits the current room's settings with the invite-only flag. Once that update
 * succeeds, it sends a room-sharing IM message to each picked friend. The EventBus registration
 * made in init is undone in onDestroy.
 */
package com.dratavan.erban.avroom.activity;

import android.annotation.SuppressLint;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.fragment.InviteFriendListFragment;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityCpRoomInviteBinding;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仅邀请进入：从好友里选人（最多 20 个），把房间设为仅邀请进入，并给每个选中的好友发房间邀请
 */
@ViewLayout(R.layout.activity_cp_room_invite)
public class CpRoomInviteActivity extends BaseBindingActivity<ActivityCpRoomInviteBinding> {

    private final List<String> selectedUids = new ArrayList<>();

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("邀请好友");
        mBinding.titleBar.setLeftImageResource(R.drawable.arrow_left);
        mBinding.titleBar.setLeftClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new InviteFriendListFragment())
                .commitAllowingStateLoss();
        mBinding.tvInvite.setOnClickListener(v -> invite());
        EventBus.getDefault().register(this);
    }

    // "0" selects a friend, "1" deselects it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendSelect(FriendSelectEvent event) {
        if ("0".equals(event.getType())) {
            // The contains check keeps a uid from being added twice if the same select event
            // arrives again.
            if (!selectedUids.contains(event.getUid())) {
                selectedUids.add(event.getUid());
            }
        } else if ("1".equals(event.getType())) {
            selectedUids.remove(event.getUid());
        }
    }

    @SuppressLint("CheckResult")
    private void invite() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room there is nothing to update, so the page just closes.
        if (roomInfo == null) {
            finish();
            return;
        }
        if (selectedUids.isEmpty()) {
            ToastUtils.show("请选择要邀请的好友");
            return;
        }
        // Every setting except the entry type is taken from the current RoomInfo, so the room
        // keeps its title, description, tag, effects, quality and pure mode and switches to
        // invite-only entry.
        new RoomSettingModel()
                .updateRoomInfo(roomInfo.title, roomInfo.getRoomDesc(), roomInfo.getIntroduction(), "",
                        roomInfo.getRoomTag(), roomInfo.tagId,
                        AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(),
                        roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality(), RoomInfo.IS_INVITE,
                        roomInfo.isPureMode())
                .compose(bindToLifecycle())
                .subscribe((info, throwable) -> {
                    // The callback receives either the result or the error. On error no invites go
                    // out and the page stays open, so the user can try again.
                    if (throwable != null) {
                        ToastUtils.show(throwable.getMessage());
                        return;
                    }
                    // Invites are sent only after the room has become invite-only, one P2P message
                    // per selected uid.
                    for (String uid : selectedUids) {
                        IMNetEaseManager.get().sendSharingRoomMessage(SessionTypeEnum.P2P.getValue(), uid);
                    }
                    ToastUtils.show("邀请已发送");
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so selection events no longer reach this page.
        EventBus.getDefault().unregister(this);
    }
}
