// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the sound level of a stream.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;
}
