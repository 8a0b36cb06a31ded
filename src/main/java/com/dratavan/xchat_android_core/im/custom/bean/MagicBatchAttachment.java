/*
 * Maps the whole payload onto one MagicMultiReceiverInfo and converts it back flat. With only a
 * getter, the field is filled only by parseData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.magic.bean.MagicMultiReceiverInfo;

public class MagicBatchAttachment extends CustomAttachment {

    private MagicMultiReceiverInfo magicMultiReceiverInfo;

    public MagicBatchAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // All top-level keys bind to MagicMultiReceiverInfo properties, so renaming one of that
        // bean's properties changes the key this message reads and writes.
        magicMultiReceiverInfo = JSON.parseObject(data.toJSONString(), MagicMultiReceiverInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(magicMultiReceiverInfo);
    }

    public MagicMultiReceiverInfo getMagicMultiReceiverInfo() {
        return magicMultiReceiverInfo;
    }
}
