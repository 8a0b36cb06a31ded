/*
 * Shows an invitation to a mentoring room, with the inviter's avatar and nick and an action
 * button. inflateContentView loads the room info from the attachment and the stored message's
 * local extension. bindContentView then sets the button from them: disabled for the master,
 * otherwise enabled or disabled by the stored expiry flag. Tapping the button calls inviteEnable
 * with the master and apprentice uids, then opens the master's room, or marks the invitation
 * expired in the local extension on two failure codes. Tapping the avatar opens the profile of the
 * room's uid.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringSharingRoomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringSharingRoomInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.Map;
import java.util.Objects;

public class MentoringSharingRoomViewHolder extends MsgViewHolderBase implements View.OnClickListener {

    private ImageView avatar;
    private TextView nick;
    private TextView button;
    /**
     * Local extension of the stored message; key_room_invitation_expired holds the flag that is
     * written after a failed invitation.
     */
    private Map<String, Object> localExtension;

    private MentoringSharingRoomInfo mentoringSharingRoomInfo;

    public MentoringSharingRoomViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ImageLoader2.loadAvatarWithMode(context,mentoringSharingRoomInfo.getAvatar(),avatar,true);
        nick.setText(mentoringSharingRoomInfo.getNick());
        // Uids are kept as strings, so the current uid is turned into a string before comparing;
        // when the current user is the master the button is disabled whatever the stored flag
        // says.
        if(Objects.equals(mentoringSharingRoomInfo.getMasterUid(), String.valueOf(AuthModel.get().getCurrentUid()))){
            button.setEnabled(false);
            button.setText(R.string.btn_has_invite_entering_room);
        } else if (localExtension != null && localExtension.get("key_room_invitation_expired") != null) {
            if ((boolean) localExtension.get("key_room_invitation_expired")) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
            }
        }
    }

    @Override
    protected void inflateContentView() {
        // Reads the extension from the stored copy found by uuid; if no copy is found the field is
        // not assigned here.
        IMMessage message = IMNetEaseManager.get().queryMessageByUuid(this.message.getUuid());
        if (message != null) {
            localExtension = message.getLocalExtension();
        }
        // Requires a MentoringSharingRoomAttachment; any other attachment type throws
        // ClassCastException.
        mentoringSharingRoomInfo = ((MentoringSharingRoomAttachment) this.message.getAttachment()).getMentoringSharingRoomInfo();
        avatar = (ImageView) findViewById(R.id.iv_avatar);
        nick = (TextView) findViewById(R.id.tv_name);
        button = (TextView) findViewById(R.id.btn_action);
        button.setOnClickListener(this);
        avatar.setOnClickListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_mentoring_sharing_room;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected boolean shouldDisplayNick() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // Both uids are parsed from strings before the call; the result value itself is
                // not used, only whether an error came back.
                MentoringRelationshipModel.get()
                        .inviteEnable(NumberUtils.parseUid(mentoringSharingRoomInfo.getMasterUid()),NumberUtils.parseUid(mentoringSharingRoomInfo.getApprenticeUid()))
                        .subscribe((s, throwable) -> {
                            if (throwable == null) {
                                // On success the room opened is always the master's: the
                                // apprentice enters it through startMentoringRoom, anyone else
                                // through startRoom.
                                if (Objects.equals(mentoringSharingRoomInfo.getApprenticeUid(), String.valueOf(AuthModel.get().getCurrentUid()))) {
                                    AVRoomActivity.startMentoringRoom(context, NumberUtils.parseUid(mentoringSharingRoomInfo.getMasterUid()));
                                } else {
                                    AVRoomActivity.startRoom(context, NumberUtils.parseUid(mentoringSharingRoomInfo.getMasterUid()));
                                }
                            } else if (throwable instanceof FailReasonException) {
                                // Codes 90019 and 90020 are handled the same way; other
                                // FailReasonException codes show nothing.
                                switch (((FailReasonException) throwable).getCode()) {
                                    case 90019:
                                        // Disables the button and saves the changed state to the
                                        // local message so that later binds keep it disabled, then
                                        // shows the server's message.
                                        button.setEnabled(false);
                                        localExtension = MentoringRelationshipModel.get().updateRoomInvitationState(message);
                                        message.setLocalExtension(localExtension);
                                        IMNetEaseManager.get().updateMessageToLocal(message);
                                        ToastUtils.showMessage(throwable.getMessage());
                                        break;
                                    case 90020:
                                        button.setEnabled(false);
                                        localExtension = MentoringRelationshipModel.get().updateRoomInvitationState(message);
                                        message.setLocalExtension(localExtension);
                                        IMNetEaseManager.get().updateMessageToLocal(message);
                                        ToastUtils.showMessage(throwable.getMessage());
                                        break;
                                }
                            } else {
                                // Any error that is not a FailReasonException shows a fixed toast.
                                ToastUtils.showMessage("发送异常");
                            }
                        });
                break;
            case R.id.iv_avatar:
                // The profile opened is the room uid from the invitation, not the master or
                // apprentice uid.
                UserInfoActivity.Starter.start(context, NumberUtils.parseUid(mentoringSharingRoomInfo.getRoomUid()));
                break;
        }
    }
}
