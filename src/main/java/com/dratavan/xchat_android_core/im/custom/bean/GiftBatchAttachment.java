/*
 * Maps the entire payload onto one GiftMultiReceiverInfo. parseData binds every top-level key to
 * that bean, and packData flattens the bean back into the top-level object with no wrapper key,
 * unlike GiftAttachment, which nests its info under a named key.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;

public class GiftBatchAttachment extends CustomAttachment {

    private GiftMultiReceiverInfo giftMultiReceiverInfo;

    public GiftBatchAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        giftMultiReceiverInfo = JSON.parseObject(data.toJSONString(), GiftMultiReceiverInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The result is the bean's properties as a flat map, so its key names follow
        // GiftMultiReceiverInfo.
        return (JSONObject) JSON.toJSON(giftMultiReceiverInfo);
    }

    public GiftMultiReceiverInfo getGiftMultiReceiverInfo() {
        return giftMultiReceiverInfo;
    }

    public void setGiftMultiReceiverInfo(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        this.giftMultiReceiverInfo = giftMultiReceiverInfo;
    }
}
