/*
 * Carries a single text field under the "msg" key. With no setter, only parseData assigns it, so
 * an instance that was never parsed packs a null msg.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class ImTipAttachment extends CustomAttachment {

    private String msg;

    public ImTipAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString("msg");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
