// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// audio modes for setAudioConfig.
package com.qttaudio.sdk.channel;

public enum AudioMode {
    AUDIO_MODE_TALK,
    AUDIO_MODE_MIX
}
