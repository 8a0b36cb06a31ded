/*
 * HeartAnimation subclass that passes its config up and creates a Handler bound to the main
 * thread's Looper. Its counter starts at zero.
 */
package com.dratavan.xchat_android_library.anim;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public class HeartAnimator extends HeartAnimation {

    private final AtomicInteger counter = new AtomicInteger(0);

    private Handler handler;

    public HeartAnimator(HeartAnimConfig config) {
        super(config);
        handler = new Handler(Looper.getMainLooper());
    }
}
