package com.dratavan.erban.audio.recorder;

/**
 * What the shared voice player reports about the clip it plays for one caller.
 */
public interface PlaybackListener {

    /**
     * The clip is loaded and starts playing.
     */
    void onPrepared();

    /**
     * The playing position, in milliseconds, while the clip plays.
     */
    void onPlaying(long position);

    void onCompletion();

    void onError(String message);

    /**
     * Playback has started (right after onPrepared).
     */
    default void onStart() {
    }

    /**
     * The clip was stopped before its end (another clip started, or stop was called).
     */
    default void onStopped() {
    }
}
