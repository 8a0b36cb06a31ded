/*
 * Keeps a red packet's info as the flat payload of a chat attachment, converting between the
 * payload object and the bean in both directions.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;

public class RedPacketAttachment extends CustomAttachment {

    private RedPacketInfo redPacketInfo;

    public RedPacketAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keys with no matching RedPacketInfo property are skipped when parsing.
        redPacketInfo = JSON.parseObject(data.toJSONString(), RedPacketInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(redPacketInfo);
    }

    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }
}
