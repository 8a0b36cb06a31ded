// Stand-in for the WJ media engine SDK (a device/network voice engine that cannot run here):
// the volume of one speaker.
package com.wjhd.wy.audio.entity;

public class AudioVolumeInfo {
    private final long uid;

    public AudioVolumeInfo(long uid, int volume) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

}
