/*
 * Binds the whole payload to a GiftCompoundMsgBean, so the keys are that bean's four properties:
 * uid, nick, msg and giftName. packData converts the bean back into a flat object.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GiftCompoundAttachment extends CustomAttachment {

    private GiftCompoundMsgBean msgBean;

    public GiftCompoundAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgBean = JSON.parseObject(data.toJSONString(), GiftCompoundMsgBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(msgBean);
    }

    public GiftCompoundMsgBean getMsgBean() {
        return msgBean;
    }
}
