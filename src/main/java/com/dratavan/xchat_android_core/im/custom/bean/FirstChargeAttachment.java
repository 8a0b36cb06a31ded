package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods;

/**
 * The first charge's prize (76/761): the product paid, with its title and the rewards it brought.
 */
public class FirstChargeAttachment extends CustomAttachment {

    private FirstChargeGoods goods;

    public FirstChargeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        goods = JSON.parseObject(data.toJSONString(), FirstChargeGoods.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(goods);
    }

    public FirstChargeGoods getGoods() {
        return goods;
    }
}
