/*
 * Carries a mic-queue chat message, converting its JSON payload to and from one QueuingMicInfo.
 */
package com.dratavan.xchat_android_core.room.queuing_mic.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.QueuingMicInfo;

/**
 * 排麦消息：排麦中的人被抱上麦等
 */
public class QueuingMicAttachment extends CustomAttachment {
    private QueuingMicInfo queuingMicInfo;

    public QueuingMicAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The whole payload maps onto the bean, so keys other than uid, nick and micPos are
        // dropped.
        queuingMicInfo = JSON.parseObject(data.toJSONString(), QueuingMicInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // A missing bean packs as null rather than an empty object.
        return queuingMicInfo == null ? null : (JSONObject) JSON.toJSON(queuingMicInfo);
    }

    public QueuingMicInfo getQueuingMicInfo() {
        return queuingMicInfo;
    }

    public void setQueuingMicInfo(QueuingMicInfo queuingMicInfo) {
        this.queuingMicInfo = queuingMicInfo;
    }
}
