/*
 * Runs the voice room on Zego. enterChannel creates the SDK, media player and sound-level monitor
 * once, logs into the room as audience and plays every stream already there. Room callbacks keep
 * userStreams in step as streams come and go, and turn kicks, disconnects and brief breaks into
 * room events. setRole publishes or stops this user's stream, the media player plays background
 * music, and sound-level reports are mapped through userStreams to speaking mic positions.
 * leaveChannel tears all of it down, while resetChannel only logs out and keeps the mute flags for
 * reEnterChannel.
 */
package com.dratavan.xchat_android_core.manager.zego;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.BaseEngine;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.zego.zegoavkit2.mediaplayer.IZegoMediaPlayerCallback;
import com.zego.zegoavkit2.mediaplayer.ZegoMediaPlayer;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 即构引擎：房间即频道，主播推自己的流（流名含房间与用户），并拉房间里其他人的流。
 * 与声网一样先以观众进房，上麦后 setRole 推流。
 */
public class ZegoEngineManager extends BaseEngine {

    private static final String TAG = "ZegoEngineManager";
    /**
     * Both are handed to initSDK in initEngine.
     */
    private static final long APP_ID = 0L;
    private static final byte[] APP_SIGN = "YOUR_ZEGO_APP_SIGN".getBytes(StandardCharsets.UTF_8);

    /**
     * Null until initEngine and again after leaveChannel; mediaPlayer is created and dropped
     * together with it.
     */
    private ZegoLiveRoom liveRoom;
    private ZegoMediaPlayer mediaPlayer;
    /** 用户 uid -> 其流名，用于单独静音某人 */
    private final Map<String, String> userStreams = new HashMap<>();
    /**
     * Holds the result of the last startPublishing, so setRole neither publishes twice nor stops a
     * stream it never started.
     */
    private boolean publishing;

    private static final class Helper {
        private static final ZegoEngineManager INSTANCE = new ZegoEngineManager();
    }

    public static ZegoEngineManager get() {
        return Helper.INSTANCE;
    }

    private ZegoEngineManager() {
    }

    /**
     * Built from fields set in enterChannel, e.g. channelId 123 and uid 456 give "s-123-456".
     */
    private String myStreamId() {
        return "s-" + channelId + "-" + uid;
    }

    /**
     * Does nothing once the engine exists, so the user given to setUser is only set at first
     * creation and stays until leaveChannel. setUser runs before initSDK; if init fails, the field
     * goes back to null and the RuntimeException leaves enterChannel. Sound levels are then
     * reported every 600 ms.
     */
    private void initEngine(long uid) {
        if (liveRoom != null) return;
        ZegoLiveRoom.setUser(String.valueOf(uid), String.valueOf(uid));
        liveRoom = new ZegoLiveRoom();
        if (!liveRoom.initSDK(APP_ID, APP_SIGN, BasicConfig.INSTANCE.getAppContext())) {
            liveRoom = null;
            throw new RuntimeException("NEED TO check zego sdk init fatal error");
        }
        liveRoom.setZegoRoomCallback(roomCallback);
        liveRoom.setZegoLivePublisherCallback((stateCode, streamID, info) ->
                Logger.t(TAG).d("onPublishStateUpdate " + stateCode + " " + streamID));
        mediaPlayer = new ZegoMediaPlayer();
        mediaPlayer.init(ZegoMediaPlayer.PlayerTypeAux);
        mediaPlayer.setCallback(playerCallback);
        ZegoSoundLevelMonitor.getInstance().setCallback(soundLevelCallback);
        ZegoSoundLevelMonitor.getInstance().setCycle(600);
        ZegoSoundLevelMonitor.getInstance().start();
    }

    @Override
    public void enterChannel(long roomId, long uid) {
        initEngine(uid);
        this.channelId = roomId;
        this.uid = uid;
        // Always logs in as audience; setRole starts publishing later.
        liveRoom.loginRoom(String.valueOf(roomId), ZegoConstants.RoomRole.Audience, (errorCode, streamList) -> {
            Logger.t(TAG).d("onLoginCompletion " + errorCode);
            // A non-zero code is reported as a dropped network, inRoom is left unchanged and no
            // streams are played.
            if (errorCode != 0) {
                IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
                return;
            }
            inRoom = true;
            // Plays the streams already in the room at login; later ones arrive through
            // onStreamUpdated.
            playStreams(streamList);
        });
    }

