// Stand-in for the NetEase IM SDK (no network, in memory): the IM's Oppo app push service, which the
// app extends; there is no Oppo push here, so it only binds.
package com.netease.nimlib.sdk.mixpush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OppoAppPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
