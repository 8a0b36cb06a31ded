package com.dratavan.xchat_android_core.super_admin.util;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.super_admin.attachment.SuperAdminOpAttachment;
import com.dratavan.xchat_android_core.super_admin.bean.SaOpInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * Builds the room messages that announce a super admin's operation (type 50): 503 lock a mic,
 * 504 mute a mic, 506 black list, 507 kick out of the room, 508 kick a room admin out (the admin's
 * client leaves on it).
 */
public class SaAttachmentFactory {

    public static final int SUB_LOCK_MIC = 503;
    public static final int SUB_MUTE_MIC = 504;
    public static final int SUB_BLACK_LIST = 506;
    public static final int SUB_KICK_OUT = 507;
    public static final int SUB_KICK_OUT_ADMIN = 508;

    /**
     * type 1 mutes the mic at position, type 2 locks it.
     */
    public static ChatRoomMessage createMuteOrLockChatRoomMessage(int position, int type) {
        SaOpInfo info = createInfo();
        info.setMicNumber(position);
        return create(type == 1 ? SUB_MUTE_MIC : SUB_LOCK_MIC, info);
    }

    /**
     * type 1 puts account in the black list, any other type kicks it out of the room.
     */
    public static ChatRoomMessage createBlackOrKickOutChatRoomMsg(String account, String nick, int type) {
        SaOpInfo info = createInfo();
        info.setTargetUid(account);
        info.setTargetNick(nick);
        return create(type == 1 ? SUB_BLACK_LIST : SUB_KICK_OUT, info);
    }

    static SaOpInfo createInfo() {
        SaOpInfo info = new SaOpInfo();
        info.setHandleUid(String.valueOf(AuthModel.get().getCurrentUid()));
        info.setHandleNick(UserModel.get().getNick());
        return info;
    }

    static ChatRoomMessage create(int second, SaOpInfo info) {
        SuperAdminOpAttachment attachment = new SuperAdminOpAttachment(
                CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SUPER_ADMIN, second);
        attachment.setInfo(info);
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(AvRoomDataManager.get().getRoomId()), attachment);
    }
}
