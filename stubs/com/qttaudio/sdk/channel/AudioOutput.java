// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// where the sound goes out.
package com.qttaudio.sdk.channel;

public class AudioOutput {
    static volatile boolean speaker = true;

    public static boolean isSpeaker() {
        return speaker;
    }
}
