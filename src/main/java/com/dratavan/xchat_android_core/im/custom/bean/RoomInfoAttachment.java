/*
 * Carries room info as a chat attachment's flat payload. The public roomInfo field has no
 * accessors and is read and set directly. packData returns null while it is unset.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public class RoomInfoAttachment extends CustomAttachment {

    public RoomInfo roomInfo;

    public RoomInfoAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomInfo = JSON.parseObject(data.toJSONString(), RoomInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(roomInfo);
    }
}
