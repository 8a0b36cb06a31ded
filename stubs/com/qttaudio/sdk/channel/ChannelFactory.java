// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// makes the one engine instance once a context and an app key are given.
package com.qttaudio.sdk.channel;

import android.content.Context;
import android.text.TextUtils;

public class ChannelFactory {
    private static Context context;
    private static String appKey;
    private static ChannelEngine instance;

    public static synchronized void SetContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static synchronized void SetAppkey(String key) {
        appKey = key;
    }

    /**
     * Null until SetContext and SetAppkey were called with values.
     */
    public static synchronized ChannelEngine GetChannelInstance() {
        if (context == null || TextUtils.isEmpty(appKey)) return null;
        if (instance == null) instance = new ChannelEngine();
        return instance;
    }

    public static synchronized void Destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    public static void SetLogFile(String path) {
    }

    public static void SetLogLevel(LogLevel level) {
    }
}
