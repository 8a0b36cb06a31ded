/*
 * Drives the record-voice screen through its states. The center button starts, stops and then
 * saves; the left button throws a finished recording away; the right button plays it back. The
 * recorder callback moves a take to finished, or back to ready on failure or cancel, and a
 * main-thread handler polls the volume while recording. Saving uploads the file, then stores it
 * with the current card and, unless voiceGone, the id of the voice being recorded again. The
 * screen must call onActivityPause and onActivityDestroy so that playback, polling and the
 * recorder stop.
 */
package com.dratavan.erban.audio.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dratavan.erban.audio.view.RecordingVoiceView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.audio.AudioModel;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.audio.bean.UserVoiceInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

/**
 * Records a voice of up to 60 seconds on the record-voice screen, lets it be listened to or recorded
 * again, and saves it (uploaded, then stored as my voice). States: 0 ready, 1 recording,
 * 2 finished.
 */
public class RecordingVoicePresenter extends BaseMvpPresenter<RecordingVoiceView> {
    /**
     * Keys of the result intent that a successful save finishes with.
     */
    public static final String EXTRA_VOICE_URL = "voice_url";
    public static final String EXTRA_VOICE_LENGTH = "voice_length";

    private static final int STATE_READY = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_FINISHED = 2;
    /**
     * Number of prompt cards asked for in loadVoiceCards.
     */
    private static final int CARD_PAGE_SIZE = 10;
    /**
     * The volume is read every 100 ms, ten times a second, while recording.
     */
    private static final long VOLUME_INTERVAL = 100;

    /**
     * Bound to the main looper, so the volume task runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int recordState = STATE_READY;
    private AudioRecorder audioRecorder;
    private AudioPlayer audioPlayer;
    private File audioFile;
    private int audioSeconds;
    /**
     * True once my voices are loaded and the voice to record again is no longer among them: the
     * recording is then saved as a new voice.
     */
    private boolean voiceGone;

