/*
 * Screen for recording a short voice clip, replaying it, and saving it as the user's profile
 * voice. Holding the record button starts the shared recorder, and releasing it stops it; the
 * recorder callback then moves recordState through 0→1→2 and updateViewState redraws the controls
 * for each state. A chronometer tick listener counts seconds and stops recording once the count
 * passes 10. Save uploads the file, writes the returned URL and duration into the user info, then
 * finishes with both as result extras. The player and recorder come from the shared
 * AudioPlayAndRecordManager and are released in onDestroy.
 */
package com.dratavan.erban.audio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityAudiorecordBinding;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.io.File;

@ViewLayout(R.layout.activity_audiorecord)
public class AudioRecordActivity extends BaseBindingActivity<ActivityAudiorecordBinding> {
    private static final String TAG = "AudioRecordActivity";
    /**
     * Length of the last successful recording in whole seconds, sent both to the profile update
     * and back in the result intent.
     */
    private int audioDuration;
    /******* 录制音频 ********/
    // 录音状态
    private int recordState = 0; //  0初始状态 1录制中 2录制完成
    private AudioPlayAndRecordManager playRecordManager;
    private String audioUrl;

    private AudioPlayer audioPlayer;

    private File audioFile;
    // 音频录制 提供音频录制的功能
    private AudioRecorder audioRecorder;
    /**
     * Only success, failure and cancel change recordState; the ready, start and max-time callbacks
     * just log or toast.
     */
    IAudioRecordCallback recordCallback = new IAudioRecordCallback() {
        @Override
        public void onRecordReady() {
            Log.d(TAG, "onRecordReady");
        }

        @Override
        public void onRecordStart(File file, RecordType recordType) {
            Log.d(TAG, "onRecordStart : " + file.getPath() + "type: " + recordType.name());
        }

        @Override
        public void onRecordSuccess(File file, long lenth, RecordType recordType) {
            // The recorder reports milliseconds; rounding to the nearest second turns e.g. 4600 ms
            // into 5 and 4400 ms into 4.
            audioDuration = (int) Math.round(lenth / 1000.0);
            Log.d(TAG, "onRecordSuccess : " + file.getPath() + "lenth  ：" + audioDuration + "type : " + recordType.name());
            toast("录制完成");
            // 录制成功
            audioFile = file;
            recordState = 2;
            updateViewState(recordState);
        }

        @Override
        public void onRecordFail() {
            Log.d(TAG, "onRecordFail");
            toast("录制失败,录音时间过短");
            // A failed recording returns to the initial state, so the user can hold the button
            // again without pressing retry.
            recordState = 0;
            updateViewState(recordState);
        }

        @Override
        public void onRecordCancel() {
            Log.d(TAG, "onRecordCancel");
            recordState = 0;
            updateViewState(recordState);
        }

        @Override
        public void onRecordReachedMaxTime(int time) {
            Log.d(TAG, "onRecordReachedMaxTime");
            toast("录音时间过长");
        }
    };

    /******************播放********************/

    OnPlayListener playListener = new OnPlayListener() {
        // The callbacks keep the try-listen icon in sync: the pause icon while prepared or
        // playing, the play icon after completion, interruption or error.
        @Override
        public void onPrepared() {
            Log.d(TAG, "onPrepared");
            mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen_pause);
        }

