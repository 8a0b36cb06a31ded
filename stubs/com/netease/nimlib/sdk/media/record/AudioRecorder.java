// Stand-in for the NetEase IM SDK (no network, in memory): a voice recorder. There is no microphone
// here: it makes the recording's file and reports its length from the time between start and
// completion; a recording under a second fails, one reaching the limit is completed.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private static final long MIN_LENGTH_MS = 1000;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File file;
    private long startTime;
    private boolean recording;
    private final Runnable reachedMax = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                callback.onRecordReachedMaxTime(maxDuration * 1000);
                completeRecord(false);
            }
        }
    };

    /** maxDuration is in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    /**
     * No sound is recorded in this stub, so the file stays empty, unlike the SDK recorder, which
     * writes the microphone's audio to it.
     */
    public void startRecord() {
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "record_" + System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            file.createNewFile();
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        startTime = System.currentTimeMillis();
        recording = true;
        callback.onRecordStart(file, recordType);
        if (maxDuration > 0) {
            handler.postDelayed(reachedMax, maxDuration * 1000L);
        }
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(reachedMax);
        long length = System.currentTimeMillis() - startTime;
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (length < MIN_LENGTH_MS) {
            file.delete();
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(file, length, recordType);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Always 0 in this stub, unlike the SDK recorder, which reports the amplitude of the sound
     * being recorded.
     */
    public int getCurrentRecordMaxAmplitude() {
        return 0;
    }

    public void destroyAudioRecorder() {
        if (recording) {
            completeRecord(true);
        }
        handler.removeCallbacksAndMessages(null);
    }
}
