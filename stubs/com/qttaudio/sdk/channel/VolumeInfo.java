// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// the volume of one speaker (uid 0 is the local user).
package com.qttaudio.sdk.channel;

public class VolumeInfo {
    public long uid;
    public int volume;
    public int vad;
}
