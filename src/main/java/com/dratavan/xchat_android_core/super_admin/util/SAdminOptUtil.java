package com.dratavan.xchat_android_core.super_admin.util;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.super_admin.bean.KickOutExtBean;
import com.dratavan.xchat_android_core.super_admin.bean.SaOpInfo;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;

import java.util.Map;

/**
 * What a super admin does differently when kicking someone out of a room: the kick goes out with
 * a super-admin room message, and the kicked user learns from the kick's extension (role 1) who
 * did it.
 */
public class SAdminOptUtil {

    private static final int ROLE_SUPER_ADMIN = 1;

    public static boolean isOptBySAdmin(ChatRoomKickOutEvent event) {
        if (event == null || event.getExtension() == null) return false;
        Object role = event.getExtension().get(KickOutExtBean.KEY_ROLE);
        return role instanceof Number && ((Number) role).intValue() == ROLE_SUPER_ADMIN;
    }

    /**
     * A super admin kicking a member who is no room admin: kicks through the IM with extension,
     * and announces it. Returns false (nothing done) for anybody else.
     */
    public static boolean kickOutNormalUser(String account, String nick, Map<String, Object> extension) {
        if (!SuperAdminUtil.isSuperAdmin() || AvRoomDataManager.get().isRoomAdmin(account)) {
            return false;
        }
        long roomId = AvRoomDataManager.get().getRoomId();
        IMNetEaseManager.get().kickMemberFromRoomBySdk(roomId, AccountUtils.parseLong(account), extension)
                .flatMap(s -> IMNetEaseManager.get().sendChatRoomMessage(
                        SaAttachmentFactory.createBlackOrKickOutChatRoomMsg(account, nick, 2), false))
                .subscribe((message, throwable) -> {
                });
        return true;
    }

    /**
     * A super admin kicking a room admin: the admin is kicked out by the room's kick message, which
     * the admin's client obeys. Returns false (nothing done) for anybody else.
     */
    public static boolean kickOutRoomAdmin(String account, String nick) {
        if (!SuperAdminUtil.isSuperAdmin() || !AvRoomDataManager.get().isRoomAdmin(account)) {
            return false;
        }
        SaOpInfo info = SaAttachmentFactory.createInfo();
        info.setTargetUid(account);
        info.setTargetNick(nick);
        IMNetEaseManager.get().sendChatRoomMessage(
                SaAttachmentFactory.create(SaAttachmentFactory.SUB_KICK_OUT_ADMIN, info), false)
                .subscribe((message, throwable) -> {
                });
        return true;
    }
}
