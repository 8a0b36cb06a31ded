// Stand-in for the NetEase IM SDK (no network, in memory): a voice player. There is no speaker
// here: playing a file reports it prepared, playing and then complete.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private OnPlayListener listener;
    private boolean playing;

    public AudioPlayer(Context context) {
        this(context, null, null);
    }

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /**
     * The audio stream type is ignored and no sound plays in this stub, unlike the SDK player,
     * which plays the file on that stream.
     */
    public void start(int audioStreamType) {
        if (path == null) {
            if (listener != null) {
                listener.onError("no data source");
            }
            return;
        }
        playing = true;
        if (listener != null) {
            listener.onPrepared();
            listener.onPlaying(0);
        }
        handler.post(() -> {
            if (playing) {
                playing = false;
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
    }

    public void stop() {
        if (playing) {
            playing = false;
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
