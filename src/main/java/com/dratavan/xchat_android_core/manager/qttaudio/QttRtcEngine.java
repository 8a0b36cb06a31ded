/*
 * Adapts the qttaudio ChannelEngine to the io.agora.rtc RtcEngine API, so code written against
 * RtcEngine can run audio-only voice rooms on the qttaudio SDK. App calls go through the RtcEngine
 * overrides, which forward audio, mixing, mute, role, recording and log settings to the
 * ChannelEngine; video, relay, streaming and similar calls return fixed values without touching
 * it. Events travel the other way: the ChannelEngine invokes the anonymous ChannelObserver, which
 * converts uids, roles, error codes and stats into calls on the IRtcEngineEventHandler given to
 * the constructor. The mIsLeaved flag, set by joinChannel and leaveChannel, gates the mixing
 * calls, and delete must come last because it discards the engine.
 */
package com.dratavan.xchat_android_core.manager.qttaudio;

import android.content.Context;
import android.util.Log;

import com.qttaudio.sdk.channel.AudioMode;
import com.qttaudio.sdk.channel.AudioOutput;
import com.qttaudio.sdk.channel.AudioQuality;
import com.qttaudio.sdk.channel.ChannelEngine;
import com.qttaudio.sdk.channel.ChannelFactory;
import com.qttaudio.sdk.channel.ChannelObserver;
import com.qttaudio.sdk.channel.ChannelRole;
import com.qttaudio.sdk.channel.LogLevel;
import com.qttaudio.sdk.channel.RtcStat;
import com.qttaudio.sdk.channel.VolumeInfo;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.ILogWriter;
import io.agora.rtc.IMetadataObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.audio.AudioRecordingConfiguration;
import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.models.DataStreamConfig;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.WatermarkOptions;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QttRtcEngine extends RtcEngine {
    /**
     * The ChannelEngine obtained from ChannelFactory in the constructor; the forwarding methods
     * dereference it without a null check, and delete sets it back to null.
     */
    private ChannelEngine rtcEngine = null;
    /**
     * Local uid reported by the last onJoinSuccess, and 0 before that; muteRemoteAudioStream
     * compares against it so the remote mute path never targets the local user.
     */
    private long my_uid = 0;
    /**
     * Role last requested through setClientRole; onRoleStatusChanged reads it when the local
     * user's role change arrives, so it must be updated before changeRole is called.
     */
    private ChannelRole channelRole = ChannelRole.AUDIENCE;
    /**
     * True until joinChannel runs and again after leaveChannel; while it is true the mixing
     * getters and setters log and return -1. It flips when join is called, not when onJoinSuccess
     * arrives.
     */
    private boolean mIsLeaved = true;
    private Context context = null;
    /**
     * Reused stats objects: each onNetworkStats callback overwrites the same instance and hands it
     * to the handler, so a handler that keeps the reference sees its fields change on the next
     * report.
     */
    private io.agora.rtc.IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats = new io.agora.rtc.IRtcEngineEventHandler.RemoteAudioStats();
    private io.agora.rtc.IRtcEngineEventHandler.LocalAudioStats localAudioStats = new io.agora.rtc.IRtcEngineEventHandler.LocalAudioStats();

    /**
     * Receives every translated event; the observer calls it without a null check, so it must be
     * non-null while the SDK can deliver callbacks.
     */
    private io.agora.rtc.IRtcEngineEventHandler iRtcEngineEventHandler = null;

    /**
     * Size of the array below, which the constructor fills with empty AudioVolumeInfo objects.
     */
    private static final int mAudioVolumeSize = 20;
    private io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo[] mAudioVolumeInfos = new io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo[mAudioVolumeSize];
    /**
     * SDK callbacks arrive here and are translated into IRtcEngineEventHandler calls. SDK uids are
     * long and are narrowed to int by a cast, which keeps only the low 32 bits.
     */
    private ChannelObserver channelObserver = new ChannelObserver() {
        // Audio route changes are not forwarded to the handler.
        @Override
        public void onAudioRouteChanged(int i) {

        }

        // A broken connection is reported as an interruption, distinct from the lost-connection
        // callback below.
        @Override
        public void onConnectionBreak() {
            iRtcEngineEventHandler.onConnectionInterrupted();
        }

        @Override
        public void onConnectionLost() {
            iRtcEngineEventHandler.onConnectionLost();
        }

        @Override
        public void onEffectFinished(int i) {}

        // The SDK error code is passed through unchanged and its message string dropped; onWarning
        // below does the same for warnings.
        @Override
        public void onError(int i, String s) {
            iRtcEngineEventHandler.onError(i);
        }

        // Groups SDK join-failure codes: five of them become ERR_JOIN_CHANNEL_REJECTED, two others
        // map to single numeric error codes, and any other code produces no callback at all.
        @Override
        public void onJoinFail(int i, String s) {
            switch (i) {
                case -9:
                case -6:
                case -5:
                case -4:
                case -2:
                    iRtcEngineEventHandler.onError(IRtcEngineEventHandler.ErrorCode.ERR_JOIN_CHANNEL_REJECTED);
                    break;
                case -7:
                    iRtcEngineEventHandler.onError(4);
                    break;
                case -3:
                    iRtcEngineEventHandler.onError(110);
                    break;
                default:
                    break;
            }
        }

        // Stores the uid first so muteRemoteAudioStream can recognise the local user, then picks
        // the join or rejoin callback from the rejoin flag. Elapsed time is always passed as 0;
        // role is only logged and master is ignored.
        @Override
        public void onJoinSuccess(String channel, long uid, ChannelRole role, boolean master, boolean rejoin) {
            Log.d("qtt_rtc", "onJoinSuccess roomId:" + channel + "   uid:" + uid + "  role:" + role + "  ");
            my_uid = uid;
            if (!rejoin)
                iRtcEngineEventHandler.onJoinChannelSuccess(channel, (int) uid, 0);
            else
                iRtcEngineEventHandler.onRejoinChannelSuccess(channel, (int) uid, 0);
        }

        @Override
        public void onLeave() {
            iRtcEngineEventHandler.onLeaveChannel(new io.agora.rtc.IRtcEngineEventHandler.RtcStats());
        }

        // uid 0 is the local user; only remote mute changes are forwarded, as onUserMuteAudio.
        @Override
        public void onMuteStatusChanged(long uid, boolean mute) {
            if (uid != 0) {
                iRtcEngineEventHandler.onUserMuteAudio((int) uid, mute);
            }
        }

        // Quality goes to onNetworkQuality for every uid. Then uid 0 fills the shared local stats
        // object and any other uid fills the shared remote one, field by field from the RtcStat,
        // before the handler is called.
        @Override
        public void onNetworkStats(long uid, int txQuality, int rxQuality, RtcStat stat) {
            iRtcEngineEventHandler.onNetworkQuality((int) uid, txQuality, rxQuality);
            if (uid == 0) {// local
                localAudioStats.sentBitrate = stat.mRttAverage;
                localAudioStats.sentSampleRate = stat.mJitter;
                iRtcEngineEventHandler.onLocalAudioStats(localAudioStats);
            } else { //remote
                remoteAudioStats.audioLossRate = stat.mUpLossRate;
                remoteAudioStats.jitterBufferDelay = stat.mJitter;
                remoteAudioStats.networkTransportDelay = stat.mRttAverage;
                remoteAudioStats.receivedBitrate = stat.hashCode();
                remoteAudioStats.uid = (int) uid;
                iRtcEngineEventHandler.onRemoteAudioStats(remoteAudioStats);
            }
        }

        // Only talkers are announced; an audience member joining produces no callback, matching
        // onOtherLeave, so the handler's user list holds speakers only.
        @Override
        public void onOtherJoin(long uid, ChannelRole role, boolean master) {
            if (role == ChannelRole.TALKER)
                iRtcEngineEventHandler.onUserJoined((int) uid, 0);
        }

        @Override
        public void onOtherLeave(long uid, ChannelRole role) {
            Log.d("qtt_rtc", "onOtherLeave " + uid);
            if (role == ChannelRole.TALKER)
                iRtcEngineEventHandler.onUserOffline((int) uid, 0);
        }

        // For a remote uid, becoming a talker is reported as a join and any other role as going
        // offline, each with its own reason value. For the local user (uid 0) the new role is
        // computed by adding one to channelRole's SDK value, and the old role is reported as the
        // other of the two client-role constants. For example, if that value equals
        // CLIENT_ROLE_BROADCASTER, the change is reported as audience to broadcaster.
        @Override
        public void onRoleStatusChanged(long uid, ChannelRole role) {
            if (uid != 0) {//除自己以外的
                if (role == ChannelRole.TALKER) {
                    iRtcEngineEventHandler.onUserJoined((int) uid, 1);
                } else {
                    iRtcEngineEventHandler.onUserOffline((int) uid, 2);
                }
            } else {
                int value = channelRole.value() + 1;
                if (value == Constants.CLIENT_ROLE_BROADCASTER) {
                    iRtcEngineEventHandler.onClientRoleChanged(Constants.CLIENT_ROLE_AUDIENCE, value);
                } else {
                    iRtcEngineEventHandler.onClientRoleChanged(Constants.CLIENT_ROLE_BROADCASTER, value);
                }
            }
        }

        // Maps sound states 0 to 4 onto mixing callbacks, with state 4 meaning playback finished;
        // any other state is only logged. The reason argument is always 0.
        @Override
        public void onSoundStateChanged(int state) {
            Log.d("qtt_log", "onSoundStateChanged: " + state);
            switch (state) {
                case 0: {
                    iRtcEngineEventHandler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0);
                }
                break;
                case 1: {
                    iRtcEngineEventHandler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, 0);
                }
                break;
                case 2: {
                    iRtcEngineEventHandler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0);
                }
                break;
                case 3: {
                    iRtcEngineEventHandler.onAudioMixingStateChanged(714, 0);
                }
                break;
                case 4: {
                    iRtcEngineEventHandler.onAudioMixingFinished();
                }
                break;
            }
        }

        private IRtcEngineEventHandler.AudioVolumeInfo[] volumeInfoBuffer = new IRtcEngineEventHandler.AudioVolumeInfo[1];

        // i is the number of valid entries, and a count below 1 returns without a callback.
        // Otherwise a new array of exactly i entries is built; for example, i = 2 copies
        // volumeInfos[0] and [1] into a two-element array, so volumeInfos must hold at least i
        // items. Total volume is passed as 0.
        @Override
        public void onTalking(VolumeInfo[] volumeInfos, int i) {
            if (i < 1)return;
            IRtcEngineEventHandler.AudioVolumeInfo[] volumes = new IRtcEngineEventHandler.AudioVolumeInfo[i];
            for (int j = 0; j < i; j++) {
                IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                info.uid = (int) volumeInfos[j].uid;
                info.vad = volumeInfos[j].vad;
                info.volume = volumeInfos[j].volume;
                volumes[j] = info;
            }
            iRtcEngineEventHandler.onAudioVolumeIndication(volumes, 0);
        }


        @Override
        public void onWarning(int i, String s) {
            iRtcEngineEventHandler.onWarning(i);
        }
    };

    /**
     * Context and app key must reach ChannelFactory before GetChannelInstance is called. A null
     * instance aborts construction with an exception, so every constructed object starts with an
     * engine.
     */
    public QttRtcEngine(Context context, String appKey, IRtcEngineEventHandler iRtcEngineEventHandler) throws Exception {
        this.context = context;
        ChannelFactory.SetContext(context);
        ChannelFactory.SetAppkey(appKey);
        rtcEngine = ChannelFactory.GetChannelInstance();
        if (rtcEngine == null) {
            throw new Exception("Qtt初始化失败");
        }
        rtcEngine.setObserver(channelObserver);
        this.iRtcEngineEventHandler = iRtcEngineEventHandler;
        for (int i = 0; i < mAudioVolumeSize; i++)
            mAudioVolumeInfos[i] = new io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo();
    }

    /**
     * Makes an APK asset available as a real path under getFilesDir(). An existing file of that
     * name is reused without re-copying; otherwise the asset is streamed over in 4096-byte chunks.
     * On an IOException both streams are closed, the partial file is deleted and null is returned.
     */
    private String copyFile(Context context, String filename) {
        File file = new File(context.getFilesDir() + "/" + filename);
        if (file.exists())
            return context.getFilesDir() + "/" + filename;
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = context.getAssets().open(filename);
            os = new FileOutputStream(context.getFilesDir() + "/" + filename);
            byte[] bytes = new byte[4096];
            int data = is.read(bytes);
            // read returns -1 at end of stream, and each positive count is written as is, so the
            // last, shorter chunk is copied without padding.
            while (data != (-1)) {
                os.write(bytes, 0, data);
                data = is.read(bytes);
            }
            os.flush();
            os.close();
            is.close();
            return context.getFilesDir() + "/" + filename;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(os);
            closeQuietly(is);
            file.delete();
            return null;
        }
    }

    /**
     * Used on the error path, where either stream may still be null or already closed; a failure
     * to close is swallowed so cleanup continues.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Gives callers direct access to the ChannelEngine for features this adapter does not map;
     * returns null after delete.
     */
    public ChannelEngine getQttInstance() {
        return rtcEngine;
    }


    @Override
    public int adjustAudioMixingPlayoutVolume(int playout) {
        return rtcEngine.setSoundPlayoutVolume(playout);
    }

    @Override
    public int adjustAudioMixingPublishVolume(int publish) {
        return rtcEngine.setSoundPublishVolume(publish);
    }

    /**
     * Applies one value to both the published and the local playout mixing volume; both SDK
     * results are discarded and 0 is returned.
     */
    @Override
    public int adjustAudioMixingVolume(int volume) {
        rtcEngine.setSoundPublishVolume(volume);
        rtcEngine.setSoundPlayoutVolume(volume);
        return 0;
    }

    /**
     * Forwards the volume and returns 0 whatever the SDK reports; the other adjust methods below
     * behave the same way.
     */
    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        rtcEngine.adjustPlayVolume(volume);
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        rtcEngine.adjustMicVolume(volume);
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        rtcEngine.adjustUserVolume(uid, volume);
        return 0;
    }

    public void changeMicProfile(int mute) {

    }

    /**
     * Returns 0 without any engine call. The other overrides here that return 0, false or null do
     * the same, while those returning -1 report failure to the caller.
     */
    @Override
    public int complain(String callId, String description) {
        return 0;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return 0;
    }

    @Override
    public int createDataStream(DataStreamConfig config) {
        return 0;
    }

    @Override
    public RtcChannel createRtcChannel(String channelId) {
        return null;
    }


    /**
     * Destroys the SDK instance through ChannelFactory and drops the engine and context. It must
     * be the last call on this object, because the forwarding methods use rtcEngine without a null
     * check. Being synchronized serialises concurrent delete calls; no other method takes the
     * lock.
     */
    public synchronized void delete() {
        ChannelFactory.Destroy();
        rtcEngine = null;
        context = null;
    }


    @Override
    public int disableAudio() {
        return -1;
    }


    @Override
    public int disableLastmileTest() {
        return -1;
    }

    @Override
    public int disableVideo() {
        return -1;
    }

    @Override
    public int enableAudio() {
        return -1;
    }


    @Override
    public int enableAudioQualityIndication(boolean enabled) {
        return -1;
    }

    /**
     * Only the reporting interval is forwarded to the SDK; smooth and report are ignored. The
     * resulting volume reports arrive through onTalking.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean report) {
        rtcEngine.setVolumeDectection(interval);
        return 0;
    }

    @Override
    public int enableDeepLearningDenoise(boolean enabled) {
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    @Override
    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        return 0;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return -1;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enable) {
        return false;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return rtcEngine.enableInEarMonitoring(enabled);
    }

    @Override
    public int enableLastmileTest() {
        return -1;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return -1;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return -1;
    }

    @Override
    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return 0;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return -1;
    }

    @Override
    public int enableVideo() {
        return -1;
    }

    @Override
    public int enableWebSdkInteroperability(boolean enabled) {
        return -1;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return null;
    }

    /**
     * Mixing queries and controls require a joined channel: while mIsLeaved is true they log and
     * return -1 instead of calling the engine.
     */
    @Override
    public int getAudioMixingCurrentPosition() {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "get audio mix pos failed as not join channel");
            return -1;
        }
        return rtcEngine.getSoundPosition();
    }

    @Override
    public int getAudioMixingDuration() {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "get audio mix duration failed as not join channel");
            return -1;
        }
        return rtcEngine.getSoundDuration();
    }

    /**
     * Returns 0 without reading the file; only the no-argument overload queries the SDK.
     */
    @Override
    public int getAudioMixingDuration(String filePath) {
        return 0;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return rtcEngine.getSoundPlayoutVolume();
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return rtcEngine.getSoundPublishVolume();
    }

    @Override
    public String getCallId() {
        return null;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return 0;
    }

    @Override
    public int getConnectionState() {
        return -1;
    }

    @Override
    public long getNativeHandle() {
        return -1L;
    }

    @Override
    public String getParameter(String parameter, String arg) {
        return null;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return -1;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return -1;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        return false;
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    @Override
    public boolean isCameraFocusSupported() {
        return false;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return false;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return false;
    }

    /**
     * Reads the speaker state from the static AudioOutput rather than from the engine instance.
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        return AudioOutput.isSpeaker();
    }

    @Override
    public boolean isTextureEncodeSupported() {
        return false;
    }

    /**
     * Does not join; only the four-argument overload reaches the engine.
     */
    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        return 0;
    }

    /**
     * The uid must be set before join so the SDK uses it, and optionalInfo is ignored. The method
     * returns 0 and marks the channel as joined before the SDK confirms; the outcome arrives later
     * through onJoinSuccess or onJoinFail.
     */
    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        rtcEngine.setUid(optionalUid);
        rtcEngine.join(channelName, token);
        mIsLeaved = false;
        return 0;
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return -1;
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        return 0;
    }

    /**
     * stopAudioMixing runs before mIsLeaved is set to true, because once the flag is set it
     * refuses to reach the engine; swapping the two lines would leave mixing playing after the
     * leave.
     */
    @Override
    public int leaveChannel() {
        stopAudioMixing();
        mIsLeaved = true;
        rtcEngine.leave();
        return 0;
    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean arg0) {

    }

    @Override
    public void monitorHeadsetEvent(boolean arg0) {
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        rtcEngine.muteAllRemote(mute);
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        return -1;
    }

    /**
     * uid 0 addresses the local stream in the SDK's mute call.
     */
    @Override
    public int muteLocalAudioStream(boolean mute) {
        rtcEngine.mute(0, mute);
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        return -1;
    }

    /**
     * Skips the local uid and 0, since mute(0, ...) would mute the local stream. For example,
     * after joining as 1234, muteRemoteAudioStream(1234, true) does nothing. Always returns 0.
     */
    @Override
    public int muteRemoteAudioStream(int uid, boolean mute) {
        if (uid != my_uid) {
            if (uid != 0) {
                rtcEngine.mute(uid, mute);
            }
        }
        return 0;
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean mute) {
        return -1;
    }

    @Override
    public int pauseAudio() {
        return -1;
    }

    @Override
    public int pauseAudioMixing() {
        return rtcEngine.pauseSound();
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    @Override
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return false;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return 0;
    }


    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return 0;
    }


    @Override
    public int registerLocalUserAccount(String appId, String userAccount) {
        return -1;
    }

    @Override
    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        return -1;
    }

    @Override
    public int releaseLogWriter() {
        return 0;
    }


    @Override
    public int removeInjectStreamUrl(String url) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    @Override
    public int renewToken(String token) {
        return -1;
    }

    @Override
    public int resumeAudio() {
        return -1;
    }

    @Override
    public int resumeAudioMixing() {
        return rtcEngine.resumeSound();
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return 0;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] data) {
        return 0;
    }

    @Override
    public int setAudioEffectParameters(int preset, int roomType, int value) {
        return 0;
    }

    @Override
    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "set audio mix pitch failed as not join channel");
            return -1;
        }
        return rtcEngine.setSoundPitch(pitch);
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "set audio mix position failed as not join channel");
            return -1;
        }
        return rtcEngine.setSoundPosition(pos);
    }

    /**
     * Both arguments are ignored. The SDK is always configured for stereo music quality in mix
     * mode, and its result is returned.
     */
    @Override
    public int setAudioProfile(int profile, int scenario) {
        return rtcEngine.setAudioConfig(AudioQuality.AUDIO_QUALITY_MUSIC_STEREO, AudioMode.AUDIO_MODE_MIX);
    }

    @Override
    public int setBeautyEffectOptions(boolean enable, BeautyOptions options) {
        return -1;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return 0;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return -1;
    }

    @Override
    public int setCameraExposurePosition(float positionXinView, float positionYinView) {
        return 0;
    }

    @Override
    public int setCameraFocusPositionInPreview(float positionX, float positionY) {
        return 0;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return 0;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    /**
     * Any role other than CLIENT_ROLE_BROADCASTER, including out-of-range values, becomes
     * AUDIENCE. channelRole is stored before changeRole so that the local onRoleStatusChanged
     * callback can compute the new role from it.
     */
    @Override
    public int setClientRole(int role) {
        if (role == Constants.CLIENT_ROLE_BROADCASTER)
            channelRole = ChannelRole.TALKER;
        else
            channelRole = ChannelRole.AUDIENCE;
        rtcEngine.changeRole(channelRole);
        return 0;
    }

    /**
     * Does not change the role; only the single-argument overload reaches the engine.
     */
    @Override
    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return 0;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        rtcEngine.setDefaultMuteAllRemote(mute);
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return -1;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        rtcEngine.setSpeakerOn(enabled);
        return 0;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return 0;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {

    }

    @Override
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean sendBothFullBandAndSplitBand) {
        return 0;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return rtcEngine.setInEarMonitoringVolume(volume);
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }


    @Override
    public int setLocalRenderMode(int renderMode) {
        return -1;
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return -1;
    }

    @Override
    public int setLocalVideoMirrorMode(int mirrorMode) {
        return 0;
    }


    @Override
    public int setLocalVideoRenderer(IVideoSink videoSink) {
        return 0;
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return -1;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return -1;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return -1;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return -1;
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return -1;
    }

    @Override
    public int setLogFile(String filePath) {
        ChannelFactory.SetLogFile(filePath);
        return 0;
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return -1;
    }

    /**
     * Translates the RtcEngine filter constants to SDK log levels, with INFO becoming LOG_MESSAGE
     * and CRITICAL becoming LOG_FATAL. An unrecognised filter returns -1 and leaves the current
     * level unchanged.
     */
    @Override
    public int setLogFilter(int filter) {
        LogLevel level = LogLevel.LOG_OFF;
        switch (filter) {
            case Constants.LOG_FILTER_DEBUG:
                level = LogLevel.LOG_DEBUG;
                break;
            case Constants.LOG_FILTER_CRITICAL:
                level = LogLevel.LOG_FATAL;

                break;
            case Constants.LOG_FILTER_ERROR:
                level = LogLevel.LOG_ERROR;
                break;
            case Constants.LOG_FILTER_INFO:
                level = LogLevel.LOG_MESSAGE;

                break;
            case Constants.LOG_FILTER_WARNING:
                level = LogLevel.LOG_WARNING;

                break;
            case Constants.LOG_FILTER_OFF:
                level = LogLevel.LOG_OFF;
                break;
            default:
                return -1;
        }
        ChannelFactory.SetLogLevel(level);
        return 0;
    }

    @Override
    public int setLogWriter(ILogWriter logWriter) {
        return 0;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        return -1;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public void setPreferHeadset(boolean b) {

    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode) {
        return -1;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return -1;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    @Override
    public int setRemoteUserPriority(int uid, int userPriority) {
        return 0;
    }

    @Override
    public int setRemoteVideoRenderer(int uid, IVideoSink videoSink) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return -1;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return -1;
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return -1;
    }

    @Override
    public int setVideoProfile(int profile, int bitrate, int frameRate, int frameHeight) {
        return -1;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    @Override
    public int setVideoSource(IVideoSource source) {
        return -1;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    @Override
    public int setVoiceConversionPreset(int preset) {
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas local) {
        return -1;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) {
        return -1;
    }

    /**
     * Paths containing "/assets/" are treated as APK assets. The first 8 characters are dropped,
     * so "/assets/bgm.mp3" becomes "bgm.mp3", and the asset is copied to internal storage so the
     * SDK gets a real file path. loopback is inverted for the SDK's third argument, replace is
     * ignored and cycle is passed through.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "start audio mix failed as not join channel");
            return -1;
        }
        String file = filePath;
        if (filePath.contains("/assets/")) {
            file = filePath.substring(8);
            file = copyFile(context, file);
        }
        return rtcEngine.playSound(file, cycle, !loopback);
    }

    /**
     * Returns 0 without starting playback; only the four-argument overload plays.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        return 0;
    }

    @Override
    public int startAudioRecording(AudioRecordingConfiguration config) {
        return 0;
    }

    /**
     * Only the file path is forwarded; quality, and sampleRate in the next overload, are ignored,
     * and 0 is returned whatever the SDK reports.
     */
    @Override
    public int startAudioRecording(String filepath, int quality) {
        rtcEngine.startRecord(filepath);
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        rtcEngine.startRecord(filePath);
        return 0;
    }

    @Override
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return -1;
    }

    @Override
    public int startDumpVideoReceiveTrack(int uid, String filePath) {
        return -1;
    }

    /**
     * This overload reports 0 while the interval overload below reports -1; neither calls the
     * engine.
     */
    @Override
    public int startEchoTest() {
        return 0;
    }

    @Override
    public int startEchoTest(int intervalInSeconds) {
        return -1;
    }

    @Override
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return -1;
    }

    @Override
    public int startPreview() {
        return -1;
    }

    @Override
    public String uploadLogFile() {
        return null;
    }

    @Override
    public int useExternalAudioDevice() {
        return -1;
    }

    /**
     * Returns -1 when no channel is joined; leaveChannel calls it before setting mIsLeaved so that
     * this check still passes.
     */
    @Override
    public int stopAudioMixing() {
        if (mIsLeaved == true) {
            Log.e("qtt_mixer", "stop audio mix failed as not join channel");
            return -1;
        }
        return rtcEngine.stopSound();
    }

    @Override
    public int stopAudioRecording() {
        rtcEngine.stopRecord();
        return 0;
    }

    @Override
    public int stopChannelMediaRelay() {
        return -1;
    }

    @Override
    public int stopDumpVideoReceiveTrack() {
        return -1;
    }

    @Override
    public int stopEchoTest() {
        return -1;
    }

    @Override
    public int stopLastmileProbeTest() {
        return -1;
    }

    @Override
    public int stopPreview() {
        return -1;
    }

    @Override
    public int switchCamera() {
        return 0;
    }

    /**
     * Neither switchChannel overload calls the engine; only leaveChannel followed by joinChannel
     * changes rooms through the SDK.
     */
    @Override
    public int switchChannel(String token, String channelId) {
        return -1;
    }

    @Override
    public int switchChannel(String token, String channelName, ChannelMediaOptions options) {
        return 0;
    }

    @Override
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return -1;
    }

    @Override
    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) {
        return 0;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    @Override
    public int addVideoWatermark(AgoraImage watermark) {
        return 0;
    }

    @Override
    public int addVideoWatermark(String watermarkUrl, WatermarkOptions options) {
        return 0;
    }

    @Override
    public int clearVideoWatermarks() {
        return 0;
    }

}
