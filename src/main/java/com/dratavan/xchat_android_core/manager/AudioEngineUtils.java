/*
 * Holds one static hook that takes an audio engine and a user id.
 */
package com.dratavan.xchat_android_core.manager;

public final class AudioEngineUtils {

    public static void attachAudioEngine(IAudioEngine audioEngine, long uid) {
    }
}
