/*
 * Keeps at most one SDK AudioPlayer and one AudioRecorder in a lazily created singleton, so
 * recording and preview playback share them. Callers first get these objects through the two
 * getters, which create them on first use; until then the start and stop methods do nothing.
 * release() stops playback, destroys the recorder and clears both fields, so the next getter call
 * builds fresh instances.
 */
package com.dratavan.xchat_android_core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * 录一段声音（AAC，最长 MAX_RECORD_SECONDS 秒）并试听；同一时间只有一个录音器和一个播放器
 */
public class AudioPlayAndRecordManager {
    public static final int MAX_RECORD_SECONDS = 60;

    private AudioPlayer audioPlayer;
    private AudioRecorder audioRecorder;

    private static final class Helper {
        private static final AudioPlayAndRecordManager INSTANCE = new AudioPlayAndRecordManager();
    }

    public static AudioPlayAndRecordManager getInstance() {
        return Helper.INSTANCE;
    }

    private AudioPlayAndRecordManager() {
    }

    /**
     * @param context 为 null 时用应用的 context
     */
    public AudioPlayer getAudioPlayer(Context context, OnPlayListener listener) {
        // Only the first call uses context. Later calls keep the existing player and just replace
        // its listener, so only the most recent listener receives playback events.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(context != null ? context : BasicConfig.INSTANCE.getAppContext(), null, listener);
        } else {
            audioPlayer.setOnPlayListener(listener);
        }
        return audioPlayer;
    }

    public AudioRecorder getAudioRecorder(Context context, IAudioRecordCallback callback) {
        // Unlike the player, an existing recorder is returned unchanged, and the context and
        // callback of later calls are ignored until release() clears it.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(context, RecordType.AAC, MAX_RECORD_SECONDS, callback);
        }
        return audioRecorder;
    }

    public void startRecord() {
        if (audioRecorder != null) audioRecorder.startRecord();
    }

    /**
     * @param cancel true 丢弃这段录音，false 完成录音并回调结果
     */
    public void stopRecord(boolean cancel) {
        if (audioRecorder != null) audioRecorder.completeRecord(cancel);
    }

    public void play() {
        // Plays on the music stream, so the device's media volume applies.
        if (audioPlayer != null) audioPlayer.start(AudioManager.STREAM_MUSIC);
    }

    public void stopPlay() {
        if (audioPlayer != null) audioPlayer.stop();
    }

    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    public void release() {
        stopPlay();
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
        audioPlayer = null;
        audioRecorder = null;
    }
}
