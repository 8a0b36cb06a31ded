// Stand-in for the Xiaomi push SDK (a push service): registering gives this install a registration id (made
// once and kept) and sends the register result to the app's PushMessageReceiver, as the service does.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush_stand_in";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        MiPushCommandMessage message;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            message = new MiPushCommandMessage(COMMAND_REGISTER, Collections.<String>emptyList(),
                    ErrorCode.ERROR_SERVICE_UNAVAILABLE, "missing app id or key");
        } else {
            message = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(getRegId(app)),
                    ErrorCode.SUCCESS, null);
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, message);
        app.sendBroadcast(intent);
    }

    /** This install's registration id. */
    public static String getRegId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("reg_id", regId).apply();
        }
        return regId;
    }
}
