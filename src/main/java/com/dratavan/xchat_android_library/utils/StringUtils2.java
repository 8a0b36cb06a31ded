/*
 * isEmpty treats null as empty but counts whitespace as content; newString passes null bytes
 * through as null.
 */
package com.dratavan.xchat_android_library.utils;

import java.nio.charset.Charset;

/**
 * 字符串判断
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String newString(byte[] bytes, Charset charset) {
        return bytes == null ? null : new String(bytes, charset);
    }
}
