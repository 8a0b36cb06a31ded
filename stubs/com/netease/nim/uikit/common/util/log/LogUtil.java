// Stand-in for the NetEase IM UI kit: debug logging of any value.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "NimUIKit";

    public static void print(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void print(String prefix, Object value) {
        Log.d(TAG, prefix + value);
    }
}
