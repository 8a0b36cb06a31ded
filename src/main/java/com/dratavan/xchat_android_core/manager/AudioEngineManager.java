/*
 * Process-wide front for one audio RTC engine that can be swapped. startRtcEngine reads the
 * current room from AvRoomDataManager and leaves any earlier engine's channel. It then maps the
 * SDK type string to an EngineType, lets initRtcEngine pick the matching engine singleton, joins
 * the room's channel and sets the audience role. Most other methods forward to the chosen engine
 * and return a default (nothing, 0 or false) while none is chosen, so callers may use them before
 * startup. The voice levels and a few playback flags are kept here rather than in the engine.
 */
package com.dratavan.xchat_android_core.manager;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.dratavan.xchat_android_core.manager.agora.RtcEngineManager;
import com.dratavan.xchat_android_core.manager.trtc.TRtcEngineManager;
import com.dratavan.xchat_android_core.manager.zego.ZegoEngineManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.utils.LogUtils;

import io.agora.rtc.video.VideoCanvas;

/**
 * RTC 管理类
 */
public class AudioEngineManager {

    private static final String TAG = "AudioEngineManager";

    /**
     * The engine chosen by initRtcEngine; it stays null until then, and the null checks below
     * depend on that.
     */
    private IAudioEngine iAudioEngine;
    private boolean isAccompany = true; //是否是伴奏
    private boolean isPush;//当前是否为通话还是直播
    private boolean isLive; //是否是直播状态
    private boolean isPlaying;//是否正在播放
    private boolean isOpenKtv;
    /**
     * Accompaniment and voice levels kept in the range 0 to 1, starting at the midpoint; their
     * setters reject anything outside that range.
     */
    private double accompanyVoice = 0.5;
    private double personVoice = 0.5;

    private int remoteUid;

    /**
     * Flips between accompaniment and original track locally; no engine call is made.
     */
    public void changeAudioStream() {
        isAccompany = !isAccompany;
    }

    public void playOrPause() {
        isPlaying = !isPlaying;

    }

    public int getPlayDuration() {
        return 0;
    }

    public double getPlayPos() {
        return 0;
    }

    private AudioEngineManager() {
    }

    /**
     * Holder-class singleton: the JVM builds INSTANCE once, when get() first loads Helper, so
     * creation is lazy and thread-safe without locking.
     */
    private static final class Helper {
        private final static AudioEngineManager INSTANCE = new AudioEngineManager();
    }

    public static AudioEngineManager get() {
        return Helper.INSTANCE;
    }

    /**
     * Only chooses which singleton engine later calls go to; it neither leaves nor joins a
     * channel.
     */
    public void initRtcEngine(EngineType engineType) {
        switch (engineType) {
            case TYPE_ZEGO:
                iAudioEngine = ZegoEngineManager.get();
                break;
            case TYPE_TRTC:
                iAudioEngine = TRtcEngineManager.get();
                break;
            // Both Agora variants land here, and the Agora manager is told which one it is, since
            // it serves both.
            default:
                iAudioEngine = RtcEngineManager.get();
                RtcEngineManager.get().setEngineType(engineType);
                break;
        }
    }

