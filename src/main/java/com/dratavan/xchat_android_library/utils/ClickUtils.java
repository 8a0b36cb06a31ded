/*
 * Both methods delegate to FastClickUtils, so a click passed here also blocks clicks checked there
 * within the interval, and the other way round.
 */
package com.dratavan.xchat_android_library.utils;

/**
 * 防连点，与 {@link FastClickUtils} 共用同一个上次点击时间
 */
public class ClickUtils {

    public static boolean isFastClick(long interval) {
        return FastClickUtils.isFastClick(interval);
    }

    public static boolean isFastDoubleClick(long interval) {
        return FastClickUtils.isFastClick(interval);
    }
}
