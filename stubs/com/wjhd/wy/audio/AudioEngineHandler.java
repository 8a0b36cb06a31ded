// Stand-in for the WJ media engine SDK (a device/network voice engine that cannot run here):
// the callbacks the engine makes.
package com.wjhd.wy.audio;

import com.wjhd.wy.audio.constant.AudioRole;
import com.wjhd.wy.audio.entity.AudioVolumeInfo;

public abstract class AudioEngineHandler {

    public void onJoinChannelSuccess(long channel, long uid, int elapsed) {
    }

    public void onOfflineTimeOut(long channel, long uid) {
    }

    public void onClientRoleChanged(AudioRole oldRole, AudioRole newRole) {
    }

    public void OnMicUniqueIDUpdate(String ID) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers) {
    }

    public void onAudioMixingFinished() {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onConnectionLost() {
    }

    public void onError(int code) {
    }
}
