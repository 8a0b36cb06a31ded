/*
 * Builds a string of length characters, each drawn uniformly by SecureRandom from 62 digits and
 * letters; length 0 gives "", and a negative length throws from the StringBuilder constructor.
 */
package com.dratavan.xchat_android_library.utils;

import java.security.SecureRandom;

/**
 * 随机串（请求签名的 nonce 等）
 */
public class RandomUtils {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
