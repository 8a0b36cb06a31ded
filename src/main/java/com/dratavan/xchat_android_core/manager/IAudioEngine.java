/*
 * Operations that every swappable audio engine offers to AudioEngineManager, which forwards to
 * them. These cover the channel lifecycle, local and remote mute, music mixing, role, loopback and
 * cross-room links. Result codes and units come from each engine.
 */
package com.dratavan.xchat_android_core.manager;

public interface IAudioEngine {
    void enterChannel(long roomId, long uid);
    void reEnterChannel(long roomId,long uid);
    void leaveChannel();
    void setRemoteMute(long uid, boolean muted);
    void setRemoteMute(boolean muted);
    void setMute(boolean muted);
    int startAudioMixing(String filePath, boolean loopback, int cycle);
    int resumeAudioMixing();
    int pauseAudioMixing();
    int stopAudioMixing();
    void adjustAudioMixingVolume(int v);
    int getAudioMixingDuration();
    int getAudioMixingCurrentPosition();
    /**
     * Role takes BaseEngine.ROLE_BROADCASTER or ROLE_AUDIENCE; the boolean reports whether it was
     * applied.
     */
    boolean setRole(int role);
    void setASMRMode(boolean open);
    void connectOtherRoom(String otherChannel, long uid);
    void setChatRoomOnlineStatus(boolean isOnline);
    boolean isRemoteMute();
    boolean isMute();
    boolean isAudienceRole();
    void switchLoopBack(boolean enableLoopBack);
    boolean isEnableLoopBack();
    void delayStartPlay(long timeInMs);
    void disconnectOtherRoom();

    void resetChannel();

    void adjustRecordingSignalVolume(int volume);
}
