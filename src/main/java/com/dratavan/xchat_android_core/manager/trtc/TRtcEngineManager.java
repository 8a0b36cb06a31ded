/*
 * Connects the voice room through TRTC. enterChannel creates the shared TRTCCloud once, registers
 * the listener with a 600 ms volume report, and always enters as audience; setRole then switches
 * to anchor and starts local audio. Listener callbacks keep inRoom current, post a network-close
 * room event on failed entry or lost connection, and turn each volume report into the mic
 * positions of speaking users. leaveChannel destroys the instance and clears every flag, while
 * resetChannel only exits, so reEnterChannel can reapply the kept mute flags. Every mixing method
 * returns -1.
 */
package com.dratavan.xchat_android_core.manager.trtc;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.BaseEngine;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

/**
 * 腾讯 TRTC 引擎：语聊房场景，先以观众进房，上麦后切为主播并开本地音频。
 * 背景音乐不经此引擎混音。
 */
public class TRtcEngineManager extends BaseEngine {

    private static final String TAG = "TRtcEngineManager";
    /**
     * Sent as sdkAppId in the params built by enterChannel.
     */
    private static final int SDK_APP_ID = 0;

    /**
     * Null until the first enterChannel and again after leaveChannel; every other method that
     * calls the SDK checks it first.
     */
    private TRTCCloud trtcCloud;

    /**
     * Holder class: the instance is built on the first get(), and JVM class initialization makes
     * it one per process.
     */
    private static final class Helper {
        private static final TRtcEngineManager INSTANCE = new TRtcEngineManager();
    }

    public static TRtcEngineManager get() {
        return Helper.INSTANCE;
    }

    private TRtcEngineManager() {
    }

    /**
     * Registered on the instance only when enterChannel creates it.
     */
    private final TRTCCloudListener listener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            Logger.t(TAG).d("onEnterRoom " + result);
            // result > 0 is the time taken to enter, a negative value is an error
            if (result >= 0) {
                inRoom = true;
            } else {
                // A failed entry is reported like a dropped connection, and inRoom keeps its old
                // value.
                IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // Any exit, whatever the reason, marks the engine as out of the room.
            inRoom = false;
        }

        @Override
        public void onConnectionLost() {
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Errors are only logged; no state changes.
            Logger.t(TAG).d("onError " + errCode + " " + errMsg);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Outside a room the report is dropped, and the shared list keeps its previous
            // contents.
            if (AvRoomDataManager.get().mCurrentRoomInfo == null) return;
            speakQueueMembersPosition.clear();
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    if (info.volume <= 0) continue;
                    long speaker;
                    try {
                        // A null userId is taken as this engine's uid; an id that is not a number
                        // is skipped.
                        speaker = info.userId == null ? uid : Long.parseLong(info.userId);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    int position = AvRoomDataManager.get().getMicPosition(speaker);
                    // MIN_VALUE means the user is not on a mic, e.g. a listener in the audience.
                    if (position != Integer.MIN_VALUE) speakQueueMembersPosition.add(position);
                }
            }
            // Sent after every report, even with an empty list, so the speaking marks are cleared
            // when nobody talks.
            IMNetEaseManager.get().getChatRoomEventObservable()
                    .onNext(new RoomEvent().setEvent(RoomEvent.SPEAK_STATE_CHANGE).setMicPositionList(speakQueueMembersPosition));
        }
    };

    @Override
    public void enterChannel(long roomId, long uid) {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(BasicConfig.INSTANCE.getAppContext());
            trtcCloud.setListener(listener);
            trtcCloud.enableAudioVolumeEvaluation(600);
        }
        this.channelId = roomId;
        // Stored before entering, because volume reports with a null userId are mapped to this
        // uid.
        this.uid = uid;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = SDK_APP_ID;
        params.userId = String.valueOf(uid);
        params.userSig = AvRoomDataManager.get().trtcSig;
        params.strRoomId = String.valueOf(roomId);
        params.role = TRTCCloudDef.TRTCRoleAudience;
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    @Override
    public void reEnterChannel(long roomId, long uid) {
        // enterChannel enters as audience with fresh params; the kept remote and local mute flags
        // are then applied again.
        enterChannel(roomId, uid);
        setRemoteMute(isRemoteMute);
        setMute(isMute);
    }

    @Override
    public void leaveChannel() {
        if (trtcCloud != null) {
            // Local audio stops before the exit; the shared instance is destroyed and the field
            // nulled, so the next enterChannel builds a new one and registers the listener again.
            trtcCloud.stopLocalAudio();
            trtcCloud.exitRoom();
            TRTCCloud.destroySharedInstance();
            trtcCloud = null;
        }
        // All flags go back to their start values, so the next room begins unmuted and as
        // audience.
        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = false;
    }

    @Override
    public void resetChannel() {
        // Keeps the instance and the mute flags, unlike leaveChannel, so reEnterChannel can
        // restore them.
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.exitRoom();
        }
    }

    @Override
    public void setRemoteMute(long uid, boolean muted) {
        // A per-user mute does nothing while all remote audio is muted, e.g. after
        // setRemoteMute(true) a call for uid 42 is ignored.
        if (trtcCloud == null || isRemoteMute) return;
        trtcCloud.muteRemoteAudio(String.valueOf(uid), muted);
    }

    @Override
    public void setRemoteMute(boolean muted) {
        if (trtcCloud == null) return;
        trtcCloud.muteAllRemoteAudio(muted);
        isRemoteMute = muted;
    }

    @Override
    public void setMute(boolean muted) {
        if (trtcCloud == null) return;
        trtcCloud.muteLocalAudio(muted);
        isMute = muted;
    }

    @Override
    public boolean setRole(int role) {
        if (trtcCloud != null) {
            if (role == ROLE_BROADCASTER) {
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
                trtcCloud.muteLocalAudio(isMute);
            } else {
                trtcCloud.stopLocalAudio();
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            }
            isAudienceRole = role == ROLE_AUDIENCE;
        }
        return true;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return -1;
    }

    @Override
    public int resumeAudioMixing() {
        return -1;
    }

    @Override
    public int pauseAudioMixing() {
        return -1;
    }

    @Override
    public int stopAudioMixing() {
        return -1;
    }

    @Override
    public void adjustAudioMixingVolume(int v) {
    }

    @Override
    public int getAudioMixingDuration() {
        return -1;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return -1;
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        // The volume is passed through unchanged.
        if (trtcCloud != null) trtcCloud.setAudioCaptureVolume(volume);
    }

    /**
     * ASMR mode, cross-room links and online status do nothing here, and loopback is always
     * reported as off.
     */
    @Override
    public void setASMRMode(boolean open) {
    }

    @Override
    public void connectOtherRoom(String otherChannel, long uid) {
    }

    @Override
    public void setChatRoomOnlineStatus(boolean isOnline) {
    }

    @Override
    public boolean isEnableLoopBack() {
        return false;
    }

    @Override
    public void disconnectOtherRoom() {
    }
}
