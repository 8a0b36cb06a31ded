// Stand-in for the WJ media engine SDK (a device/network voice engine that cannot run here):
// makes and drops the one audio engine.
package com.wjhd.wy;

import android.content.Context;
import android.text.TextUtils;

import com.wjhd.wy.audio.AudioEngine;
import com.wjhd.wy.audio.AudioEngineHandler;

public class WJMediaEngine {

    public static AudioEngine createAudioEngine(Context context, String appId, AudioEngineHandler handler) throws Exception {
        if (context == null || TextUtils.isEmpty(appId) || handler == null) {
            throw new IllegalArgumentException("context, appId and handler are required");
        }
        return AudioEngine.create(handler);
    }

    public static void destroyAudioEngine() {
        AudioEngine.destroy();
    }
}