    private void playStreams(ZegoStreamInfo[] streams) {
        // Ignores a null array and calls that come after leaveChannel. Each stream is recorded
        // under its user so per-user mute and speaker lookup can find it, and a new stream is
        // silenced while all remote audio is muted.
        if (streams == null || liveRoom == null) return;
        for (ZegoStreamInfo stream : streams) {
            userStreams.put(stream.userID, stream.streamID);
            liveRoom.startPlayingStream(stream.streamID, null);
            if (isRemoteMute) liveRoom.setPlayVolume(0, stream.streamID);
        }
    }

    private final IZegoRoomCallback roomCallback = new IZegoRoomCallback() {
        @Override
        public void onKickOut(int reason, String roomID, String customReason) {
            // A kick and a disconnect are both reported as a closed network.
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
        }

        @Override
        public void onDisconnect(int errorCode, String roomID) {
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
        }

        @Override
        public void onReconnect(int errorCode, String roomID) {
        }

        @Override
        public void onTempBroken(int errorCode, String roomID) {
            // A brief break is reported as a bad network instead of a closed one.
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_BAD));
        }

        @Override
        public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
            if (type == ZegoConstants.StreamUpdateType.Added) {
                playStreams(streamList);
            } else if (type == ZegoConstants.StreamUpdateType.Deleted && liveRoom != null) {
                // Removed streams are forgotten and stopped, so their users no longer count as
                // speakers or take per-user mute.
                for (ZegoStreamInfo stream : streamList) {
                    userStreams.remove(stream.userID);
                    liveRoom.stopPlayingStream(stream.streamID);
                }
            }
        }
    };

    private final IZegoMediaPlayerCallback playerCallback = new IZegoMediaPlayerCallback() {
        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayPause() {
        }

        @Override
        public void onPlayResume() {
        }

        @Override
        public void onPlayStop() {
        }

        @Override
        public void onPlayEnd() {
            // Only a natural end tells the room that the music finished.
            isMusicPlaying = false;
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.METHOD_ON_AUDIO_MIXING_FINISHED));// 播放完毕
        }

        @Override
        public void onPlayError(int errorCode) {
            // An error clears the flag without posting the finished event.
            isMusicPlaying = false;
        }
    };

    /**
     * 本地与远端音量：说话者的麦位放进 speakQueueMembersPosition，以事件 13 通知（与声网一致）
     */
    private final IZegoSoundLevelCallback soundLevelCallback = new IZegoSoundLevelCallback() {
        @Override
        public void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos) {
            if (AvRoomDataManager.get().mCurrentRoomInfo == null || infos == null) return;
            // Rebuilt on every remote report from the streams with a positive level.
            speakQueueMembersPosition.clear();
            for (ZegoSoundLevelInfo info : infos) {
                if (info == null || info.soundLevel <= 0) continue;
                // Finds the stream's owner by scanning userStreams; a stream that is not in the
                // map is not counted.
                for (Map.Entry<String, String> e : userStreams.entrySet()) {
                    if (e.getValue().equals(info.streamID)) addSpeaker(Long.parseLong(e.getKey()));
                }
            }
            notifySpeakers();
        }

        @Override
        public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info) {
            // The local level adds the signed-in user to the list left by the latest remote
            // report, without clearing it, and sends it again.
            if (AvRoomDataManager.get().mCurrentRoomInfo == null || info == null || info.soundLevel <= 0) return;
            addSpeaker(AuthModel.get().getCurrentUid());
            notifySpeakers();
        }
    };

    private void addSpeaker(long speakerUid) {
        int position = AvRoomDataManager.get().getMicPosition(speakerUid);
        // MIN_VALUE means the user is not on a mic.
        if (position != Integer.MIN_VALUE) {
            speakQueueMembersPosition.add(position);
        }
    }

    private void notifySpeakers() {
        IMNetEaseManager.get().getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.SPEAK_STATE_CHANGE).setMicPositionList(speakQueueMembersPosition));
    }

    @Override
    public void reEnterChannel(long roomId, long uid) {
        // initEngine does nothing when the engine still exists after resetChannel, so this only
        // logs in again; the mute flags are then reapplied.
        enterChannel(roomId, uid);
        setRemoteMute(isRemoteMute);
        setMute(isMute);
    }

    @Override
    public void leaveChannel() {
        if (liveRoom != null) {
            // Music stops before the player is uninitialised, then the monitor stops, the room is
            // left and the SDK is released; every flag is reset afterwards.
            stopAudioMixing();
            mediaPlayer.uninit();
            ZegoSoundLevelMonitor.getInstance().stop();
            liveRoom.logoutRoom();
            liveRoom.unInitSDK();
            liveRoom = null;
            mediaPlayer = null;
        }
        userStreams.clear();
        publishing = false;
        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = false;
    }

    @Override
    public void resetChannel() {
        // Only logs out: the SDK, player and monitor stay, and the mute flags are kept for
        // reEnterChannel.
        if (liveRoom != null) {
            stopAudioMixing();
            liveRoom.logoutRoom();
        }
        userStreams.clear();
        publishing = false;
    }

    @Override
    public void setRemoteMute(long uid, boolean muted) {
        // Ignored while all remote audio is muted, or when the user has no known stream; otherwise
        // the stream volume is set to 0 or 100.
        if (liveRoom == null || isRemoteMute) return;
        String streamId = userStreams.get(String.valueOf(uid));
        if (streamId != null) liveRoom.setPlayVolume(muted ? 0 : 100, streamId);
    }

    @Override
    public void setRemoteMute(boolean muted) {
        if (liveRoom == null) return;
        // isRemoteMute changes only when enableSpeaker reports success.
        if (liveRoom.enableSpeaker(!muted)) isRemoteMute = muted;
    }

    @Override
    public void setMute(boolean muted) {
        if (liveRoom == null) return;
        liveRoom.enableMic(!muted);
        isMute = muted;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        // Returns -1 without a player or with an empty path. The current track is stopped first,
        // and only a negative cycle is passed as the repeat flag, e.g. -1 repeats and 1 does not;
        // loopback is not used, and 0 is returned as soon as the play is started.
        if (mediaPlayer == null || filePath == null || filePath.isEmpty()) return -1;
        mediaPlayer.stop();
        mediaPlayer.start(filePath, cycle < 0);
        isMusicPlaying = true;
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        if (mediaPlayer == null) return -1;
        mediaPlayer.resume();
        isMusicPlaying = true;
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        if (mediaPlayer == null) return -1;
        mediaPlayer.pause();
        isMusicPlaying = false;
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        if (mediaPlayer == null) return -1;
        mediaPlayer.stop();
        isMusicPlaying = false;
        return 0;
    }

    @Override
    public void adjustAudioMixingVolume(int v) {
        if (mediaPlayer != null) mediaPlayer.setVolume(v);
    }

    @Override
    public int getAudioMixingDuration() {
        // The player's duration is cast from long to int.
        return mediaPlayer == null ? -1 : (int) mediaPlayer.getDuration();
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mediaPlayer == null ? -1 : (int) mediaPlayer.getCurrentDuration();
    }

    /**
     * 主播推流，观众停推；即构没有单独的角色，角色即是否推流
     */
    @Override
    public boolean setRole(int role) {
        if (liveRoom != null) {
            // A second broadcaster call while publishing does nothing, and a failed start leaves
            // publishing false so the next call tries again; the mic then follows isMute.
            if (role == ROLE_BROADCASTER && !publishing) {
                publishing = liveRoom.startPublishing(myStreamId(), "", ZegoConstants.PublishFlag.JoinPublish);
                liveRoom.enableMic(!isMute);
            } else if (role == ROLE_AUDIENCE && publishing) {
                liveRoom.stopPublishing();
                publishing = false;
            }
            // Set on every call while the engine exists, even when publishing did not change.
            isAudienceRole = role == ROLE_AUDIENCE;
        }
        return true;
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

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        // Capped at 100, e.g. 150 becomes 100; lower values are passed unchanged.
        if (liveRoom != null) liveRoom.setCaptureVolume(Math.min(100, volume));
    }
}
