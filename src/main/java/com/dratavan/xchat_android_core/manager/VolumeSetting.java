/*
 * Saves and loads two volume levels through CommonPref in the app context. The values sit under
 * the keys "volume" (default 25) and "recordingVolume" (default 100). Each getter returns its
 * default until the matching put method has stored a value. The put methods store any int
 * unchecked.
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.pref.CommonPref;

public class VolumeSetting {

    public static int getMusicVolume() {
        return CommonPref.instance(BasicConfig.INSTANCE.getAppContext()).getInt("volume", 25);
    }

    public static void putMusicVolume(int volume) {
        CommonPref.instance(BasicConfig.INSTANCE.getAppContext()).putInt("volume", volume);
    }

    public static int getVoiceVolume() {
        return CommonPref.instance(BasicConfig.INSTANCE.getAppContext()).getInt("recordingVolume", 100);
    }

    public static void putVoiceVolume(int volume) {
        CommonPref.instance(BasicConfig.INSTANCE.getAppContext()).putInt("recordingVolume", volume);
    }
}
