package com.dratavan.erban.audio.view;

import android.content.Intent;

import com.dratavan.xchat_android_core.audio.bean.VoiceCardInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The record-voice screen as its presenter drives it. Record states: 0 ready, 1 recording,
 * 2 finished.
 */
public interface RecordingVoiceView extends Presenter {
    /**
     * The prompt card on top of the stack, or null when there is none.
     */
    Long getCurrentCardId();

    /**
     * The voice being recorded again, or null for a new voice.
     */
    Long getVoiceId();

    void addCardList(List<VoiceCardInfo> cardInfoList);

    void onVolumeChanged(double volume);

    void updateUiState(int recordStatus);

    void startTimer();

    void stopTimer();

    void showRecordTime(int seconds);

    void startRecordingWave();

    void stopVoiceWave();

    void setPlayState(boolean on);

    void showRoomExitDialog();

    void showSaveDialog();

    void showWaitingDialogOnUi();

    void dismissDialogOnUi();

    void finishWithResult(Intent intent);
}
