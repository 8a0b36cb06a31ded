// Stand-in for the Xiaomi push SDK: the app's receiver of push command results (registration).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_COMMAND = "command_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_COMMAND);
        if (message instanceof MiPushCommandMessage) {
            // Every command result reaches onReceiveRegisterResult here; the Xiaomi SDK sends only
            // register results there.
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
            onCommandResult(context, (MiPushCommandMessage) message);
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
