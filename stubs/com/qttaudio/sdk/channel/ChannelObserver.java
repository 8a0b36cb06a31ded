// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// the callbacks the engine makes.
package com.qttaudio.sdk.channel;

public interface ChannelObserver {
    void onAudioRouteChanged(int route);

    void onConnectionBreak();

    void onConnectionLost();

    void onEffectFinished(int effectId);

    void onError(int code, String message);

    void onJoinFail(int code, String message);

    void onJoinSuccess(String channel, long uid, ChannelRole role, boolean master, boolean rejoin);

    void onLeave();

    void onMuteStatusChanged(long uid, boolean mute);

    void onNetworkStats(long uid, int txQuality, int rxQuality, RtcStat stat);

    void onOtherJoin(long uid, ChannelRole role, boolean master);

    void onOtherLeave(long uid, ChannelRole role);

    void onRoleStatusChanged(long uid, ChannelRole role);

    void onSoundStateChanged(int state);

    void onTalking(VolumeInfo[] volumeInfos, int count);

    void onWarning(int code, String message);
}
