/*
 * Plays one clip at a time from a URL on a single shared MediaPlayer. play stops the current clip,
 * telling its listener onStopped, then prepares the new clip asynchronously. Each player callback
 * carries the listener it was set up with and does nothing once another clip has taken over. While
 * a clip plays, a main-looper task reports its position every 500 ms.
 */
package com.dratavan.erban.audio.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * The one player for voice clips (my voice, a user's voice, a history voice): plays a clip from its
 * URL and reports to the listener given with it. Starting a clip stops the one playing, whose
 * listener is told it stopped.
 */
public class AudioPlayerManager {
    private static final long PROGRESS_INTERVAL = 500;

    private static final class Helper {
        private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    }

    public static AudioPlayerManager getInstance() {
        return Helper.INSTANCE;
    }

    public static AudioPlayerManager get() {
        return Helper.INSTANCE;
    }

    /**
     * A main-looper handler, so progress reports reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private PlaybackListener listener;
    private boolean prepared;

    /**
     * Reschedules itself only while a listener is set and the clip plays, so a pause, stop or end
     * breaks the chain. A 1.2 s clip is reported at about 0, 500 and 1000 ms.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (listener != null && isPlaying()) {
                listener.onPlaying(player.getCurrentPosition());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private AudioPlayerManager() {
    }

    public void init() {
        if (player == null) {
            player = new MediaPlayer();
        }
    }

    public void play(String url, PlaybackListener playbackListener) {
        // stop runs before the new listener is stored, so onStopped goes to the previous caller.
        // Its player.reset also lets setDataSource be called again.
        stop();
        init();
        listener = playbackListener;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> onPrepared(playbackListener));
            player.setOnCompletionListener(mp -> onCompletion(playbackListener));
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                onError(playbackListener, "播放失败");
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // listener already equals playbackListener here, so onError passes its check and
            // reports the exception message.
            onError(playbackListener, e.getMessage());
        }
    }

    private void onPrepared(PlaybackListener playbackListener) {
        // A callback from an earlier clip arrives with a listener that is no longer current, and
        // it is dropped.
        if (listener != playbackListener) return;
        prepared = true;
        player.start();
        playbackListener.onPrepared();
        playbackListener.onStart();
        handler.post(progressTask);
    }

    private void onCompletion(PlaybackListener playbackListener) {
        if (listener != playbackListener) return;
        reset();
        playbackListener.onCompletion();
    }

    private void onError(PlaybackListener playbackListener, String message) {
        if (listener != playbackListener) return;
        reset();
        if (playbackListener != null) {
            playbackListener.onError(message);
        }
    }

    public boolean isPlaying() {
        // prepared keeps this false between play and onPrepared, before the player has started.
        return player != null && prepared && player.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTask);
        }
    }

    /**
     * Stops the clip playing; its listener gets onStopped.
     */
    public void stop() {
        // Read before reset, because reset clears the field.
        PlaybackListener old = listener;
        reset();
        if (old != null) {
            old.onStopped();
        }
    }

    public void stopPlay() {
        stop();
    }

    private void reset() {
        handler.removeCallbacks(progressTask);
        listener = null;
        prepared = false;
        if (player != null) {
            player.reset();
        }
    }

    /**
     * After release, a later play creates a new player through init.
     */
    public void release() {
        stop();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
