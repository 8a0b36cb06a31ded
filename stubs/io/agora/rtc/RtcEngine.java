// Stand-in for the Agora RTC 3.x voice engine (a device/network service that cannot run here).
// It keeps the state of one local user in a channel (joined, role, local and remote mute, volumes,
// the music being mixed in) and makes the callbacks a real engine makes for those calls on the
// main thread: join and leave, role change, audio-mixing state and end, volume indication. No
// audio is captured or played and no other user is ever heard. Calls for video, streaming and
// other features the app does not use answer NOT_SUPPORTED.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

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

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public abstract class RtcEngine {

    protected static final int ERR_INVALID_ARGUMENT = -2;
    protected static final int ERR_NOT_READY = -3;
    protected static final int NOT_SUPPORTED = -4;
    protected static final int ERR_REFUSED = -5;
    protected static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    /**
     * Every callback here is run on the main looper, while the Agora engine calls its handler from
     * a thread of its own.
     */
    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;

    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localMuted;
    private final Set<Integer> mutedRemotes = new HashSet<>();
    private int volumeIndicationInterval;
    private String recordingPath;

    private String mixingFile;
    private int mixingDuration;
    private int mixingCyclesLeft;
    private boolean mixingPlaying;
    private long mixingPlayedBefore;
    private long mixingStartedAt;
    private final Runnable mixingEnd = this::onMixingCycleEnd;

    protected RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine() {
            };
        }
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopMixing(false);
            instance.callbacks.removeCallbacksAndMessages(null);
            instance.channel = null;
            instance.handler = null;
            instance = null;
        }
    }

    private void post(Runnable r) {
        callbacks.post(() -> {
            if (handler != null) r.run();
        });
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) return ERR_INVALID_ARGUMENT;
        if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
        channel = channelName;
        // With a zero uid, the Agora engine assigns the uid itself; here one is drawn locally from
        // 1 to Integer.MAX_VALUE - 1, so it is never zero or negative.
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        final String joined = channel;
        final int joinedUid = uid;
        // Elapsed is always 0 here, where the Agora engine gives the time taken to join.
        post(() -> handler.onJoinChannelSuccess(joined, joinedUid, 0));
        reportVolumes();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        stopMixing(true);
        channel = null;
        // These stats carry no figures here, unlike the ones the Agora engine hands over on
        // leaving.
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int old = this.role;
        this.role = role;
        if (channel != null && old != role) {
            post(() -> handler.onClientRoleChanged(old, role));
            reportVolumes();
        }
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return setClientRole(role);
    }

    public int muteLocalAudioStream(boolean mute) {
        localMuted = mute;
        reportVolumes();
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean mute) {
        // The flag is ignored here and nothing is kept, while the Agora engine stops or resumes
        // playing every remote user.
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean mute) {
        if (mute) mutedRemotes.add(uid);
        else mutedRemotes.remove(uid);
        return 0;
    }

    /**
     * Smooth and report are ignored here. A report is posted only once, one interval after
     * joining, a role change or a local mute, while the Agora engine keeps reporting at every
     * interval while indication is on.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean report) {
        volumeIndicationInterval = interval;
        return 0;
    }

    /**
     * With indication on, the local speaker is reported (as uid 0, as the engine does) while this
     * user may speak; nothing is captured here, so the volume reported is 0.
     */
    private void reportVolumes() {
        if (volumeIndicationInterval <= 0 || channel == null) return;
        final IRtcEngineEventHandler.AudioVolumeInfo[] speakers;
        if (role == Constants.CLIENT_ROLE_BROADCASTER && !localMuted) {
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            local.uid = 0;
            speakers = new IRtcEngineEventHandler.AudioVolumeInfo[]{local};
        } else {
            speakers = new IRtcEngineEventHandler.AudioVolumeInfo[0];
        }
        callbacks.postDelayed(() -> {
            if (handler != null && channel != null) handler.onAudioVolumeIndication(speakers, 0);
        }, volumeIndicationInterval);
    }

    /**
     * Loopback and replace are ignored and no sound is played or sent; only the timing of the file
     * is followed, from its duration, to make the state and end callbacks.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (channel == null) return ERR_NOT_READY;
        if (TextUtils.isEmpty(filePath) || cycle == 0) return ERR_INVALID_ARGUMENT;
        stopMixing(false);
        mixingFile = filePath;
        mixingDuration = readDuration(filePath);
        mixingCyclesLeft = cycle;
        mixingPlayedBefore = 0;
        mixingStartedAt = SystemClock.uptimeMillis();
        mixingPlaying = true;
        post(() -> handler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0));
        scheduleMixingEnd();
        return 0;
    }

    private static int readDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file that cannot be read gives 0 here, so startAudioMixing still reports PLAY and
            // no end is ever scheduled, while the Agora engine reports a failed mixing state for a
            // file it cannot open.
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleMixingEnd() {
        callbacks.removeCallbacks(mixingEnd);
        if (mixingPlaying && mixingDuration > 0) {
            callbacks.postDelayed(mixingEnd, Math.max(0, mixingDuration - mixingPosition()));
        }
    }

    private void onMixingCycleEnd() {
        if (mixingFile == null) return;
        if (mixingCyclesLeft > 0) mixingCyclesLeft--;
        if (mixingCyclesLeft == 0) {
            mixingFile = null;
            mixingPlaying = false;
            if (handler != null) {
                handler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0);
                handler.onAudioMixingFinished();
            }
        } else {
            mixingPlayedBefore = 0;
            mixingStartedAt = SystemClock.uptimeMillis();
            scheduleMixingEnd();
        }
    }

    private int mixingPosition() {
        if (mixingFile == null) return 0;
        long pos = mixingPlayedBefore + (mixingPlaying ? SystemClock.uptimeMillis() - mixingStartedAt : 0);
        return (int) (mixingDuration > 0 ? Math.min(pos, mixingDuration) : pos);
    }

    private void stopMixing(boolean report) {
        callbacks.removeCallbacks(mixingEnd);
        boolean was = mixingFile != null;
        mixingFile = null;
        mixingPlaying = false;
        if (report && was) {
            post(() -> handler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, 0));
        }
    }

    public int stopAudioMixing() {
        stopMixing(true);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null) return ERR_NOT_READY;
        if (mixingPlaying) {
            mixingPlayedBefore = mixingPosition();
            mixingPlaying = false;
            callbacks.removeCallbacks(mixingEnd);
            post(() -> handler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, 0));
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null) return ERR_NOT_READY;
        if (!mixingPlaying) {
            mixingStartedAt = SystemClock.uptimeMillis();
            mixingPlaying = true;
            post(() -> handler.onAudioMixingStateChanged(Constants.MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, 0));
            scheduleMixingEnd();
        }
        return 0;
    }

    public int getAudioMixingDuration() {
        return mixingFile == null ? 0 : mixingDuration;
    }

    /**
     * The position is taken from uptime elapsed since the last start or resume rather than from
     * real playback, and it is capped at the duration when one is known.
     */
    public int getAudioMixingCurrentPosition() {
        return mixingPosition();
    }

    public int adjustAudioMixingVolume(int volume) {
        // The range is checked, but the volume is neither kept nor applied here.
        if (volume < 0 || volume > 100) return ERR_INVALID_ARGUMENT;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        // As with the mixing volume, the value is only range-checked and then dropped.
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        return 0;
    }

    /**
     * Nothing is captured here, so no file is written; the path is kept until the recording stops.
     */
    public int startAudioRecording(String filepath, int quality) {
        if (TextUtils.isEmpty(filepath)) return ERR_INVALID_ARGUMENT;
        if (recordingPath != null) return ERR_REFUSED;
        recordingPath = filepath;
        return 0;
    }

    public int stopAudioRecording() {
        recordingPath = null;
        return 0;
    }

    // Settings of the audio path: taken, with no effect on this stand-in.

    public int setChannelProfile(int profile) {
        return channel == null ? 0 : ERR_REFUSED;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean enabled) {
        return 0;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    // Not done by this stand-in.

    public int adjustAudioMixingPlayoutVolume(int playout) {
        return NOT_SUPPORTED;
    }

    public int adjustAudioMixingPublishVolume(int publish) {
        return NOT_SUPPORTED;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return NOT_SUPPORTED;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return NOT_SUPPORTED;
    }

    public int complain(String callId, String description) {
        return NOT_SUPPORTED;
    }

    public int createDataStream(boolean reliable, boolean ordered) {
        return NOT_SUPPORTED;
    }

    public int createDataStream(DataStreamConfig config) {
        return NOT_SUPPORTED;
    }

    public RtcChannel createRtcChannel(String channelId) {
        return null;
    }

    public int disableAudio() {
        return NOT_SUPPORTED;
    }

    public int disableLastmileTest() {
        return NOT_SUPPORTED;
    }

    public int disableVideo() {
        return NOT_SUPPORTED;
    }

    public int enableAudio() {
        return NOT_SUPPORTED;
    }

    public int enableAudioQualityIndication(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableDeepLearningDenoise(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        return NOT_SUPPORTED;
    }

    public int enableFaceDetection(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public boolean enableHighPerfWifiMode(boolean enable) {
        return false;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableLastmileTest() {
        return NOT_SUPPORTED;
    }

    public int enableLocalAudio(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableLocalVideo(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableSoundPositionIndication(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int enableVideo() {
        return NOT_SUPPORTED;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return null;
    }

    public int getAudioMixingDuration(String filePath) {
        return NOT_SUPPORTED;
    }

    public int getAudioMixingPlayoutVolume() {
        return NOT_SUPPORTED;
    }

    public int getAudioMixingPublishVolume() {
        return NOT_SUPPORTED;
    }

    public String getCallId() {
        return null;
    }

    public float getCameraMaxZoomFactor() {
        return 0;
    }

    public int getConnectionState() {
        return NOT_SUPPORTED;
    }

    public long getNativeHandle() {
        return 0L;
    }

    public String getParameter(String parameter, String arg) {
        return null;
    }

    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public boolean isCameraAutoFocusFaceModeSupported() {
        return false;
    }

    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    public boolean isCameraFocusSupported() {
        return false;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public boolean isCameraZoomSupported() {
        return false;
    }

    public boolean isSpeakerphoneEnabled() {
        return false;
    }

    public boolean isTextureEncodeSupported() {
        return false;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        return NOT_SUPPORTED;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return NOT_SUPPORTED;
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        return NOT_SUPPORTED;
    }

    public void monitorBluetoothHeadsetEvent(boolean monitor) {
    }

    public void monitorHeadsetEvent(boolean monitor) {
    }

    public int muteAllRemoteVideoStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int muteLocalVideoStream(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int muteRemoteVideoStream(int uid, boolean mute) {
        return NOT_SUPPORTED;
    }

    public int pauseAudio() {
        return NOT_SUPPORTED;
    }

    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return NOT_SUPPORTED;
    }

    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return NOT_SUPPORTED;
    }

    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return false;
    }

    public int rate(String callId, int rating, String description) {
        return NOT_SUPPORTED;
    }

    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return NOT_SUPPORTED;
    }

    public int registerLocalUserAccount(String appId, String userAccount) {
        return NOT_SUPPORTED;
    }

    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        return NOT_SUPPORTED;
    }

    public int releaseLogWriter() {
        return NOT_SUPPORTED;
    }

    public int removeInjectStreamUrl(String url) {
        return NOT_SUPPORTED;
    }

    public int removePublishStreamUrl(String url) {
        return NOT_SUPPORTED;
    }

    public int renewToken(String token) {
        return NOT_SUPPORTED;
    }

    public int resumeAudio() {
        return NOT_SUPPORTED;
    }

    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return NOT_SUPPORTED;
    }

    public int sendStreamMessage(int streamId, byte[] data) {
        return NOT_SUPPORTED;
    }

    public int setAudioEffectParameters(int preset, int roomType, int value) {
        return NOT_SUPPORTED;
    }

    public int setAudioEffectPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setAudioMixingPitch(int pitch) {
        return NOT_SUPPORTED;
    }

    public int setAudioMixingPosition(int pos) {
        return NOT_SUPPORTED;
    }

    public int setBeautyEffectOptions(boolean enable, BeautyOptions options) {
        return NOT_SUPPORTED;
    }

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int setCameraExposurePosition(float positionXinView, float positionYinView) {
        return NOT_SUPPORTED;
    }

    public int setCameraFocusPositionInPreview(float positionX, float positionY) {
        return NOT_SUPPORTED;
    }

    public int setCameraTorchOn(boolean isOn) {
        return NOT_SUPPORTED;
    }

    public int setCameraZoomFactor(float factor) {
        return NOT_SUPPORTED;
    }

    public int setCloudProxy(int proxyType) {
        return NOT_SUPPORTED;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return NOT_SUPPORTED;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return NOT_SUPPORTED;
    }

    public int setEncryptionMode(String encryptionMode) {
        return NOT_SUPPORTED;
    }

    public int setEncryptionSecret(String secret) {
        return NOT_SUPPORTED;
    }

    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return NOT_SUPPORTED;
    }

    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return NOT_SUPPORTED;
    }

    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean sendBothFullBandAndSplitBand) {
        return NOT_SUPPORTED;
    }

    public int setInEarMonitoringVolume(int volume) {
        return NOT_SUPPORTED;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return NOT_SUPPORTED;
    }

    public int setLocalPublishFallbackOption(int option) {
        return NOT_SUPPORTED;
    }

    public int setLocalRenderMode(int renderMode) {
        return NOT_SUPPORTED;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return NOT_SUPPORTED;
    }

    public int setLocalVideoMirrorMode(int mirrorMode) {
        return NOT_SUPPORTED;
    }

    public int setLocalVideoRenderer(IVideoSink videoSink) {
        return NOT_SUPPORTED;
    }

    public int setLocalVoiceChanger(int voiceChanger) {
        return NOT_SUPPORTED;
    }

    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return NOT_SUPPORTED;
    }

    public int setLocalVoicePitch(double pitch) {
        return NOT_SUPPORTED;
    }

    public int setLocalVoiceReverb(int reverbKey, int value) {
        return NOT_SUPPORTED;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return NOT_SUPPORTED;
    }

    public int setLogFilter(int filter) {
        return NOT_SUPPORTED;
    }

    public int setLogWriter(ILogWriter logWriter) {
        return NOT_SUPPORTED;
    }

    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return NOT_SUPPORTED;
    }

    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return NOT_SUPPORTED;
    }

    public void setPreferHeadset(boolean b) {
    }

    public int setRemoteDefaultVideoStreamType(int streamType) {
        return NOT_SUPPORTED;
    }

    public int setRemoteRenderMode(int uid, int renderMode) {
        return NOT_SUPPORTED;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return NOT_SUPPORTED;
    }

    public int setRemoteSubscribeFallbackOption(int option) {
        return NOT_SUPPORTED;
    }

    public int setRemoteUserPriority(int uid, int userPriority) {
        return NOT_SUPPORTED;
    }

    public int setRemoteVideoRenderer(int uid, IVideoSink videoSink) {
        return NOT_SUPPORTED;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return NOT_SUPPORTED;
    }

    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return NOT_SUPPORTED;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return NOT_SUPPORTED;
    }

    public int setVideoProfile(int profile, int bitrate, int frameRate, int frameHeight) {
        return NOT_SUPPORTED;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return NOT_SUPPORTED;
    }

    public int setVideoSource(IVideoSource source) {
        return NOT_SUPPORTED;
    }

    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return NOT_SUPPORTED;
    }

    public int setVoiceBeautifierPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setVoiceConversionPreset(int preset) {
        return NOT_SUPPORTED;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return NOT_SUPPORTED;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return NOT_SUPPORTED;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        return NOT_SUPPORTED;
    }

    public int startAudioRecording(AudioRecordingConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return NOT_SUPPORTED;
    }

    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int startDumpVideoReceiveTrack(int uid, String filePath) {
        return NOT_SUPPORTED;
    }

    public int startEchoTest() {
        return NOT_SUPPORTED;
    }

    public int startEchoTest(int intervalInSeconds) {
        return NOT_SUPPORTED;
    }

    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return NOT_SUPPORTED;
    }

    public int startPreview() {
        return NOT_SUPPORTED;
    }

    public String uploadLogFile() {
        return null;
    }

    public int useExternalAudioDevice() {
        return NOT_SUPPORTED;
    }

    public int stopChannelMediaRelay() {
        return NOT_SUPPORTED;
    }

    public int stopDumpVideoReceiveTrack() {
        return NOT_SUPPORTED;
    }

    public int stopEchoTest() {
        return NOT_SUPPORTED;
    }

    public int stopLastmileProbeTest() {
        return NOT_SUPPORTED;
    }

    public int stopPreview() {
        return NOT_SUPPORTED;
    }

    public int switchCamera() {
        return NOT_SUPPORTED;
    }

    public int switchChannel(String token, String channelId) {
        return NOT_SUPPORTED;
    }

    public int switchChannel(String token, String channelName, ChannelMediaOptions options) {
        return NOT_SUPPORTED;
    }

    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return NOT_SUPPORTED;
    }

    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) {
        return NOT_SUPPORTED;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return NOT_SUPPORTED;
    }

    public int addVideoWatermark(AgoraImage watermark) {
        return NOT_SUPPORTED;
    }

    public int addVideoWatermark(String watermarkUrl, WatermarkOptions options) {
        return NOT_SUPPORTED;
    }

    public int clearVideoWatermarks() {
        return NOT_SUPPORTED;
    }
}
