/*
 * Receives Agora RTC engine callbacks and turns them into app actions. Network, mixing and quality
 * changes become RoomEvent posts through IMNetEaseManager. Join success, volume indications and
 * remote mute notices are wrapped in Messages and sent to the RtcEngineManager singleton's
 * mRtcEngineHandler, so they are processed on that handler's thread. Join success also stores the
 * local uid in the manager, and the handler later puts it in place of speaker uid 0. Role changes
 * and remote audio stats call back into the manager to reapply mute state.
 */
package com.dratavan.xchat_android_core.manager.agora;

import android.os.Message;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

public class EngineEventHandler extends IRtcEngineEventHandler {

    public static String TAG = "EngineEventHandler";

    @Override
    public void onActiveSpeaker(int uid) {
        super.onActiveSpeaker(uid);
    }

    @Override
    public void onAudioMixingFinished() {
        super.onAudioMixingFinished();
        // Fires when the engine finishes playing a mixed music file, so room observers can react
        // to the end of a track.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .onNext(new RoomEvent()
                        .setEvent(RoomEvent.METHOD_ON_AUDIO_MIXING_FINISHED));// 播放完毕
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        RtcEngineManager rtcEngineManager = RtcEngineManager.get();
        // totalVolume is dropped; only the speakers array travels to RtcEngineHandler, which maps
        // each uid to a mic position.
        final Message msg = rtcEngineManager.mRtcEngineHandler.obtainMessage();
        msg.what = RtcEngineHandler.onAudioVolumeIndication;
        msg.obj = speakers;
        rtcEngineManager.mRtcEngineHandler.sendMessage(msg);
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        super.onClientRoleChanged(oldRole, newRole);
        // On becoming a broadcaster the stored isMute flag is reapplied, so the newly published
        // local stream follows the mute state chosen earlier.
        if (newRole == Constants.CLIENT_ROLE_BROADCASTER) {
            RtcEngineManager rtcEngineManager = RtcEngineManager.get();
            rtcEngineManager.setMute(rtcEngineManager.isMute);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        super.onConnectionInterrupted();
        // An interrupted connection and a lost connection both post the same network-close event.
        IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
    }

    @Override
    public void onError(int error) {
        super.onError(error);
        Logger.t(TAG).d("onError" + error);
        // Every error is logged, but only code 1107 shows a toast telling the user to leave the
        // room and enter it again.
        if (error == 1107) {
            ToastUtils.show("发生未知错误，请退出房间重新进入");
        }
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        super.onFirstLocalAudioFrame(elapsed);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onJoinChannelSuccess(channel, uid, elapsed);
        Logger.t(TAG).d("onJoinChannelSuccess" + channel + "uid:" + uid);
        RtcEngineManager rtcEngineManager = RtcEngineManager.get();
        if (rtcEngineManager != null) {
            // The join notice is queued to the handler, which marks inRoom and may start
            // recording. The uid is stored so that volume callbacks reporting uid 0 for the local
            // user can be mapped back to it.
            final Message msg = rtcEngineManager.mRtcEngineHandler.obtainMessage();
            msg.what = RtcEngineHandler.notifyJoinAvRoom;
            rtcEngineManager.mRtcEngineHandler.sendMessage(msg);
            rtcEngineManager.uid = uid;
        }
    }

    @Override
    public void onLastmileQuality(int quality) {
        super.onLastmileQuality(quality);
        // Any quality value of 3 or higher posts a network-bad event; lower values are ignored.
        if (quality >= 3) {
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_BAD));
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        super.onLeaveChannel(stats);
        Logger.t(TAG).d("onLeaveChannel");
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        super.onRejoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        super.onRemoteAudioStats(stats);
        Logger.t(TAG).i("onRemoteAudioStats uid%d", stats.uid);
        // For example, stats for uid 1234 check the mic list for account "1234". If that account
        // holds no mic, the stream is muted; otherwise it is unmuted. The manager skips this while
        // all remote audio is muted.
        long uid = stats.uid;
        RtcEngineManager.get().setRemoteMute(uid, !AvRoomDataManager.get().checkIsOnMicByAccount(uid + ""));
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        super.onUserMuteAudio(uid, muted);
        RtcEngineManager rtcEngineManager = RtcEngineManager.get();
        // Only mute transitions are forwarded; unmute notices do nothing here. The uid is boxed
        // into msg.obj as an Integer.
        if (muted) {
            final Message msg = rtcEngineManager.mRtcEngineHandler.obtainMessage();
            msg.what = RtcEngineHandler.onUserMuteAudio;
            msg.obj = uid;
            rtcEngineManager.mRtcEngineHandler.sendMessage(msg);
        }
    }
}
