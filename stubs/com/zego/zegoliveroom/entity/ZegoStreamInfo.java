// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// a stream published in a room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String streamID;
}
