/*
 * Singleton wrapper around the Agora RtcEngine that implements BaseEngine for voice rooms. The
 * first enterChannel creates and configures the engine lazily and then joins. leaveChannel
 * destroys the engine and resets the shared flags (isMute, isRemoteMute, needRecord, inRoom,
 * isAudienceRole), which EngineEventHandler and RtcEngineHandler read through get(). Most
 * operations return -1 or do nothing when no engine exists. The mixing methods track
 * isMusicPlaying, and resumeAudioMixing falls back to restarting the current PlayerModel track.
 */
package com.dratavan.xchat_android_core.manager.agora;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.manager.BaseEngine;
import com.dratavan.xchat_android_core.manager.EngineType;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ClientRoleOptions;

import java.io.File;
import java.util.Locale;

public class RtcEngineManager extends BaseEngine {

    public static String TAG = "RtcEngineManager";

    @Nullable
    public RtcEngine mRtcEngine;
    @NonNull
    public final Handler mRtcEngineHandler = new RtcEngineHandler();
    @NonNull
    public final EngineEventHandler mEngineEventHandler = new EngineEventHandler();//rtcengine事件监听
    /**
     * Selects the low-latency audience path in setRole; defaults to TYPE_AGORA.
     */
    private EngineType engineType = EngineType.TYPE_AGORA;

    public static RtcEngineManager get() {
        return Helper.INSTANCE;
    }

    private RtcEngineManager() {
    }

    //音效相关

