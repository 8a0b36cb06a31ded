/*
 * Carries a tarot draw result as the flat top-level keys of a chat attachment's payload: a
 * TarotMsgBean with nick, uid, gold count and message text. packData returns null until a payload
 * has been parsed.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TarotAttachment extends CustomAttachment {

    private TarotMsgBean tarotMsgBean;

    public TarotAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        tarotMsgBean = JSON.parseObject(data.toJSONString(), TarotMsgBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(tarotMsgBean);
    }

    public TarotMsgBean getTarotMsgBean() {
        return tarotMsgBean;
    }
}
