/*
 * Pairs a LuckyMoneyInfo with a uid string. packData nests the info as a JSON object under
 * "luckyMoneyInfo" next to "uid", and parseData rebuilds the info from that object's text.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.alibaba.fastjson.JSONObject;

public class LuckyMoneyAttachment extends CustomAttachment {
    private LuckyMoneyInfo luckyMoneyInfo;

    private String uid;

    public LuckyMoneyAttachment() {
        // Presets the lucky-money header with the send sub-type, so a sender sets the info and uid
        // and then packs.
        super(CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY, CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY);
    }

    public LuckyMoneyAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Parsing the nested text creates a new LuckyMoneyInfo, whose field names inside
        // "luckyMoneyInfo" follow that bean's properties.
        luckyMoneyInfo = JSON.parseObject(data.getString("luckyMoneyInfo"), LuckyMoneyInfo.class);
        uid = data.getString("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("luckyMoneyInfo", JSON.toJSON(luckyMoneyInfo));
        return data;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LuckyMoneyInfo getLuckyMoneyInfo() {
        return luckyMoneyInfo;
    }

    public void setLuckyMoneyInfo(LuckyMoneyInfo luckyMoneyInfo) {
        this.luckyMoneyInfo = luckyMoneyInfo;
    }
}
