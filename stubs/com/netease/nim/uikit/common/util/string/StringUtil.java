// Stand-in for the NetEase IM UI kit: string helpers.
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().isEmpty();
    }

    /** The text without any whitespace. */
    public static String removeBlanks(String content) {
        return content == null ? null : content.replaceAll("\\s", "");
    }
}