    /**
     * Reposts itself while the state is recording and a recorder exists; once either no longer
     * holds, the next run ends the chain.
     */
    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (recordState == STATE_RECORDING && audioRecorder != null) {
                if (mMvpView != null) {
                    mMvpView.onVolumeChanged(audioRecorder.getCurrentRecordMaxAmplitude());
                }
                handler.postDelayed(this, VOLUME_INTERVAL);
            }
        }
    };

    private final IAudioRecordCallback recordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
        }

        @Override
        public void onRecordStart(File file, RecordType recordType) {
        }

        @Override
        public void onRecordSuccess(File file, long audioLength, RecordType recordType) {
            audioFile = file;
            // audioLength is in milliseconds and is rounded to whole seconds, with a minimum of 1:
            // 1499 gives 1, 1500 gives 2, and 300 gives 1.
            audioSeconds = (int) Math.max(1, Math.round(audioLength / 1000.0));
            recordState = STATE_FINISHED;
            handler.removeCallbacks(volumeTask);
            if (mMvpView == null) return;
            mMvpView.stopTimer();
            mMvpView.stopVoiceWave();
            mMvpView.updateUiState(STATE_FINISHED);
            mMvpView.showRecordTime(audioSeconds);
        }

        @Override
        public void onRecordFail() {
            ToastUtils.show("录音失败");
            resetToReady();
        }

        @Override
        public void onRecordCancel() {
            resetToReady();
        }

        @Override
        public void onRecordReachedMaxTime(int maxTime) {
            // Reaching the time limit ends the take the same way the stop button does.
            stopRecording();
        }
    };

    private final OnPlayListener playListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onCompletion() {
            showPlayState(false);
        }

        @Override
        public void onInterrupt() {
            showPlayState(false);
        }

        @Override
        public void onError(String error) {
            showPlayState(false);
        }

        @Override
        public void onPlaying(long curPosition) {
        }
    };

    public void loadVoiceInfo() {
        // Runs only when the screen names a voice to record again; the id is unboxed to long for
        // the comparison.
        if (mMvpView == null || mMvpView.getVoiceId() == null) return;
        long voiceId = mMvpView.getVoiceId();
        AudioModel.get().getMyVoiceList(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe((voiceList, throwable) -> {
                    // A failed load leaves voiceGone false, so the save still names that voice.
                    // For example, id 7 missing from voices 3 and 5 sets voiceGone to true, and
                    // the save then sends no id.
                    if (voiceList == null) return;
                    boolean found = false;
                    for (UserVoiceInfo info : voiceList) {
                        if (info.getId() == voiceId) {
                            found = true;
                        }
                    }
                    voiceGone = !found;
                });
    }

    public void loadVoiceCards() {
        AudioModel.get().getVoiceCards(AuthModel.get().getCurrentUid(), CARD_PAGE_SIZE)
                .compose(bindToLifecycle())
                .subscribe((cards, throwable) -> {
                    // A failed card load is dropped with no message.
                    if (cards != null && mMvpView != null) {
                        mMvpView.addCardList(cards);
                    }
                });
    }

    public void onRecordCenterClick() {
        // The center button moves forward one state: ready starts, recording stops, finished
        // saves.
        switch (recordState) {
            case STATE_READY:
                startRecording();
                break;
            case STATE_RECORDING:
                stopRecording();
                break;
            case STATE_FINISHED:
                saveVoice();
                break;
            default:
                break;
        }
    }

    /**
     * Records again: the finished recording is thrown away.
     */
    public void onRecordLeftClick() {
        if (recordState != STATE_FINISHED) return;
        // stopPlay runs while the state is still finished, so the view's play state is switched
        // off before the reset.
        stopPlay();
        if (audioFile != null) {
            audioFile.delete();
            audioFile = null;
        }
        resetToReady();
    }

    /**
     * Listens to the finished recording, or stops listening.
     */
    public void onRecordRightClick() {
        if (recordState != STATE_FINISHED || audioFile == null) return;
        // Tapping during playback stops it. The player is made once with the app context and
        // reused, and its source is set again for each play.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            stopPlay();
            return;
        }
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(BasicConfig.INSTANCE.getAppContext());
        }
        audioPlayer.setOnPlayListener(playListener);
        audioPlayer.setDataSource(audioFile.getAbsolutePath());
        audioPlayer.start(android.media.AudioManager.STREAM_MUSIC);
        showPlayState(true);
    }

    public void onRecordTimeLimit() {
        stopRecording();
    }

    /**
     * Leaving while recording or with an unsaved recording asks first.
     */
    public void onBackClick() {
        if (mMvpView == null) return;
        // With nothing recorded, the screen closes with no result; otherwise the view asks whether
        // to save.
        if (recordState == STATE_READY) {
            mMvpView.finishWithResult(null);
        } else {
            mMvpView.showSaveDialog();
        }
    }

    public void onActivityPause() {
        stopPlay();
    }

    public void onActivityDestroy() {
        // Removing every pending handler task stops the volume polling before the recorder goes
        // away.
        handler.removeCallbacksAndMessages(null);
        stopPlay();
        if (audioRecorder != null) {
            if (audioRecorder.isRecording()) {
                // A take that is still running is ended with true, unlike stopRecording's false,
                // before the recorder is destroyed.
                audioRecorder.completeRecord(true);
            }
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
    }

    private void startRecording() {
        if (mMvpView == null) return;
        // A room holds the microphone: it must be left before recording.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            mMvpView.showRoomExitDialog();
            return;
        }
        // The recorder is made once, writes AAC, is bounded by
        // AudioPlayAndRecordManager.MAX_RECORD_SECONDS, and is reused for later takes.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(BasicConfig.INSTANCE.getAppContext(), RecordType.AAC,
                    AudioPlayAndRecordManager.MAX_RECORD_SECONDS, recordCallback);
        }
        // The state turns to recording before the volume task is posted, because that task ends at
        // once in any other state.
        recordState = STATE_RECORDING;
        audioRecorder.startRecord();
        mMvpView.updateUiState(STATE_RECORDING);
        mMvpView.startTimer();
        mMvpView.startRecordingWave();
        handler.post(volumeTask);
    }

    private void stopRecording() {
        // Does nothing unless a take is running; the finished state is set only in
        // onRecordSuccess, not here.
        if (recordState != STATE_RECORDING || audioRecorder == null) return;
        handler.removeCallbacks(volumeTask);
        audioRecorder.completeRecord(false);
    }

    private void saveVoice() {
        if (mMvpView == null || audioFile == null) return;
        stopPlay();
        mMvpView.showWaitingDialogOnUi();
        // voiceId is null when the voice to record again is no longer among my voices, so a new
        // voice is stored instead. seconds is copied so that the later callback uses the length
        // from the moment of the tap.
        Long voiceId = voiceGone ? null : mMvpView.getVoiceId();
        Long cardId = mMvpView.getCurrentCardId();
        int seconds = audioSeconds;
        // The upload's url feeds the save call; a failure in either step reaches the subscriber as
        // throwable and is shown as a toast.
        FileModel.get().uploadFile(audioFile)
                .flatMap(url -> AudioModel.get().saveVoice(AuthModel.get().getCurrentUid(), voiceId, cardId, url, seconds))
                .compose(bindToLifecycle())
                .subscribe((voiceInfo, throwable) -> {
                    if (mMvpView == null) return;
                    mMvpView.dismissDialogOnUi();
                    if (throwable != null) {
                        ToastUtils.show(throwable.getMessage());
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_VOICE_URL, voiceInfo.getVoiceUrl());
                    intent.putExtra(EXTRA_VOICE_LENGTH, voiceInfo.getVoiceLength());
                    mMvpView.finishWithResult(intent);
                });
    }

    private void stopPlay() {
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        // The view is told playback is off even when nothing was playing; showPlayState ignores
        // this outside the finished state.
        showPlayState(false);
    }

    private void showPlayState(boolean on) {
        // The play state shows only in the finished state, so player events that arrive after a
        // reset change nothing.
        if (mMvpView != null && recordState == STATE_FINISHED) {
            mMvpView.setPlayState(on);
        }
    }

    private void resetToReady() {
        handler.removeCallbacks(volumeTask);
        // State and length are reset before the view check, so the presenter is ready again even
        // when no view is attached.
        recordState = STATE_READY;
        audioSeconds = 0;
        if (mMvpView == null) return;
        mMvpView.stopTimer();
        mMvpView.stopVoiceWave();
        mMvpView.updateUiState(STATE_READY);
    }
}
