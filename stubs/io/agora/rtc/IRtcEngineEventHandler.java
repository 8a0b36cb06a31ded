// Stand-in for the Agora RTC 3.x voice engine (a device/network service that cannot run here):
// the callbacks the engine stand-in (RtcEngine) makes, and the data it hands over.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public static class ErrorCode {
        public static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    /**
     * Empty here, while the Agora class carries call figures such as duration and byte counts.
     */
    public static class RtcStats {
    }

    /**
     * Only two of the fields of the Agora class are kept here.
     */
    public static class LocalAudioStats {
        public int sentBitrate;
        public int sentSampleRate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int audioLossRate;
        public int jitterBufferDelay;
        public int networkTransportDelay;
        public int receivedBitrate;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onActiveSpeaker(int uid) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioMixingFinished() {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }
}
