// Stand-in for the Tencent TRTC voice SDK (a device/network voice engine that cannot run here):
// the room parameters and constants.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
        public int role = TRTCRoleAudience;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
