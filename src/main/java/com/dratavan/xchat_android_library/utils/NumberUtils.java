/*
 * Delegates to AccountUtils.parseLong, sharing its trimming and zero-on-failure rules.
 */
package com.dratavan.xchat_android_library.utils;

/**
 * uid 字符串转数字，无法解析时为 0
 */
public class NumberUtils {

    public static long parseUid(String uid) {
        return AccountUtils.parseLong(uid);
    }
}
