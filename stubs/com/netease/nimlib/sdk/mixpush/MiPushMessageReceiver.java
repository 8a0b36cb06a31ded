// Stand-in for the NetEase IM SDK (no network, in memory): the IM's receiver of Xiaomi push
// results, which the app extends; the Xiaomi push stand-in calls it.
package com.netease.nimlib.sdk.mixpush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushMessageReceiver extends PushMessageReceiver {
}
