/*
 * Current display width in pixels from the context's resources.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

public class ScreenWidthUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
