// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// audio qualities for setAudioConfig.
package com.qttaudio.sdk.channel;

public enum AudioQuality {
    AUDIO_QUALITY_SPEECH_MONO,
    AUDIO_QUALITY_MUSIC_MONO,
    AUDIO_QUALITY_MUSIC_STEREO
}
