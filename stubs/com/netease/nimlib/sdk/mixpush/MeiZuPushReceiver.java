// Stand-in for the NetEase IM SDK (no network, in memory): the IM's receiver of Meizu push
// results, which the app extends; the Meizu push stand-in calls it.
package com.netease.nimlib.sdk.mixpush;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;

public class MeiZuPushReceiver extends MzPushMessageReceiver {
}
