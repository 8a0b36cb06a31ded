// Stand-in for VAP (com.tencent.qgame.animplayer): an alpha-video animation view. The stand-in has no video
// decoder: it reads the file (or asset), reports the start, and reports the end after the video's duration
// (from its metadata), or a failure if the file cannot be read.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.IOException;

/**
 * Reads the duration from the metadata, calls onVideoConfigReady and onVideoStart, and posts one
 * runnable that completes after that many milliseconds; stopPlay, a new play or detaching cancels
 * it.
 */
public class AnimView extends FrameLayout {

    public static final int ERROR_FILE = 10007;

    private IAnimListener animListener;
    private boolean running;
    private final Runnable complete = this::onComplete;

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    /**
     * The scale type is ignored here; VAP uses it to fit the video to the view.
     */
    public void setScaleType(ScaleType scaleType) {
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (file == null || !file.canRead()) {
            fail("file can't read");
            return;
        }
        long duration = -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            duration = durationOf(retriever);
        } catch (RuntimeException e) {
            duration = -1;
        } finally {
            release(retriever);
        }
        play(duration);
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        long duration = -1;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try (AssetFileDescriptor fd = assetManager.openFd(assetsPath)) {
            try {
                retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                duration = durationOf(retriever);
            } catch (RuntimeException e) {
                duration = -1;
            }
        } catch (IOException e) {
            fail("asset can't read: " + assetsPath);
            return;
        } finally {
            release(retriever);
        }
        play(duration);
    }

    private static long durationOf(MediaMetadataRetriever retriever) {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return value == null ? -1 : Long.parseLong(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing to release
        }
    }

    private void play(long durationMs) {
        stopPlay();
        AnimConfig config = new AnimConfig();
        // A file with no readable duration completes at once here, where VAP reports an
        // undecodable file through onFailed.
        config.durationMs = Math.max(0, durationMs);
        if (animListener != null && !animListener.onVideoConfigReady(config)) {
            return;
        }
        running = true;
        if (animListener != null) {
            animListener.onVideoStart();
        }
        postDelayed(complete, config.durationMs);
    }

    private void onComplete() {
        running = false;
        if (animListener != null) {
            animListener.onVideoComplete();
            animListener.onVideoDestroy();
        }
    }

    private void fail(String message) {
        running = false;
        if (animListener != null) {
            animListener.onFailed(ERROR_FILE, message);
        }
    }

    public void stopPlay() {
        removeCallbacks(complete);
        if (running) {
            running = false;
            if (animListener != null) {
                animListener.onVideoDestroy();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
