/*
 * Rounds dp to px by adding 0.5 before truncating; the one-argument form uses system resources,
 * the two-argument form the context's own.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 按系统屏幕密度换算 dp 与像素
 */
public class ScreenUtil {

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
