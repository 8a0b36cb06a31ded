/*
 * Carries a single integer, pointCount, in a custom message payload. parseData reads it and
 * packData writes it under the same JSON key, so the two methods must use matching key names.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class DiceThrowAttachment extends CustomAttachment {

    public int pointCount;

    public DiceThrowAttachment() {
        // The no-argument form presets both type codes to the chatter-box drop pair, so a sender
        // only has to set pointCount.
        super(CUSTOM_MSG_CHATTER_BOX, CUSTOM_MSG_CHATTER_BOX_DROP);
    }

    public DiceThrowAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue gives 0 when the key is missing, so a payload without pointCount reads as
        // zero points.
        pointCount = data.getIntValue("pointCount");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("pointCount", pointCount);
        return data;
    }
}
