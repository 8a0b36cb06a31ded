/*
 * Handler bound to a caller-chosen Looper, adding no behavior of its own.
 */
package com.dratavan.xchat_android_library.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在给定 Looper 上运行的 Handler
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
