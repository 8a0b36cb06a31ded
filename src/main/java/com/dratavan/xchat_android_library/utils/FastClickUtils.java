/*
 * One static timestamp throttles clicks for every caller; elapsedRealtime keeps wall-clock changes
 * out.
 */
package com.dratavan.xchat_android_library.utils;

import android.os.SystemClock;

/**
 * 防连点：距上次被放行的点击不足 interval 毫秒时为快速点击
 */
public class FastClickUtils {

    private static long lastClickTime;

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Zero means nothing passed yet; blocked clicks keep the timestamp, so the wait counts
        // from the last passed click.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
