// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the sound-level monitor. While started it reports the local capture (nothing is captured here,
// so its level is 0) one cycle after capture starts; with no remote streams there are no levels of
// streams played.
package com.zego.zegoavkit2.soundlevel;

import android.os.Handler;
import android.os.Looper;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private IZegoSoundLevelCallback callback;
    private int cycle = 200;
    private boolean started;

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public boolean setCycle(int ms) {
        if (ms < 100 || ms > 3000) return false;
        cycle = ms;
        return true;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        callbacks.removeCallbacksAndMessages(null);
        return true;
    }

    /**
     * Called by the room when the local capture starts or stops.
     */
    public void onCaptureChanged(boolean capturing) {
        callbacks.removeCallbacksAndMessages(null);
        if (!started || !capturing) return;
        callbacks.postDelayed(() -> {
            if (callback != null && started) {
                callback.onCaptureSoundLevelUpdate(new ZegoSoundLevelInfo());
            }
        }, cycle);
    }
}
