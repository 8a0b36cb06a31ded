package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class NewbieHelloAttachment extends CustomAttachment {

    private String newbieHelloInfo;

    public NewbieHelloAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        newbieHelloInfo = data.getString("newbieHelloInfo");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("newbieHelloInfo", newbieHelloInfo);
        return data;
    }

    public String getNewbieHelloInfo() {
        return newbieHelloInfo;
    }
}
