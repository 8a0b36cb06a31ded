// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// sound levels of the streams played and of the local capture.
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo);
}
