// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the result of logging in to a room, with the streams already in it.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
