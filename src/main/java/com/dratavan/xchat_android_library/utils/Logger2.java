/*
 * Debug logging under one fixed tag; String.valueOf lets a null message log as the text "null".
 */
package com.dratavan.xchat_android_library.utils;

import android.util.Log;

public class Logger2 {

    private static final String TAG = "Logger2";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
