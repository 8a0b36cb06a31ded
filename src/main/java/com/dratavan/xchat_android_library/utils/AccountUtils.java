/*
 * Every parser funnels into parseLong or parseInteger, which trim whitespace and return 0 for
 * null, empty, non-numeric or out-of-range text, so 0 doubles as "no account".
 */
package com.dratavan.xchat_android_library.utils;

import android.text.TextUtils;

/**
 * 账号（IM 账号即 uid 的字符串）与数字之间的转换；无法解析时得到 0
 */
public class AccountUtils {

    public static long toLong(String value) {
        return parseLong(value);
    }

    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // " 123 " gives 123, while "12a" or "99999999999999999999" throw NumberFormatException
            // and give 0.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseUid(String account) {
        return parseLong(account);
    }

    public static long accountToUid(String account) {
        return parseLong(account);
    }

    public static String encodeAccount(String account) {
        // Returns the account unchanged, mapping null to "".
        return account == null ? "" : account;
    }

    public static int toInt(String value) {
        return parseInteger(value);
    }

    public static int toInteger(String value) {
        return parseInteger(value);
    }

    public static int parseInteger(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
