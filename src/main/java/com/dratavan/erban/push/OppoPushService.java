/*
 * Subclasses the NIM OPPO push message service and keeps its behaviour unchanged.
 */
package com.dratavan.erban.push;

import com.netease.nimlib.sdk.mixpush.OppoPushMessageService;

public class OppoPushService extends OppoPushMessageService {
}
