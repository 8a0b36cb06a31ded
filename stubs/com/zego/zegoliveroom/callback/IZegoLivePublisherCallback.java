// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the state of the local user's published stream.
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> info);
}
