/*
 * Holds a chatter box's start time and topic list; ChatterBoxInitAttachment extends this class and
 * shares the same format.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.chatterbox.TopicBoxItemInfo;
import java.util.List;

public class ChatterBoxAttachment extends CustomAttachment {

    public long startTime;
    public List<TopicBoxItemInfo> listArray;

    public ChatterBoxAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        startTime = data.getLongValue("startTime");
        listArray = JSON.parseArray(data.getString("listArray"), TopicBoxItemInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("startTime", startTime);
        // Packed as a JSON array; when parsing, getString turns that array back into text for
        // parseArray, so the packed form round-trips.
        data.put("listArray", JSON.toJSON(listArray));
        return data;
    }
}
