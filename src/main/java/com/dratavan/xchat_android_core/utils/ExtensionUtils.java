/*
 * Puts the sender's UserInfo map, plus platformRole, into a message extension under the uid as a
 * String.
 */
package com.dratavan.xchat_android_core.utils;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.Map;

/**
 * 往聊天室消息扩展里放发送者资料：以账号为键（读取见 ExtensionUtil）
 */
public class ExtensionUtils {

    public static void setupExtension(Map<String, Object> ext, UserInfo userInfo) {
        Map<String, Object> info = userInfo.toMap(null, userInfo);
        info.put("platformRole", userInfo.getPlatformRole());
        // The key is the decimal uid, so ExtensionUtil.getExtension finds it when the account
        // passed in is that same string.
        ext.put(String.valueOf(userInfo.getUid()), info);
    }
}
