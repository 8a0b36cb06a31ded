/*
 * Wraps the audio SDK engine as a process-wide singleton that implements the BaseEngine room-audio
 * contract. The engine is created lazily by enterChannel through initRtcEngine, and leaveChannel
 * or resetChannel destroys it and resets the inherited flags. SDK callbacks arrive in AudioHandler
 * and reach the singleton through get(). Some post RoomEvents directly. Others forward work as
 * messages to RtcEngineHandler, which marks the room as joined, shows an entry-failure toast, or
 * turns volume reports into speaking mic positions. After a server offline timeout, the channel is
 * rejoined only once the chat room is online, coordinated through isServerKicked and
 * isChaRoomInChannel under lock.
 */
package com.dratavan.xchat_android_core.manager.wj;

import static com.dratavan.xchat_android_core.manager.wj.WJAudioConstant.MESSAGE_AUDIO_VOLUME_INDICATION;
import static com.dratavan.xchat_android_core.manager.wj.WJAudioConstant.MESSAGE_ENTER_CHANNEL_FAIL;
import static com.dratavan.xchat_android_core.manager.wj.WJAudioConstant.MESSAGE_ENTER_CHANNEL_SUCCESS;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.wjhd.wy.WJMediaEngine;
import com.wjhd.wy.audio.AudioEngine;
import com.wjhd.wy.audio.AudioEngineHandler;
import com.wjhd.wy.audio.constant.AudioRole;
import com.wjhd.wy.audio.entity.AudioVolumeInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.BaseEngine;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class WJAudioEngineManager extends BaseEngine {

    /**
     * Holder idiom: INSTANCE is built by class initialization on the first get() call, which the
     * JVM performs once and thread-safely.
     */
    private static final class Helper {
        private static final WJAudioEngineManager INSTANCE = new WJAudioEngineManager();
    }

    public static final String TAG = "WJAudioEngineManager";
    @NonNull
    private final AudioEngineHandler audioEngineHandler = new AudioHandler();

    @Nullable
    private AudioEngine mAudioEngine;
    private String logfileDir;
    /**
     * Last role reported by onClientRoleChanged. It is reapplied after a rejoin and reset to
     * NO_ROLE on leave or reset.
     */
    private AudioRole curRole;
    /**
     * Set by onOfflineTimeOut and cleared by onJoinChannelSuccess or by a rejoin from
     * setChatRoomOnlineStatus.
     */
    private boolean isServerKicked = false;
    private boolean isChaRoomInChannel = false;
    /**
     * Used here only as a monitor for the two flags above. Its integer value is never read.
     */
    private final AtomicInteger lock = new AtomicInteger(0);
    /**
     * Created in the constructor with the no-argument Handler constructor, so it runs on the
     * looper of the thread that first calls get().
     */
    private final Handler handler;


    /**
     * Holds the manager weakly and drops messages once the manager has been collected.
     */
    private static class RtcEngineHandler extends Handler {
        private final WeakReference<WJAudioEngineManager> mReference;

        RtcEngineHandler(WJAudioEngineManager rtcEngineManager) {
            mReference = new WeakReference<>(rtcEngineManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WJAudioEngineManager manager = mReference.get();
            if (null == manager) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_ENTER_CHANNEL_SUCCESS:
                    // The inRoom guard makes joinAvRoom run once per stay. leaveChannel and
                    // resetChannel clear it, so the next join success triggers it again.
                    if (!manager.inRoom) {
                        IMNetEaseManager.get().joinAvRoom();
                        manager.inRoom = true;
                    }
                    break;
                case MESSAGE_ENTER_CHANNEL_FAIL:
                    // obj is the boxed code set by onError, which only forwards code 1001.
                    int code = (int) msg.obj;
                    AbsNimLog.e(TAG, "WJAudio onLoginCompletion: code: " + code);
                    ToastUtils.show("进房失败 code： + " + code + "，请退出房间重新进入");
                    break;
                case MESSAGE_AUDIO_VOLUME_INDICATION: {
                    final AudioVolumeInfo[] volumeInfos = (AudioVolumeInfo[]) msg.obj;
                    // With no current room, the report is dropped and the previous positions are
                    // left untouched.
                    if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                        return;
                    }
                    // Clearing first makes each report replace the last one. A null or empty
                    // report therefore leaves the list empty but posts no event.
                    if (manager.speakQueueMembersPosition.size() > 0) {
                        manager.speakQueueMembersPosition.clear();
                    }
                    if (null == volumeInfos || volumeInfos.length == 0) {
                        return;
                    }
                    for (AudioVolumeInfo audioVolumeInfo : volumeInfos) {
                        // Integer.MIN_VALUE from getMicPosition means the uid holds no mic. For
                        // example, speakers A on mic 2 and B unseated yield the list [2].
                        int micPos = AvRoomDataManager.get().getMicPosition(audioVolumeInfo.getUid());
                        if (micPos != Integer.MIN_VALUE) {
                            manager.speakQueueMembersPosition.add(micPos);
                        }
                    }
                    IMNetEaseManager.get().getChatRoomEventObservable()
                            .onNext(new RoomEvent().setEvent(RoomEvent.SPEAK_STATE_CHANGE).setMicPositionList(manager.speakQueueMembersPosition));
                    break;
                }
            }
        }
    }

    public static WJAudioEngineManager get() {
        return Helper.INSTANCE;
    }

    private WJAudioEngineManager() {
        handler = new RtcEngineHandler(this);
    }

    /**
     * 初始化RTC引擎
     */
    private void initRtcEngine() {
        // The path is rebuilt and published to LOG_DIR on every call, even when the engine already
        // exists.
        logfileDir = Environment.getExternalStorageDirectory().getPath() + File.separator +
                BasicConfig.INSTANCE.getAppContext().getPackageName() + File.separator + "log";
        WJAudioConstant.LOG_DIR = logfileDir;
        if (mAudioEngine == null) {//只初始化一次
            try {
                // The static SDK settings must be applied before createAudioEngine so that the new
                // engine picks them up.
                AudioEngine.setRecordingAudioFrameParameters(44100, 2);
                AudioEngine.setLogFileDir(logfileDir);
                AudioEngine.setDebugMode(false);
                mAudioEngine = WJMediaEngine.createAudioEngine(BasicConfig.INSTANCE.getAppContext(), WJAudioConstant.APPID, audioEngineHandler);
            } catch (Exception e) {
                // Any SDK creation failure becomes an unchecked exception carrying the stack
                // trace, so enterChannel fails loudly instead of silently leaving the engine null.
                throw new RuntimeException("NEED TO check  sdk init fatal error" +  Log.getStackTraceString(e));
            }
            mAudioEngine.setDefaultAudioRoutetoSpeakerphone(true);
            // Turns on the periodic speaker reports delivered to onAudioVolumeIndication.
            mAudioEngine.enableAudioVolumeIndication(400, 0);
            mAudioEngine.setAudioMixingVAD(true);
            mAudioEngine.setEnergyVadFlag(true);
        }
    }

    private static class AudioHandler extends AudioEngineHandler {

        @Override
        public void OnMicUniqueIDUpdate(String ID) {
            super.OnMicUniqueIDUpdate(ID);
            Log.e(TAG, "OnMicUniqueIDUpdate~~~");
            // Sends the new mic id to the server through updateMicToken. The result is not
            // observed.
            AvRoomModel.get().updateMicToken(ID).subscribe();
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.METHOD_ON_AUDIO_MIXING_FINISHED));
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers) {
            super.onAudioVolumeIndication(speakers);

            final WJAudioEngineManager manager = WJAudioEngineManager.get();
            // The speakers array travels as msg.obj and is processed on the handler's thread.
            manager.handler.sendMessage(manager.handler.obtainMessage(MESSAGE_AUDIO_VOLUME_INDICATION, speakers));
        }

        @Override
        public void onClientRoleChanged(AudioRole oldRole, AudioRole newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            final WJAudioEngineManager manager = WJAudioEngineManager.get();
            // Remembered so that both rejoin paths can restore the same role.
            manager.curRole = newRole;
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            //网络断开重连s
            IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_CLOSE));
        }

        public void onError(int code) {
            // Only 1001 is treated as a channel entry failure. Every code, including 1001, is
            // reported to Bugly below.
            if (code == 1001) {
                final WJAudioEngineManager manager = WJAudioEngineManager.get();
                Message msg = manager.handler.obtainMessage();
                msg.what = MESSAGE_ENTER_CHANNEL_FAIL;
                msg.obj = code;
                manager.handler.sendMessage(msg);
            }

            // 上报到bugly
            CrashReport.postCatchedException(new Throwable("RTC error! code: " + code));
        }

        @Override
        public void onJoinChannelSuccess(long channel, long uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            final WJAudioEngineManager manager = WJAudioEngineManager.get();
            // The channel and uid saved here are what onOfflineTimeOut and setChatRoomOnlineStatus
            // reuse when rejoining.
            manager.handler.sendMessage(manager.handler.obtainMessage(MESSAGE_ENTER_CHANNEL_SUCCESS));
            manager.isServerKicked = false;
            manager.channelId = channel;
            manager.uid = uid;
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            // The bounds are exclusive: quality 60 posts a bad-network event, while 50 or 100 post
            // nothing.
            if (quality > 50 && quality < 100) {
                //网络不好警告
                IMNetEaseManager.postRoomEvent(new RoomEvent().setEvent(RoomEvent.RTC_ENGINE_NETWORK_BAD));
            }
        }

        @Override
        public void onOfflineTimeOut(long channel, long uid) {
            super.onOfflineTimeOut(channel, uid);
            Log.e(TAG, "onOfflineTimeOut~~~");
            final WJAudioEngineManager manager = WJAudioEngineManager.get();
            final boolean inChannel;
            // Setting the kicked flag and reading the online state in one locked step means a
            // concurrent setChatRoomOnlineStatus either sees the flag and rejoins, or this path
            // sees the room online and rejoins.
            synchronized (manager.lock) {
                manager.isServerKicked = true;
                inChannel = manager.isChaRoomInChannel;
            }
            // If the chat room is offline, the rejoin is deferred to
            // setChatRoomOnlineStatus(true). isServerKicked stays true until a join succeeds.
            if (inChannel) {
                // A local copy keeps the null check and the calls on the same object even if a
                // leave clears the field meanwhile.
                final AudioEngine rtcEngine = manager.mAudioEngine;
                if (rtcEngine == null) {
                    return;
                }
                rtcEngine.joinChannel(manager.channelId, uid, WJAudioConstant.BUSINESS_UID);
                rtcEngine.setRole(manager.curRole);
            }
        }
    }

    @Override
    public boolean isEnableLoopBack() {
        return false;
    }

    @Override
    public void setMute(boolean muted) {
        // Without an engine, isMute is not updated either.
        if (mAudioEngine == null) {
            return;
        }
        isMute = muted;
        mAudioEngine.muteLocalAudioStream(muted);
    }

    @Override
    public void setRemoteMute(long uid, boolean muted) {

    }

    @Override
    public void setRemoteMute(boolean muted) {
        if (mAudioEngine == null) {
            return;
        }
        mAudioEngine.muteAllRemoteAudioStreams(muted);
        isRemoteMute = muted;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        if (mAudioEngine == null) {
            return 0;
        }
        // The SDK value is narrowed to int by the cast.
        return (int) mAudioEngine.getAudioMixingCurrentPosition();
    }

    @Override
    public int getAudioMixingDuration() {
        if (mAudioEngine == null) {
            return 0;
        }
        return (int) mAudioEngine.getAudioMixingDuration();
    }

    @Override
    public void leaveChannel() {
        Log.e(TAG, "leaveChannel~~~");
        if (mAudioEngine != null) {
            stopAudioMixing();
            mAudioEngine.leaveChannel();
            WJMediaEngine.destroyAudioEngine();
        }
        mAudioEngine = null;
        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = false;
        curRole = AudioRole.NO_ROLE;
    }

    @Override
    public int pauseAudioMixing() {
        // Returns -1 when there is no engine. isMusicPlaying changes only when the SDK returns 0.
        int ret = -1;
        if (mAudioEngine != null) {
            ret = mAudioEngine.pauseAudioMixing();
        }
        if (ret == 0) {
            isMusicPlaying = false;
        }
        return ret;
    }

    @Override
    public void reEnterChannel(long volumeType, long roomId) {
        // Resetting first means enterChannel always creates a new engine rather than reusing the
        // old one.
        resetChannel();
        enterChannel(volumeType, roomId);
    }

    @Override
    public void resetChannel() {
        // Unlike leaveChannel, this destroys through AudioEngine.destroy() and leaves
        // isAudienceRole true.
        if (mAudioEngine != null) {
            stopAudioMixing();
            mAudioEngine.leaveChannel();
            AudioEngine.destroy();
            mAudioEngine = null;
        }
        isMute = false;
        isRemoteMute = false;
        needRecord = false;
        inRoom = false;
        isAudienceRole = true;
        curRole = AudioRole.NO_ROLE;
    }

    @Override
    public int resumeAudioMixing() {
        int ret = -1;
        if (mAudioEngine != null) {
            ret = mAudioEngine.resumeAudioMixing();
        }
        if (ret == 0) {
            isMusicPlaying = true;
        }
        return ret;
    }

    @Override
    public void setASMRMode(boolean isOpen) {
        if (mAudioEngine == null) {
            return;
        }
        // Opening ASMR sets denoise level 0 with bitrate 192000. Closing it sets level 75 with
        // 128000.
        mAudioEngine.setDenioseLevel(isOpen ? 0 : 75);
        mAudioEngine.setAudioEncodeBitRate(isOpen ? 192000 : 128000);
    }

    @Override
    public void setChatRoomOnlineStatus(boolean online) {
        final boolean kicked;
        // Records the online state and reads the kicked flag atomically, mirroring
        // onOfflineTimeOut.
        synchronized (lock) {
            isChaRoomInChannel = online;
            kicked = isServerKicked;
        }
        // Rejoins only when the room comes online after a timeout. For example, a timeout while
        // offline sets the kicked flag, and a later call with true rejoins with the saved
        // channelId, uid and curRole, then clears the flag.
        if (online && kicked) {
            final AudioEngine rtcEngine = this.mAudioEngine;
            if (rtcEngine == null) {
                return;
            }
            rtcEngine.joinChannel(channelId, uid, WJAudioConstant.BUSINESS_UID);
            rtcEngine.setRole(curRole);
            synchronized (lock) {
                isServerKicked = false;
            }
        }
        // Rewritten after the rejoin. If the engine is null, the early return skips this, but the
        // first locked block has already stored the value.
        synchronized (lock) {
            isChaRoomInChannel = online;
        }
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        if (mAudioEngine == null) {
            return;
        }
        mAudioEngine.adjustAudioMixingVolume(volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int recordVolume) {
        if (mAudioEngine == null) {
            return;
        }
        mAudioEngine.adjustRecordingSignalVolume(recordVolume);
    }

    @Override
    public void enterChannel(long volumeType, long roomId) {
        initRtcEngine();
        // initRtcEngine throws rather than leaving the field null on failure, so this check covers
        // only createAudioEngine returning null.
        if (mAudioEngine == null) {
            return;
        }
        // volumeType and roomId fill the same argument positions that the rejoin paths fill with
        // channelId and uid.
        mAudioEngine.joinChannel(volumeType, roomId, WJAudioConstant.BUSINESS_UID);
    }

    @Override
    public boolean setRole(int role) {
        // 1 makes the user a broadcaster and 2 an audience member. Any other value calls no SDK
        // method but still sets isAudienceRole to false, and true is returned in every case.
        if (role == 1) {//设置成主播
            if (mAudioEngine != null) {
                mAudioEngine.setRole(AudioRole.CLIENT_ROLE_BROADCASTER);
            }
        } else if (role == 2) {//设置成观众
            if (mAudioEngine != null) {
                mAudioEngine.setRole(AudioRole.CLIENT_ROLE_AUDIENCE);
            }
        }
        isAudienceRole = role == 2;
        return true;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopBack, int cycle) {
        // As with the other mixing methods, -1 means no engine, and isMusicPlaying becomes true
        // only on a 0 result.
        int ret = -1;
        if (mAudioEngine != null) {
            ret = mAudioEngine.startAudioMixing(filePath);
        }
        if (ret == 0) {
            isMusicPlaying = true;
        }
        return ret;
    }

    @Override
    public int stopAudioMixing() {
        int ret = -1;
        if (mAudioEngine != null) {
            ret = mAudioEngine.stopAudioMixing();
        }
        if (ret == 0) {
            isMusicPlaying = false;
        }
        return ret;
    }

    @Override
    public void connectOtherRoom(String otherChannel, long uid) {
    }

    @Override
    public void disconnectOtherRoom() {
    }
}
