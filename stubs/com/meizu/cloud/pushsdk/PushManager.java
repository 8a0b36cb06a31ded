// Stand-in for the Meizu push SDK (a push service): registering gives this install a push id (made once and
// kept) and sends the RegisterStatus to the app's MzPushMessageReceiver, as the service does.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "mzpush_stand_in";

    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(MzPushMessageReceiver.ACTION);
        intent.setPackage(app.getPackageName());
        intent.putExtra(MzPushMessageReceiver.EXTRA_STATUS,
                new RegisterStatus(RegisterStatus.SUCCESS_CODE, "success", getPushId(app)));
        app.sendBroadcast(intent);
    }

    public static String getPushId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String pushId = prefs.getString("push_id", null);
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("push_id", pushId).apply();
        }
        return pushId;
    }
}
