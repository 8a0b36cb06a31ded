/*
 * Bottom sheet that sets the current room's entry limit: friends only, invitation only, password,
 * or none. onCreate makes the window fill the screen, fixes the sheet's peek height, and
 * highlights the option that matches the current limit of the room held by AvRoomDataManager.
 * Clicks read that same RoomInfo. The friend, password and cancel-limit options call
 * updateRoomLimit, which sends the room's other settings unchanged along with a new password and
 * limit name, shows the result as a toast, and dismisses. The invitation option opens
 * CpRoomInviteActivity instead.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.CpRoomInviteActivity;
import com.dratavan.erban.avroom.widget.EditRoomTitleDialog;
import com.dratavan.erban.databinding.DialogRoomImposeBinding;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

public class RoomImposeDialog extends BottomSheetDialog implements View.OnClickListener {

    private DialogRoomImposeBinding binding;
    private Context context;

    public RoomImposeDialog(Context context) {
        super(context, R.style.ErbanBottomSheetDialogDimFalse);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_room_impose);

        // Binds the already inflated layout and routes its click bindings to onClick.
        binding = DataBindingUtil.bind(findViewById(R.id.dialog_container));
        binding.setClick(this);

        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Dragging can't hide the sheet. The peek height is 270 dp plus the notch height on
            // notched screens.
            behavior.setHideable(false);
            BottomSheetBehavior.from(bottomSheet)
                    .setPeekHeight(UIUtil.dip2px(context, 270.0) + (DensityUtil.hasNotch(context) ? DensityUtil.getNotchHeight(context) : 0));
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT for both width and height.
        attributes.width = -1;
        attributes.height = -1;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room, no option is highlighted.
        if (roomInfo == null){
            return;
        }

        // A non-empty stored password highlights the password option even when the limit type is
        // something else, so it takes priority over friend and invite.
        if ("lock".equals(roomInfo.getLimitType()) || !TextUtils.isEmpty(roomInfo.roomPwd)){
            binding.tvPwd.setTextColor(context.getResources().getColor(R.color.appColor));
        }else if ("isFriend".equals(roomInfo.getLimitType())){
            binding.tvFriend.setTextColor(context.getResources().getColor(R.color.appColor));
        }else if ("isInvite".equals(roomInfo.getLimitType())){
            binding.tvInvite.setTextColor(context.getResources().getColor(R.color.appColor));
        }
    }

    @Override
    public void onClick(View v) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Every option needs the current room; with none, every click, cancel included, is
        // ignored.
        if (roomInfo == null){
            return;
        }

        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_friend:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_roomlimit_friends_click,"仅好友进入");
                updateRoomLimit("",roomInfo,"isFriend");
                break;
            case R.id.tv_invite:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_roomlimit_invitation_click,"仅邀请进入");
                // The invitation option does not update the limit here; it opens the invite screen
                // and closes the sheet.
                context.startActivity(new Intent(context, CpRoomInviteActivity.class));
                dismiss();
                break;
            case R.id.tv_pwd:
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.roomcp_roomlimit_password_click,"仅密码进入");

                // Prefills the edit dialog with the decrypted current password; if decryption
                // throws, the dialog starts empty.
                String pwd = "";
                try {
                    pwd = DesCipher.decrypt(roomInfo.roomPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                EditRoomTitleDialog editRoomTitleDialog = new EditRoomTitleDialog(context, 1, pwd);
                editRoomTitleDialog.setTitleCallback(new EditRoomTitleDialog.TitleCallback() {

                    @Override
                    public void onPasswordChanged(String psw) {
                        /**
                         * 原有密码与新密码之间比较
                         */
                        String rStr = DesCipher.encryptSafe(psw);
                        // The entered password is encrypted and compared with the stored encrypted
                        // value; a match counts as unchanged and sends no request.
                        if (rStr.equals(roomInfo.getRoomPwd())) {
                            return;
                        }
                        updateRoomLimit(rStr,roomInfo,"lock");
                    }
                });
                editRoomTitleDialog.show();
                break;
            case R.id.tv_cancel_limit:
                // An empty password and an empty limit name remove the restriction.
                updateRoomLimit("",roomInfo,"");
                break;
        }
    }

    /**
     * Sends every other field of roomInfo as it stands, so only the password and limit type
     * change. The friend and cancel-limit options pass an empty password, which replaces any
     * existing one.
     */
    private void updateRoomLimit(String pwd, RoomInfo roomInfo, String name){
        new RoomSettingModel()
                .updateRoomInfo(
                        roomInfo.title,
                        roomInfo.getRoomDesc(),
                        roomInfo.getIntroduction(),
                        pwd,
                        roomInfo.getRoomTag(),
                        roomInfo.tagId,
                        AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(),
                        roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality(), name,
                        roomInfo.isPureMode()
                )
                .subscribe(new DontWarnObserver<RoomInfo>() {
                    @Override
                    public void accept(RoomInfo roomInfo, String throwable) {
                        super.accept(roomInfo, throwable);
                        // The second argument carries the error message; non-null means the update
                        // failed. The success toast is skipped only when the limit name is
                        // isInvite.
                        if (throwable != null){
                            ToastUtils.show(throwable);
                        }else {
                            if (!name.equals("isInvite")) {
                                ToastUtils.show("设置成功");
                            }
                        }
                    }
                });
        // Dismisses right after subscribing without waiting, so the result toast appears after the
        // sheet has closed.
        dismiss();
    }

}
