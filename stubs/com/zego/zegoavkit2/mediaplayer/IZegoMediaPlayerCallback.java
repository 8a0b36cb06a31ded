// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here):
// the state of the media (music) player mixed into the published stream.
package com.zego.zegoavkit2.mediaplayer;

public interface IZegoMediaPlayerCallback {
    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayStop();

    void onPlayEnd();

    void onPlayError(int errorCode);
}
