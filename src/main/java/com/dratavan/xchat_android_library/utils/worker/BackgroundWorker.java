/*
 * Runs posted jobs one at a time on a single named background thread that has its own looper.
 */
package com.dratavan.xchat_android_library.utils.worker;

import android.os.HandlerThread;
import android.os.Looper;

import com.dratavan.xchat_android_library.utils.LooperHandler;

public final class BackgroundWorker {

    private HandlerThread thread;
    private Looper looper;
    private LooperHandler handler;

    public BackgroundWorker(String name) {
        thread = new HandlerThread(name);
        // The thread must be started before getLooper is called, since getLooper waits until the
        // looper exists.
        thread.start();
        looper = thread.getLooper();
        handler = new LooperHandler(looper);
    }
    
    public void post(Runnable job) {
        // Removing the job first keeps one Runnable instance from being queued twice, and posting
        // it again moves it to the end of the queue.
        handler.removeCallbacks(job);
        handler.post(job);
    }
}