        @Override
        public void onCompletion() {
            Log.d(TAG, "onCompletion");
            mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen);
        }

        @Override
        public void onInterrupt() {
            Log.d(TAG, "onInterrupt");
            mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen);
        }

        @Override
        public void onError(String error) {
            Log.d(TAG, "onError :" + error);
            mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen);
        }

        @Override
        public void onPlaying(long l) {
            Log.d(TAG, "onPlaying :" + l);
            mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen_pause);
        }
    };

    @Override
    protected void init() {
        // The player is obtained once, with playListener attached; later playback only changes its
        // data source.
        playRecordManager = AudioPlayAndRecordManager.getInstance();
        audioPlayer = playRecordManager.getAudioPlayer(null, playListener);

        bindListeners();
    }


    /**
     * Receives both outcomes of the upload Single: a non-null throwable means failure, otherwise
     * url holds the uploaded file location.
     */
    private void onUploadResult(String url, Throwable throwable) throws Exception {
        if (throwable != null) {
            onUploadFail();
        } else {
            onUpload(url);
        }
    }


    private boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN is what makes the view keep receiving this gesture, so
            // the matching ACTION_UP reaches this listener.
            case MotionEvent.ACTION_DOWN:
                // While the user is in a voice room, recording does not start; the dialog only
                // offers to leave the room, and the user must press again afterwards.
                if(AvRoomDataManager.get().mCurrentRoomInfo != null) {
                    getDialogManager().showOkCancelDialog("当前正在房间无法录音，是否关闭房间？", true, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            //结束语音房
                            AvRoomModel.get().exitRoom(null);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    return true;
                }else {
                    startRecording();
                    return true;
                }
            case MotionEvent.ACTION_UP:
                // Releasing the button ends recording; the outcome arrives later through
                // recordCallback (success moves to state 2, failure or cancel back to 0).
                playRecordManager.stopRecord(false);
                return true;
        }
        return false;
    }


    private void onBackClick(View v) {
        finish();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retry_record:
                //重试
                recordState = 0;
                updateViewState(recordState);
                if (audioRecorder != null) {
                    audioRecorder.destroyAudioRecorder();
                    audioRecorder = null;
                }
                break;
            case R.id.iv_try_listen:
                // 试听
                if (!playRecordManager.isPlaying()) {
                    if (audioFile != null && audioFile.exists()) {
                        LogUtils2.log(TAG, "play audioFilePath: " + audioFile.getPath());
                        audioPlayer.setDataSource(audioFile.getPath());
                        playRecordManager.play();
                        mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen_pause);
                    }
                } else {
                    playRecordManager.stopPlay();
                    mBinding.ivTryListen.setImageResource(R.drawable.icon_try_listen);
                }

                break;
            case R.id.iv_record_save:
                //上传
                if (audioFile != null) {
                    Log.i("result_url", "upload before:" + audioFile.getAbsolutePath());
                    getDialogManager().showProgressDialog(AudioRecordActivity.this, "请稍后...");
                    FileModel.get().uploadFile(audioFile.getAbsolutePath())
                            .compose(bindToLifecycle())
                            .subscribe(this::onUploadResult);
                }
                break;
        }
    }


    /**
     * Callers read the uploaded URL from "AUDIO_FILE" and the length in seconds from "AUDIO_DURA";
     * this runs only after the profile update succeeded.
     */
    private void finishWithResult() {
        recordState = 0;
        updateViewState(recordState);
        getDialogManager().dismissDialog();

        Intent intent = new Intent();
        intent.putExtra("AUDIO_FILE", audioUrl);
        intent.putExtra("AUDIO_DURA", audioDuration);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showUploadError(String error) {
        toast(error);
        getDialogManager().dismissDialog();
    }


    private void bindListeners() {
        mBinding.rlPic.setOnClickListener(this);
        mBinding.ivTryListen.setOnClickListener(this);
        mBinding.ivRecordSave.setOnClickListener(this);
        mBinding.ivRetryRecord.setOnClickListener(this);
        mBinding.ivRecord.setOnTouchListener(this::onRecordTouch);
        mBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Any state other than 0, 1 or 2 leaves the views unchanged.
     */
    private void updateViewState(int state) {
        if (state == 0) {
            mBinding.ivRecord.setImageResource(R.drawable.icon_record);
            mBinding.ivRecord.setVisibility(View.VISIBLE);
            mBinding.ivRetryRecord.setVisibility(View.GONE);
            mBinding.tvPublishMomentImg.setVisibility(View.VISIBLE);
            mBinding.tvPublishMomentImg.setText("长按录音");
            mBinding.chronometer.setVisibility(View.INVISIBLE);
            mBinding.ivRecordSave.setVisibility(View.GONE);
            mBinding.ivTryListen.setVisibility(View.GONE);
        } else if (state == 1) {
            mBinding.ivRecord.setImageResource(R.drawable.icon_recording);
            mBinding.ivRecord.setVisibility(View.VISIBLE);
            mBinding.ivRetryRecord.setVisibility(View.GONE);
            mBinding.tvPublishMomentImg.setVisibility(View.VISIBLE);
            mBinding.tvPublishMomentImg.setText("录制中");
            mBinding.chronometer.setVisibility(View.VISIBLE);
            mBinding.ivRecordSave.setVisibility(View.GONE);
            mBinding.ivTryListen.setVisibility(View.GONE);
        } else if (state == 2) {
            mBinding.ivRecord.setVisibility(View.GONE);
            mBinding.ivRetryRecord.setVisibility(View.VISIBLE);
            mBinding.tvPublishMomentImg.setVisibility(View.INVISIBLE);
            mBinding.ivRecordSave.setVisibility(View.VISIBLE);
            mBinding.chronometer.setVisibility(View.INVISIBLE);
            // Only the finished state stops the chronometer.
            mBinding.chronometer.stop();
            mBinding.ivTryListen.setVisibility(View.VISIBLE);
        }
    }

    private void startRecording() {
        // A new recording can start only from state 0; in state 2 the record button is hidden, and
        // retry has to reset the state first.
        if (recordState == 1) {
            // 录制中
            toast("已经在录音...");
        } else if (recordState == 0) {
            recordState = 1;
            updateViewState(recordState);
            setupChronometer();
            // A recorder is fetched for each new recording, with this screen's callback, so a
            // recorder destroyed by retry is replaced here.
            audioRecorder = playRecordManager.getAudioRecorder(AudioRecordActivity.this, recordCallback);
            playRecordManager.startRecord();
        }
    }

    private void onUpload(String url) {
        audioUrl = url;
        Log.i("result_url", "upload success:" + audioUrl);
        final UserInfo info = new UserInfo();
        // Only uid, voice URL and duration are set, so the update request carries just the voice
        // fields for the current user.
        info.setUid(AuthModel.get().getCurrentUid());
        info.setUserVoice(audioUrl);
        info.setVoiceDura(audioDuration);
        UserModel.get().requestUpdateUserInfo(info)
                .subscribe(new SingleObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        finishWithResult();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showUploadError(throwable.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription in the activity's composite lets it be disposed
                        // with the screen.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void onUploadFail() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    private void setupChronometer() {
        mBinding.chronometer.setVisibility(View.VISIBLE);
        // The text is written by the tick listener itself, so the chronometer's own format is
        // cleared.
        mBinding.chronometer.setFormat("");
        // Resetting to -1 marks the next tick as the first tick of this recording.
        recordSeconds = -1;
        mBinding.chronometer.setOnChronometerTickListener(tickListener);
        mBinding.chronometer.setBase(0);
        mBinding.chronometer.start();
    }

    /**
     * Seconds shown for the current recording; -1 means no tick has arrived yet.
     */
    long recordSeconds = -1;
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {

            // The first tick takes the base, which setupChronometer set to 0, and each later tick
            // adds one, so the ticks read 0, 1, 2 and so on.
            if (recordSeconds == -1) {
                recordSeconds = chronometer.getBase();

            } else {
                recordSeconds++;
            }
            // With ticks counting 0, 1, 2 and so on, the count reaches 11 on the twelfth tick,
            // which stops recording through the same path as releasing the button.
            if (recordSeconds > 10L) {
                playRecordManager.stopRecord(false);
                return;
            }
            // Pads single digits, so 7 shows as "00:07" and 10 as "00:10"; the longest text shown
            // is "00:10".
            chronometer.setText(recordSeconds < 10L ? "00:0" + (recordSeconds) : "00:" + recordSeconds);
        }
    };


    @Override
    protected void onDestroy() {
        // Playback is stopped and the listener detached from the shared player before the manager
        // is released, so no playback callback touches mBinding after the screen is gone.
        if (playRecordManager.isPlaying()) {
            playRecordManager.stopPlay();
        }

        if (playListener != null) {
            playListener = null;

        }
        if (audioPlayer != null) {
            audioPlayer.setOnPlayListener(null);

        }
        if(playRecordManager != null) {
            playRecordManager.release();
        }

        super.onDestroy();
    }

}
