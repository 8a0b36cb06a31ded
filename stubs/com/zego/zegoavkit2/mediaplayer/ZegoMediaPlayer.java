// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the media player whose sound is mixed into the published stream. It keeps the file and the play
// position (by the clock), and reports start, pause, resume, stop and the end of the file (when
// its length can be read) to the callback on the main thread. Nothing is played.
package com.zego.zegoavkit2.mediaplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class ZegoMediaPlayer {
    public static final int PlayerTypeAux = 1;

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerCallback callback;
    private boolean ready;
    private String path;
    private boolean repeat;
    private long duration;
    private boolean playing;
    private long playedBefore;
    private long startedAt;
    private final Runnable end = this::onEnd;

    /**
     * The player type is ignored in this stub, unlike the SDK, where it chooses the kind of player
     * (PlayerTypeAux mixes the sound into the published stream).
     */
    public void init(int playerType) {
        ready = true;
    }

    public void uninit() {
        stop();
        ready = false;
    }

    public void setCallback(IZegoMediaPlayerCallback callback) {
        this.callback = callback;
    }

    public void start(String path, boolean repeat) {
        if (!ready) return;
        callbacks.removeCallbacks(end);
        if (TextUtils.isEmpty(path)) {
            post(() -> callback.onPlayError(-1));
            return;
        }
        this.path = path;
        this.repeat = repeat;
        duration = readDuration(path);
        playedBefore = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        post(() -> callback.onPlayStart());
        scheduleEnd();
    }

    public void pause() {
        if (path == null || !playing) return;
        playedBefore = getCurrentDuration();
        playing = false;
        callbacks.removeCallbacks(end);
        post(() -> callback.onPlayPause());
    }

    public void resume() {
        if (path == null || playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        post(() -> callback.onPlayResume());
        scheduleEnd();
    }

    public void stop() {
        callbacks.removeCallbacks(end);
        if (path == null) return;
        path = null;
        playing = false;
        post(() -> callback.onPlayStop());
    }

    public long getDuration() {
        return path == null ? 0 : duration;
    }

    public long getCurrentDuration() {
        if (path == null) return 0;
        long pos = playedBefore + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    /**
     * The volume is ignored in this stub, unlike the SDK's player, which sets its playback volume
     * from it.
     */
    public void setVolume(int volume) {
    }

    private void post(Runnable r) {
        callbacks.post(() -> {
            if (callback != null) r.run();
        });
    }

    private void scheduleEnd() {
        callbacks.removeCallbacks(end);
        if (playing && duration > 0) {
            callbacks.postDelayed(end, Math.max(0, duration - getCurrentDuration()));
        }
    }

    private void onEnd() {
        if (path == null) return;
        if (repeat) {
            playedBefore = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        path = null;
        playing = false;
        if (callback != null) callback.onPlayEnd();
    }

    private static long readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
