package com.dratavan.erban.utils;

/**
 * Makes nicknames and titles safe to show: characters that break a line of text (line breaks,
 * control and format characters) are replaced; null becomes an empty string.
 */
public final class NickFormatter {

    private static final String INVALID_CHAR_REGEX = "[\\p{Cntrl}\\p{Cf}\\u2028\\u2029]";

    private NickFormatter() {
    }

    public static String getInvalidCharRegex() {
        return INVALID_CHAR_REGEX;
    }

    public static String format(String nick) {
        if (nick == null) {
            return "";
        }
        return nick.replaceAll(INVALID_CHAR_REGEX, "?");
    }
}
