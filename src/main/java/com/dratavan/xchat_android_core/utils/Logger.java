/*
 * Info logging under a caller-given tag.
 */
package com.dratavan.xchat_android_core.utils;

import android.util.Log;

public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
