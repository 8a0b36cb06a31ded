/*
 * Debug logging under the fixed tag "LogUtils".
 */
package com.dratavan.xchat_android_core.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        // String.valueOf turns a null msg into "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
