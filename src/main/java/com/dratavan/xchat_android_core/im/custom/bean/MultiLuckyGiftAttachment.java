/*
 * Binds the entire payload to a LuckyBagGifts bean and flattens it back with no wrapper key. The
 * setter lets a sender fill it before packing.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;

public class MultiLuckyGiftAttachment extends CustomAttachment {

    private LuckyBagGifts multiLuckyGiftReceiveInfo;

    public MultiLuckyGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The payload's top-level keys are taken as LuckyBagGifts properties, so its key names
        // follow that bean, not the field name here.
        multiLuckyGiftReceiveInfo = JSON.parseObject(data.toJSONString(), LuckyBagGifts.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(multiLuckyGiftReceiveInfo);
    }

    public LuckyBagGifts getMultiLuckyGiftReceiveInfo() {
        return multiLuckyGiftReceiveInfo;
    }

    public void setMultiLuckyGiftAttachment(LuckyBagGifts multiLuckyGiftReceiveInfo) {
        this.multiLuckyGiftReceiveInfo = multiLuckyGiftReceiveInfo;
    }
}
