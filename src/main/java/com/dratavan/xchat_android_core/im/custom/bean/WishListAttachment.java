package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class WishListAttachment extends CustomAttachment {

    private String gifts;
    private long senderUid;

    public WishListAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        gifts = data.getString("gifts");
        senderUid = data.getLongValue("senderUid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gifts", gifts);
        data.put("senderUid", senderUid);
        return data;
    }

    public String getGifts() {
        return gifts;
    }

    public long getSenderUid() {
        return senderUid;
    }
}
