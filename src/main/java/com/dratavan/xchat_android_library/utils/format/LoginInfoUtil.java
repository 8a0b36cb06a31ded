package com.dratavan.xchat_android_library.utils.format;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * IM 登录信息的日志描述；token 只显示长度
 */
public class LoginInfoUtil {

    public static String describe(LoginInfo info) {
        if (info == null) return "null";
        String token = info.getToken();
        return "{account=" + info.getAccount()
                + ", token(" + (token == null ? 0 : token.length()) + ")"
                + ", appKey=" + info.getAppKey() + "}";
    }
}
