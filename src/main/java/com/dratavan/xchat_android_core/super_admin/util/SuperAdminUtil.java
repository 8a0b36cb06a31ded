/*
 * Decides whether a user is a super admin. The logged-in user is checked through the cached login
 * user info, while room members and message senders count when platformRole in their extension map
 * is 1.
 */
package com.dratavan.xchat_android_core.super_admin.util;

import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;

import java.util.Map;

/**
 * A super admin is a user whose platformRole is 1: in the logged-in user's info, and in the room
 * extension (keyed by the account) that members and messages carry.
 */
public class SuperAdminUtil {

    public static boolean isSuperAdmin() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        return userInfo != null && userInfo.isSuperAdmin();
    }

    public static boolean isSuperAdmin(ChatRoomMember member) {
        if (member == null) return false;
        return isPlatformRole(member.getExtension(), member.getAccount());
    }

    public static boolean isSuperAdmin(ChatRoomMessage message) {
        if (message == null) return false;
        ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
        if (extension == null) return false;
        return isPlatformRole(extension.getSenderExtension(), message.getFromAccount());
    }

    /**
     * If the extension holds a map under the account, platformRole is read from that map,
     * otherwise from the extension itself: {"123": {"platformRole": 1}} with account 123 and
     * {"platformRole": 1} both give true. Any Number whose intValue is 1 counts, while the string
     * "1" does not.
     */
    @SuppressWarnings("unchecked")
    private static boolean isPlatformRole(Map<String, Object> extension, String account) {
        if (extension == null) return false;
        Object user = account == null ? null : extension.get(account);
        Map<String, Object> map = user instanceof Map ? (Map<String, Object>) user : extension;
        Object role = map.get("platformRole");
        return role instanceof Number && ((Number) role).intValue() == 1;
    }
}
