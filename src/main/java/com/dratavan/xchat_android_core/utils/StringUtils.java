/*
 * Null-tolerant string checks, decimal parsing that falls back to a default on bad input, and
 * nickname truncation to NICK_MAX_LENGTH characters followed by "...".
 */
package com.dratavan.xchat_android_core.utils;

/**
 * 字符串判断与数字解析；无法解析时取默认值（未给出时为 0）
 */
public class StringUtils {

    /** 昵称最多显示的字数，超出部分显示为 "..." */
    public static final int NICK_MAX_LENGTH = 8;

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        // trim removes leading and trailing characters up to the space code, so text made only of
        // tabs and newlines also counts as blank.
        return str == null || str.toString().trim().isEmpty();
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int defValue) {
        if (str == null) return defValue;
        try {
            // Surrounding whitespace is ignored, so " 42 " gives 42; "4.2", "" or a value beyond
            // the int range throws NumberFormatException and yields defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long toLong(String str) {
        return toLong(str, 0L);
    }

    public static long toLong(String str, long defValue) {
        if (str == null) return defValue;
        try {
            // Same rules as toInt but with the long range, so "3000000000" parses here though
            // toInt returns its default for it.
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static String formatNick(String nick) {
        if (nick == null) return "";
        // Example: a 10-character nick keeps its first 8 characters and becomes 11 with "..."; an
        // 8-character nick is returned unchanged.
        if (nick.length() > NICK_MAX_LENGTH) {
            return nick.substring(0, NICK_MAX_LENGTH) + "...";
        }
        return nick;
    }
}
