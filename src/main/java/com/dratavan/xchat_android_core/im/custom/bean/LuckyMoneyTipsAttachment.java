/*
 * Uses the same two keys, "luckyMoneyInfo" and "uid", in the same nested layout as
 * LuckyMoneyAttachment, so the two kinds of message differ only in their type pair.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;

public class LuckyMoneyTipsAttachment extends CustomAttachment {

    private LuckyMoneyInfo luckyMoneyInfo;
    private String uid;

    public LuckyMoneyTipsAttachment() {
        // Presets the lucky-money header with the receive sub-type, leaving the info and uid to be
        // filled through the setters.
        super(CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY, CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY);
    }

    public LuckyMoneyTipsAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The nested object's text is parsed into a fresh LuckyMoneyInfo. The uid is read as a
        // plain string.
        luckyMoneyInfo = JSON.parseObject(data.getString("luckyMoneyInfo"), LuckyMoneyInfo.class);
        uid = data.getString("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("luckyMoneyInfo", JSON.toJSON(luckyMoneyInfo));
        data.put("uid", uid);
        return data;
    }

    public LuckyMoneyInfo getLuckyMoneyInfo() {
        return luckyMoneyInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLuckyMoneyInfo(LuckyMoneyInfo luckyMoneyInfo) {
        this.luckyMoneyInfo = luckyMoneyInfo;
    }
}
