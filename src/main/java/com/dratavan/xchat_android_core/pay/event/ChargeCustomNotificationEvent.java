package com.dratavan.xchat_android_core.pay.event;

import com.alibaba.fastjson.JSONObject;

/**
 * A custom notification about the wallet or a charge, with its attachment as JSON.
 */
public class ChargeCustomNotificationEvent {
    private final JSONObject attachment;

    public ChargeCustomNotificationEvent(JSONObject attachment) {
        this.attachment = attachment;
    }

    public JSONObject getAttachment() {
        return attachment;
    }
}