    /**
     * Returns without doing anything when no current room is set, so the engine and its channel
     * stay as they were.
     */
    public void startRtcEngine(long uid, String audioSdkType) {
        LogUtils.d("audioSdkType= " + audioSdkType);
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null)
            return;
        // Leaves the old engine's channel before another engine is chosen and joined.
        if (iAudioEngine != null) {//需要重新配置，要先将其余的audio销毁
            iAudioEngine.leaveChannel();
        }
        // A null type falls back to "shengwang", and unknown strings also reach TYPE_AGORA through
        // the default branch; for example "trtc" picks TYPE_TRTC and so TRtcEngineManager.
        if (audioSdkType == null) audioSdkType = "shengwang";
        switch (audioSdkType) {
            case "shengwang":
                initRtcEngine(EngineType.TYPE_AGORA);
                break;
            case "shengwang_quickness":
                initRtcEngine(EngineType.TYPE_AGORA_QUICKNESS);
                break;
            case "zego":
                initRtcEngine(EngineType.TYPE_ZEGO);
                break;
            case "trtc":
                initRtcEngine(EngineType.TYPE_TRTC);
                break;
            default:
                initRtcEngine(EngineType.TYPE_AGORA);
                break;
        }
        // Joins with the room id as the channel id, then sets the audience role, so every user
        // starts out as a listener.
        joinChannel(mCurrentRoomInfo.getRoomId(), uid);
        setRole(BaseEngine.ROLE_AUDIENCE);
    }


    public void stopPush() {
    }

    public void joinChannel(long roomId, long uid) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.enterChannel(roomId, uid);
    }


    public void reEnterChannel(long roomId, long uid) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.reEnterChannel(roomId, uid);
    }


    public void leaveChannel() {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.leaveChannel();
    }

    public void setMute(boolean mute) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.setMute(mute);
    }

    public void setASMRMode(boolean asmrModel) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.setASMRMode(asmrModel);
    }


    public void resetChannel() {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.resetChannel();
    }

    public void setRemoteMute(boolean mute) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.setRemoteMute(mute);
    }

    public void setRemoteMute(long uid, boolean mute) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.setRemoteMute(uid, mute);
    }

    /**
     * The mixing calls return 0 when no engine is chosen; otherwise the engine's own result code
     * is passed through.
     */
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.startAudioMixing(filePath, loopback, cycle);
    }

    public int stopAudioMixing() {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.stopAudioMixing();
    }

    public int pauseAudioMixing() {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.pauseAudioMixing();
    }

    public int resumeAudioMixing() {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.resumeAudioMixing();
    }

    public void adjustAudioMixingVolume(int volume) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.adjustAudioMixingVolume(volume);
    }

    public int getAudioMixingDuration() {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.getAudioMixingDuration();
    }

    public int getAudioMixingCurrentPosition() {
        if (iAudioEngine == null) {
            return 0;
        }
        return iAudioEngine.getAudioMixingCurrentPosition();
    }

    public void adjustRecordingSignalVolume(int volume) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.adjustRecordingSignalVolume(volume);
    }

    public synchronized void startMv(String url) {
    }

    /**
     * Unlike its neighbours this has no null check; a BaseEngine engine passes itself and the
     * delay to AudioEngineUtils.
     */
    public void delayStartPlay(long delay) {
        iAudioEngine.delayStartPlay(delay);
    }

    public synchronized void openKtvModel() {
    }

    public synchronized void closeKtvModel() {
    }


    /**
     * Returns false both when no engine is chosen and when the engine refuses the role.
     */
    public boolean setRole(int clientRoleBroadcaster) {
        return iAudioEngine != null && iAudioEngine.setRole(clientRoleBroadcaster);
    }


    public void connectOtherRoom(String otherChannelId, long uid) {
        if (iAudioEngine != null)
            iAudioEngine.connectOtherRoom(otherChannelId, uid);
    }

    public void disconnectOtherRoom() {
        if (iAudioEngine != null)
            iAudioEngine.disconnectOtherRoom();
    }

    public synchronized void setupRemoteVideo(VideoCanvas videoCanvas, int state) {
    }

    public void setChatRoomOnlineStatus(boolean set) {
        if (iAudioEngine == null) {
            return;
        }
        iAudioEngine.setChatRoomOnlineStatus(set);
    }

    public double getAccompanyVoice() {
        return accompanyVoice;
    }

    /**
     * Values outside 0 to 1 are ignored: 1.5 leaves the earlier value, while 0 and 1 are both
     * accepted.
     */
    public void setAccompanyVoice(double accompanyVoice) {
        if (accompanyVoice < 0 || accompanyVoice > 1) {
            return;
        }
        this.accompanyVoice = accompanyVoice;
    }

    public double getPersonVoice() {
        return personVoice;
    }

    public void setPersonVoice(double personVoice) {
        if (personVoice < 0 || personVoice > 1) {
            return;
        }
        this.personVoice = personVoice;
    }

    public boolean isAccompany() {
        return isAccompany;
    }

    public boolean isPush() {
        return isPush;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isOpenKtv() {
        return isOpenKtv;
    }

    /**
     * Before an engine is chosen this logs an error and reports not muted, as isMute and
     * isAudienceRole do.
     */
    public boolean isRemoteMute() {
        if (iAudioEngine == null) {
            AbsNimLog.e(TAG, "isRemoteMute called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isRemoteMute();
    }

    public boolean isMute() {
        if (iAudioEngine == null) {
            AbsNimLog.e(TAG, "isMute called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isMute();
    }

    public boolean isAudienceRole() {
        if (iAudioEngine == null) {
            AbsNimLog.e(TAG, "isAudienceRole called before Audio engine init!!!!");
            return false;
        }
        return iAudioEngine.isAudienceRole();
    }

    public void switchLoopBack(boolean enable) {
        if (iAudioEngine == null) {
            AbsNimLog.e(TAG, "switchLoopBack called before Audio engine init!!!!");
            return;
        }
        iAudioEngine.switchLoopBack(enable);
    }


    /**
     * Reports false while no engine is chosen, and does not log.
     */
    public boolean isEnableLoopBack() {
        return iAudioEngine != null && iAudioEngine.isEnableLoopBack();
    }

    public int getRemoteUid() {
        return remoteUid;
    }

}
