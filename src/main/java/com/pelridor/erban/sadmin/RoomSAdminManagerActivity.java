package com.pelridor.erban.sadmin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.RoomBlackListActivity;
import com.dratavan.erban.databinding.ActivityRoomSAdminManagerBinding;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * 超管的房间管理：隐藏房间、解除房间限制、关闭房间，进入房间黑名单
 */
public class RoomSAdminManagerActivity extends RxAppCompatActivity {

    private ActivityRoomSAdminManagerBinding binding;
    private final SuperAdminModel model = new SuperAdminModel();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomSAdminManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRoomSAdminManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("超管操作");
        binding.titleBar.setLeftImageResource(R.drawable.arrow_left);
        binding.titleBar.setLeftClickListener(v -> finish());
        binding.hideRoomSwitch.setOn(AvRoomDataManager.get().isHideRoom(), false, false);
        // The switch itself takes no touches; the view over it asks the server first and the
        // switch follows the answer.
        binding.hideRoomSwitch.setEnabled(false);
        binding.clickHideRoomView.setOnClickListener(v -> {
            boolean hide = !binding.hideRoomSwitch.isOn();
            model.hideRoom(hide ? 1 : 0)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe((s, e) -> {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        } else {
                            binding.hideRoomSwitch.setOn(hide, true, false);
                        }
                    });
        });
        binding.removeRoomLimitButton.setOnClickListener(v -> model.removeLimit()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((s, e) -> ToastUtils.show(e != null ? e.getMessage() : "已解除房间限制")));
        binding.closeRoomButton.setOnClickListener(v -> model.roomOperate(SuperAdminModel.CLOSE_ROOM)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((s, e) -> {
                    ToastUtils.show(e != null ? e.getMessage() : "房间已关闭");
                    if (e == null) finish();
                }));
        binding.blackListButton.setOnClickListener(v -> RoomBlackListActivity.launch(this));
    }
}
