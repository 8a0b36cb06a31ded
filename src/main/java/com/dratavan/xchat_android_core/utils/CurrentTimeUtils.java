package com.dratavan.xchat_android_core.utils;

/**
 * 当前时间（毫秒）
 */
public class CurrentTimeUtils {

    /**
     * Central place to read the clock in milliseconds.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
