package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class OpenSignInAttachment extends CustomAttachment {

    private String imNotice;

    public OpenSignInAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        imNotice = data.getString("imNotice");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("imNotice", imNotice);
        return data;
    }

    public String getImNotice() {
        return imNotice;
    }
}