    @Override
    public void adjustAudioMixingVolume(int volume) {
        // Passes the volume straight to the engine; it is silently ignored when no engine exists.
        Logger.t(TAG).d("adjustAudioMixingVolume" + volume);
        if (mRtcEngine != null) {
            mRtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * 调整录音信号音量
     *
     * @param volume 音量
     */
    @Override
    public void adjustRecordingSignalVolume(int volume) {
        Logger.t(TAG).d("adjustRecordingSignalVolume volume=" + volume);
        if (mRtcEngine != null) {
            mRtcEngine.adjustRecordingSignalVolume(volume);
        }
    }

    @Override
    public void connectOtherRoom(String otherChannel, long uid) {
    }

    @Override
    public void disconnectOtherRoom() {
    }

    //进入聊天室相关

    @Override
    public void enterChannel(long roomId, long uid) {
        Logger.t(TAG).i("enterChannel channelId:%d", roomId);
        // Setup runs only when the engine is created; later calls reuse the existing engine and
        // its settings and only join.
        if (mRtcEngine == null) {
            try {
                String appId = "YOUR_AGORA_APP_ID";
                // The event handler is registered at creation, so callbacks for this engine go to
                // mEngineEventHandler. Any creation failure is rethrown unchecked with its stack
                // trace.
                mRtcEngine = RtcEngine.create(BasicConfig.INSTANCE.getAppContext(), appId, mEngineEventHandler);
            } catch (Exception e) {
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
            //频道模式 直播
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            //设置音频编码
            mRtcEngine.setAudioProfile(2, Constants.AUDIO_SCENARIO_GAME_STREAMING);
            //开启真实音量回调功能
            mRtcEngine.enableAudioVolumeIndication(600, 3, false);
            //设置音频路由，true使用扬声器，false使用耳机
            mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            mRtcEngine.setExternalVideoSource(true, false, true);
            mRtcEngine.setRecordingAudioFrameParameters(48000, 2, 2, 960);
            mRtcEngine.setVideoProfile(30, false);
            mRtcEngine.enableDualStreamMode(true);
            //聊天室耳返开启
            mRtcEngine.setParameters(String.format(Locale.US, "{\"che.audio.headset.monitoring,true\"}"));
            //低延时耳返
            mRtcEngine.setParameters(String.format(Locale.US, "{\"che.audio.enable.androidlowlatencymode,true\"}"));
            mRtcEngine.setLogFile(Environment.getExternalStorageDirectory() + File.separator
                    + BasicConfig.INSTANCE.getAppContext().getPackageName() + "/log/agora-rtc.log");
        }
        // Joins with a null token, the room id as the channel name and the uid cast to int, so
        // uids beyond int range are truncated. Success arrives later through onJoinChannelSuccess.
        mRtcEngine.joinChannel(null, String.valueOf(roomId), null, (int) uid);
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (mRtcEngine == null) return -1;
        int pos = mRtcEngine.getAudioMixingCurrentPosition();
        Logger.t(TAG).d("getAudioMixingCurrentPosition() returned: " + pos);
        return pos;
    }

    /**
     * 获取音乐时长
     */
    @Override
    public int getAudioMixingDuration() {
        if (mRtcEngine == null) return -1;
        return mRtcEngine.getAudioMixingDuration();
    }

    @Override
    public boolean isEnableLoopBack() {
        return false;
    }

    //离开聊天室相关

    @Override
    public void leaveChannel() {
        Logger.t(TAG).d("leaveChannel ");
        if (mRtcEngine != null) {
            //退出频道之前先将混音停止
            stopAudioMixing();
            mRtcEngine.leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        }
        // Pending join or volume messages are dropped so they cannot act on a room already left;
        // the flags are then reset to their defaults.
        mRtcEngineHandler.removeCallbacksAndMessages(null);
        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = false;
    }

    @Override
    public int pauseAudioMixing() {
        Logger.t(TAG).d("pauseAudioMixing");
        if (mRtcEngine == null) return -1;
        int pause = mRtcEngine.pauseAudioMixing();
        isMusicPlaying = false;
        return pause;
    }

    @Override
    public void reEnterChannel(long channelId, long uid) {
        // enterChannel reuses or rebuilds the engine; the saved remote and local mute flags are
        // then reapplied to the new session.
        enterChannel(channelId, uid);
        setRemoteMute(isRemoteMute);
        setMute(isMute);
    }

    @Override
    public void resetChannel() {
        Logger.t(TAG).d("resetChannel ");
        // Unlike leaveChannel, RtcEngine.destroy is not called, and the mute, record and role
        // flags are kept, which reEnterChannel then reapplies.
        if (mRtcEngine != null) {
            //退出频道之前先将混音停止
            stopAudioMixing();
            mRtcEngine.leaveChannel();
            mRtcEngine = null;
        }
        mRtcEngineHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int resumeAudioMixing() {
        Logger.t(TAG).d("resumeAudioMixing");
        if (mRtcEngine == null) return -1;
        int mixPos = mRtcEngine.getAudioMixingCurrentPosition();
        int code = 0;
        // A position above 0 means a track is loaded, so it resumes. Otherwise the PlayerModel's
        // current track restarts from its local uri, once and not loopback-only. In that branch
        // the method returns 0 whatever the restart returns, and isMusicPlaying becomes true
        // either way.
        if (mixPos > 0) {
            //音乐播放中可以直接resume
            code = mRtcEngine.resumeAudioMixing();
        } else {
            //重新播放混音
            startAudioMixing(PlayerModel.get().getCurrent().getLocalUri(), false, 1);
        }
        isMusicPlaying = true;
        return code;
    }

    @Override
    public void setASMRMode(boolean open) {

    }

    /**
     * 设置声网引擎类型
     */
    public void setEngineType(EngineType engineType) {
        this.engineType = engineType;
    }

    //设置本地静音
    @Override
    public void setMute(boolean bool) {
        Logger.t(TAG).d("setMute bool:" + bool);
        if (mRtcEngine == null) {
            return;
        }
        // isMute is updated only when an engine exists, so calls made before an engine exists are
        // lost; onClientRoleChanged and reEnterChannel reapply the stored value.
        mRtcEngine.muteLocalAudioStream(bool);
        isMute = bool;
    }

    //设置其他人静音
    @Override
    public void setRemoteMute(boolean bool) {
        Logger.t(TAG).d("setRemoteMute mute=" + bool);
        if (mRtcEngine == null) return;
        int code = mRtcEngine.muteAllRemoteAudioStreams(bool);
        // The flag changes only when the engine reports success (0).
        if (code == 0) {
            isRemoteMute = bool;
        }
    }

    @Override
    public void setRemoteMute(long uid, boolean bool) {
        Logger.t(TAG).i("setRemoteMute uid:%s mute:%s", uid, bool);
        //非远端静音时 设置该uid静音状态
        if (mRtcEngine == null || isRemoteMute) return;
        mRtcEngine.muteRemoteAudioStream((int) uid, bool);
    }

    @Override
    public void setChatRoomOnlineStatus(boolean isOnline) {

    }

    @Override
    public boolean setRole(int role) {
        Logger.t(TAG).d("setRole role=" + role + ",isAudienceRole:" + isAudienceRole);
        if (mRtcEngine != null) {
            // Only the audience role in TYPE_AGORA_QUICKNESS mode uses ClientRoleOptions with
            // audienceLatencyLevel 1; every other case calls the plain setClientRole.
            if (role == Constants.CLIENT_ROLE_AUDIENCE && EngineType.TYPE_AGORA_QUICKNESS.equals(engineType)) {
                ClientRoleOptions clientRoleOptions = new ClientRoleOptions();
                clientRoleOptions.audienceLatencyLevel = 1;
                mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE, clientRoleOptions);
            } else {
                mRtcEngine.setClientRole(role);
            }

            isAudienceRole = role == Constants.CLIENT_ROLE_AUDIENCE;
        }
        // Returns true even when no engine exists, in which case isAudienceRole is left unchanged.
        return true;
    }

    /**
     * 开始混音
     *
     * @param file              音乐地址
     * @param loopBackOnly      是否只有耳返有音乐
     * @param audioMixingCycles 循环次数
     */
    @Override
    public int startAudioMixing(String file, boolean loopBackOnly, int audioMixingCycles) {
        Logger.t(TAG).d("startAudioMixing filePath=" + file + " loopback=" + loopBackOnly + " cycle=" + audioMixingCycles);
        // A null engine, an empty path or an exception from the SDK all return -1; otherwise
        // isMusicPlaying is set and the SDK's code is returned.
        if (mRtcEngine == null || TextUtils.isEmpty(file)) return -1;
        // Any current track is stopped first, so only one file mixes at a time.
        mRtcEngine.stopAudioMixing();
        int code;
        try {
            code = mRtcEngine.startAudioMixing(file, loopBackOnly, false, audioMixingCycles);
        } catch (Exception e) {
            return -1;
        }
        isMusicPlaying = true;
        return code;
    }

    /**
     * 停止播放音乐
     */
    @Override
    public int stopAudioMixing() {
        Logger.t(TAG).d("stopAudioMixing ");
        if (mRtcEngine == null) return -1;
        // isMusicPlaying is cleared whatever code the engine returns.
        int code = mRtcEngine.stopAudioMixing();
        isMusicPlaying = false;
        return code;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first get(), because class
     * initialisation runs only once.
     */
    private static final class Helper {
        private static final RtcEngineManager INSTANCE = new RtcEngineManager();
    }


}
