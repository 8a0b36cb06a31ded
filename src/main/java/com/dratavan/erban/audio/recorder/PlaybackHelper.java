package com.dratavan.erban.audio.recorder;

/**
 * Helpers for playback listeners.
 */
public final class PlaybackHelper {

    private PlaybackHelper() {
    }

    /**
     * A clip stopped before its end ends for the listener like one that played to the end, so the
     * screen shows it as no longer playing.
     */
    public static void notifyStopped(PlaybackListener listener) {
        if (listener != null) {
            listener.onCompletion();
        }
    }
}
