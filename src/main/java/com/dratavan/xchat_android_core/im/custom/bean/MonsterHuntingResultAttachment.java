/*
 * Binds the entire payload to one MonsterHuntingResult and flattens it back with no wrapper key.
 * There is no setter, so only parseData fills the result.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;

public class MonsterHuntingResultAttachment extends CustomAttachment {

    private MonsterHuntingResult result;

    public MonsterHuntingResultAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The data object is turned into text and rebound, so every top-level key maps to a
        // MonsterHuntingResult property.
        result = JSON.parseObject(data.toJSONString(), MonsterHuntingResult.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(result);
    }

    public MonsterHuntingResult getResult() {
        return result;
    }
}
