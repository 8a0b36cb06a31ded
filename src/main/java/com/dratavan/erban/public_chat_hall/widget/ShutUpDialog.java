/*
 * A dialog that mutes a user in the public chat hall for a chosen time, with a required reason.
 * init puts the user's nickname in the title and wires the time field, the OK and cancel buttons
 * and each option of a duration popup to onClick. onClick stores the chosen duration in
 * muteDurationSeconds, which starts at one hour. On OK it sends the mute request with the current
 * hall id; success closes the dialog and shows a toast, while failure only shows a toast.
 */
package com.dratavan.erban.public_chat_hall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogPubRoomShutupBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.functions.Consumer;

@ViewLayout(R.layout.dialog_pub_room_shutup)
public class ShutUpDialog extends BaseBindingDialog<DialogPubRoomShutupBinding> implements View.OnClickListener {

    private long userId;
    /**
     * Duration in seconds sent with the mute request. It stays at one hour until an option in the
     * popup replaces it.
     */
    private long muteDurationSeconds = 3600;
    private EasyPopup timePopup;

    public ShutUpDialog(Context context, long userId) {
        super(context);
        this.userId = userId;
    }

    private void onMuteSuccess(String result) throws Exception {
        dismissSafely();
        ToastUtils.show("禁言成功");
    }

    @Override
    protected void init() {
        // Errors are ignored, so the title stays unset if the lookup fails.
        UserModel.get().getUserInfo(userId).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                binding.nickText.setText("禁言 " + userInfo.getNick());
            }
        }, throwable -> {
        });
        binding.timeText.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
        // Built once here and reused for every time choice; each option below closes it after
        // updating the duration and label.
        timePopup = new EasyPopup(getContext()).setContentView(R.layout.layout_shutup_time).setFocusAndOutsideEnable(true).createPopup();
        timePopup.getView(R.id.tv_one_hour).setOnClickListener(this);
        timePopup.getView(R.id.tv_three_hour).setOnClickListener(this);
        timePopup.getView(R.id.tv_one_day).setOnClickListener(this);
        timePopup.getView(R.id.tv_one_month).setOnClickListener(this);
        timePopup.getView(R.id.tv_one_year).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cases are matched by view id, so btn_ok, btn_cancel and tv_time must be the ids of
            // the bound ok, cancel and time views for their clicks to reach these branches.
            case R.id.btn_ok:
                // Only an empty reason is rejected; a reason made only of spaces passes.
                if (TextUtils.isEmpty(binding.reasonEdit.getText().toString())) {
                    ToastUtils.show("原因不能为空");
                    return;
                }
                // 确认
                // 禁言
                PublicChatHallModel.get()
                        .userMute(PublicChatHallDataManager.get().getPublicChatHallId(), userId, muteDurationSeconds, binding.reasonEdit.getText().toString())
                        .subscribe(this::onMuteSuccess, throwable -> ToastUtils.show("禁言失败"));
                break;
            case R.id.btn_cancel:
                // 取消
                dismiss();
                break;
            case R.id.tv_one_hour:
                // 1 小时
                muteDurationSeconds = 3600;
                binding.timeText.setText("1   小时");
                timePopup.dismiss();
                break;
            case R.id.tv_three_hour:
                // 3 小时
                muteDurationSeconds = 3600 * 3;
                binding.timeText.setText("3   小时");
                timePopup.dismiss();
                break;
            case R.id.tv_one_day:
                // 1 天
                muteDurationSeconds = 3600 * 24;
                binding.timeText.setText("24   小时");
                timePopup.dismiss();
                break;
            case R.id.tv_one_month:
                // 1 月
                muteDurationSeconds = 3600 * 24 * 30;
                binding.timeText.setText("1   月");
                timePopup.dismiss();
                break;
            case R.id.tv_one_year:
                // 一年
                muteDurationSeconds = 3600 * 24 * 30 * 12;
                binding.timeText.setText("1   年");
                timePopup.dismiss();
                break;
            case R.id.tv_time:
                // 选择禁言的时间
                timePopup.showAtAnchorView(binding.timeText, 2, 3, 0, -DensityUtil.dip2px(context, 39));
                break;
        }
    }
}
