// Stand-in for the Qiyu customer-service SDK (a remote service): keeps the app key and the signed-in
// user it is given. There is no service to reach here, so opening the service chat shows nothing: the request
// is logged and kept as the last consultation.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class Unicorn {

    private static final String TAG = "Unicorn";

    private static String appKey;
    private static boolean sdkReady;
    private static YSFUserInfo userInfo;
    private static ConsultSource lastConsult;

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return false;
        }
        Unicorn.appKey = appKey;
        return true;
    }

    public static void initSdk() {
        sdkReady = appKey != null;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        if (!sdkReady) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastConsult = source;
        Log.i(TAG, "customer service requested: " + title + " (user " + (userInfo == null ? "-" : userInfo.userId)
                + "); no service in this build");
    }

    public static ConsultSource getLastConsult() {
        return lastConsult;
    }
}
