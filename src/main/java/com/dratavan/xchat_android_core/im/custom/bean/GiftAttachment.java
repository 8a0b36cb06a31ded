/*
 * Pairs one GiftReceiveInfo with a uid string in a custom message. packData nests the gift data as
 * a JSON object under "giftReceiveInfo" next to "uid", and parseData reverses that.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;

public class GiftAttachment extends CustomAttachment {

    private GiftReceiveInfo giftReceiveInfo;
    private String uid;

    public GiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString returns the nested object's JSON text, which parseObject binds back to
        // GiftReceiveInfo. A pack-then-parse round trip therefore yields an equivalent new object,
        // not the same instance.
        giftReceiveInfo = JSON.parseObject(data.getString("giftReceiveInfo"), GiftReceiveInfo.class);
        uid = data.getString("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("giftReceiveInfo", JSON.toJSON(giftReceiveInfo));
        data.put("uid", uid);
        return data;
    }

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public void setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
