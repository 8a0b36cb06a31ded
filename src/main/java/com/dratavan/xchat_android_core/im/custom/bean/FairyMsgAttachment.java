/*
 * Maps the whole custom payload onto one FairyMsgInfo. parseData writes the data object out as
 * text and binds every key to the bean, and packData converts the bean back. The JSON keys
 * therefore come from FairyMsgInfo's properties, not from this class.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.treasurefairy.FairyMsgInfo;

public class FairyMsgAttachment extends CustomAttachment {

    private FairyMsgInfo fairyMsgInfo;

    public FairyMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        fairyMsgInfo = JSON.parseObject(data.toJSONString(), FairyMsgInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(fairyMsgInfo);
    }

    public FairyMsgInfo getFairyMsgInfo() {
        return fairyMsgInfo;
    }
}
