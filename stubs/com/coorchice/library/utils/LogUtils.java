// Stand-in for SuperTextView's (com.coorchice.library) log helper: writes debug and error lines to logcat.
package com.coorchice.library.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "SuperTextView";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
