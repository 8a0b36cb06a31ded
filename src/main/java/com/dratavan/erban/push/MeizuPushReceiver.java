/*
 * Receives Meizu push registration callbacks through the NIM mixed-push receiver. It keeps the
 * base handling, then logs the push id to the console logger and to a local statistics file.
 */
package com.dratavan.erban.push;

import android.content.Context;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

public class MeizuPushReceiver extends MeiZuPushReceiver {
    @Override
    public void onRegister(Context context, String s) {
        // Only passes the call on to the base receiver.
        super.onRegister(context, s);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        super.onRegisterStatus(context, registerStatus);
        Logger.e("魅族推送ID:" + registerStatus.getPushId());
        StatisticManager.Instance().logToLocalFile("魅族推送ID:" + registerStatus.getPushId());
    }
}
