/*
 * Records the result of Xiaomi push registration through the NIM receiver. After the base handling
 * runs, a successful register command logs the registration id to the logger and to the local
 * statistics file. A failed register command logs only its reason to the statistics file, and
 * other commands go only to the base class.
 */
package com.dratavan.erban.push;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

import java.util.List;

public class MiPushReceiver extends MiPushMessageReceiver {
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Logger.e("小米推送....");
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == ErrorCode.SUCCESS) {
                // For a successful register command, the first argument holds the registration id.
                String cmdArg1 = arguments.get(0);
                Logger.e("小米推送mRegID:" + cmdArg1);
                StatisticManager.Instance().logToLocalFile("小米推送mRegID:" + cmdArg1);
            } else {
                StatisticManager.Instance().logToLocalFile("小米推送mRegID_error:" + message.getReason());
            }
        }
    }
}
