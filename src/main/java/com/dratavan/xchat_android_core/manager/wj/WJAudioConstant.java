/*
 * Shared audio engine settings: a fixed app id, a volatile business uid and log directory, and the
 * message codes the manager's handler dispatches on.
 */
package com.dratavan.xchat_android_core.manager.wj;

public class WJAudioConstant {
    public static final String APPID = "YOUR_WJ_APP_ID";
    public static volatile String BUSINESS_UID = "";
    public static volatile String LOG_DIR = "";
    public static final int MESSAGE_ENTER_CHANNEL_SUCCESS = 0;
    public static final int MESSAGE_ENTER_CHANNEL_FAIL = 1;
    public static final int MESSAGE_AUDIO_VOLUME_INDICATION = 2;
}
