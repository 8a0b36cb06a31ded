// Stand-in for the Meizu push SDK: the app's receiver of the registration result.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_STATUS = "register_status";

    /**
     * This stub only reads a registration result from one extra, whereas the SDK's receiver also
     * passes messages, notifications and other push events to their own callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Object status = intent.getSerializableExtra(EXTRA_STATUS);
        if (status instanceof RegisterStatus) {
            onRegister(context, ((RegisterStatus) status).getPushId());
            onRegisterStatus(context, (RegisterStatus) status);
        }
    }

    @Deprecated
    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }
}
