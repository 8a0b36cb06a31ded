/*
 * Subclasses the NIM OPPO app push service and keeps its behaviour unchanged.
 */
package com.dratavan.erban.push;

import com.netease.nimlib.sdk.mixpush.OppoAppPushMessageService;

public class OppoAppPushService extends OppoAppPushMessageService {
}
