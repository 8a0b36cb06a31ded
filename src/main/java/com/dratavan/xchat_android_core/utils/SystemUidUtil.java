/*
 * Decides whether a uid is the customer-service account named in the cached start-up info; the
 * long overload goes through the string form.
 */
package com.dratavan.xchat_android_core.utils;

import android.text.TextUtils;

import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;

/**
 * 系统账号（启动配置里的官方客服账号）判断：系统账号不能进个人页、不受私聊限制、不能拉黑
 */
public class SystemUidUtil {

    public static boolean isSysUid(String uid) {
        if (TextUtils.isEmpty(uid)) return false;
        InitInfo initInfo = DemoCache.readInitInfo();
        // With no cached start-up info the answer is false; the match is an exact string
        // comparison with getCustomerUid.
        return initInfo != null && uid.equals(initInfo.getCustomerUid());
    }

    public static boolean isSysUid(long uid) {
        // The number is written in decimal, so 123 is compared as "123" and 0 as "0" rather than
        // treated as empty.
        return isSysUid(String.valueOf(uid));
    }
}
