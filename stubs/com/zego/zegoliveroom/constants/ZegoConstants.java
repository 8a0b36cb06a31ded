// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the constants passed to and reported by the room.
package com.zego.zegoliveroom.constants;

public class ZegoConstants {
    public static class RoomRole {
        public static final int Audience = 2;
    }

    public static class PublishFlag {
        public static final int JoinPublish = 0;
    }

    public static class StreamUpdateType {
        public static final int Added = 2001;
        public static final int Deleted = 2002;
    }
}
