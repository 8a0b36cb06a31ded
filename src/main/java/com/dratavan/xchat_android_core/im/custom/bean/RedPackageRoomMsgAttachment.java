/*
 * Carries a room red envelope message in a chat attachment, with the bean's fields stored flat at
 * the payload's top level.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.redpackage.RedEnvelopeRoomMsg;

public class RedPackageRoomMsgAttachment extends CustomAttachment {

    private RedEnvelopeRoomMsg redEnvelopeRoomMsg;

    public RedPackageRoomMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        redEnvelopeRoomMsg = JSON.parseObject(data.toJSONString(), RedEnvelopeRoomMsg.class);
    }

    @Override
    protected JSONObject packData() {
        // JSON.toJSON turns a bean into a JSONObject, which is why this cast holds. With no
        // message set, it returns null.
        return (JSONObject) JSON.toJSON(redEnvelopeRoomMsg);
    }

    public RedEnvelopeRoomMsg getRedEnvelopeRoomMsg() {
        return redEnvelopeRoomMsg;
    }
}
