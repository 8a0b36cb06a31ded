/*
 * A custom IM attachment for the hall module that carries one HallImMsgInfo as its payload.
 * packData serialises the payload with Gson and re-parses the result into a fastjson object.
 * parseData runs the reverse, so both directions use Gson's field naming.
 */
package com.dratavan.xchat_android_core.module_hall.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class HallAttachment extends CustomAttachment {


    /**
     * Null until parseData fills it, since no setter is shown.
     */
    private HallImMsgInfo hallImMsgInfo;


    public HallAttachment() {
        // Uses subtype 32 by default, and the other constructor takes any other subtype.
        this(32);
    }

    public HallAttachment(int subType) {
        super(CUSTOM_MSG_MODULE_HALL, subType);
    }

    public HallImMsgInfo getHallImMsgInfo() {
        return hallImMsgInfo;
    }


    @Override
    protected JSONObject packData() {
        return JSON.parseObject(new Gson().toJson(hallImMsgInfo));
    }

    @Override
    protected void parseData(JSONObject data) {
        hallImMsgInfo = new Gson().fromJson(data.toJSONString(), HallImMsgInfo.class);
    }
}
