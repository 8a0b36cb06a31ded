/*
 * Writes one account-related boolean flag to the app's shared preferences through
 * SharedPreferenceUtils, under one fixed key.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

/**
 * 账号相关的本地标记（存于应用通用的 SharedPreferences）
 */
public class PreferencesUtils {

    private static final String KEY_FIRST_QQ = "key_first_qq";

    /** 下次 QQ 登录是否算首次登录 */
    public static void setFristQQ(boolean first) {
        SharedPreferenceUtils.put(KEY_FIRST_QQ, first);
    }
}
