// Stand-in for the Tencent TRTC voice SDK (a device/network voice engine that cannot run here):
// the callbacks the cloud makes.
package com.tencent.trtc;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onConnectionLost() {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }
}
