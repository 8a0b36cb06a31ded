/*
 * A public chat hall attachment that carries an AitMeInfo. parseData reads the received JSON data
 * into that bean with fastjson, and packData writes the bean back out as a JSONObject. The
 * no-argument constructor sets the hall type with the @-me subtype, while the other constructor
 * takes any pair.
 */
package com.dratavan.xchat_android_core.public_chat_hall.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitMeInfo;

public class AitMeAttachment extends CustomAttachment {

    private AitMeInfo aitMeInfo;

    public AitMeAttachment() {
        super(CUSTOM_MSG_PUBLIC_CHAT_HALL, CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME);
    }

    public AitMeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        aitMeInfo = JSON.parseObject(data.toJSONString(), AitMeInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(aitMeInfo);
    }

    public AitMeInfo getAitMeInfo() {
        return aitMeInfo;
    }

    public void setAitMeInfo(AitMeInfo aitMeInfo) {
        this.aitMeInfo = aitMeInfo;
    }
}
