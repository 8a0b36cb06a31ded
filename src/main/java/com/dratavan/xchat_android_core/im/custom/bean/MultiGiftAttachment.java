/*
 * Binds the whole payload to a MultiGiftReceiveInfo and flattens it back with no wrapper key. The
 * setter lets a sender supply the info before packing.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;

public class MultiGiftAttachment extends CustomAttachment {

    private MultiGiftReceiveInfo multiGiftReceiveInfo;

    public MultiGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every top-level key becomes a MultiGiftReceiveInfo property, so renaming one of that
        // bean's properties changes the wire format.
        multiGiftReceiveInfo = JSON.parseObject(data.toJSONString(), MultiGiftReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(multiGiftReceiveInfo);
    }

    public MultiGiftReceiveInfo getMultiGiftReceiveInfo() {
        return multiGiftReceiveInfo;
    }

    public void setMultiGiftAttachment(MultiGiftReceiveInfo multiGiftReceiveInfo) {
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
    }
}
