/*
 * Carries a room-to-room PK state, a RoomPkBean, as a chat attachment's flat payload. The bean's
 * fields, such as the two rooms' amounts and rank lists, become top-level payload keys.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RoomPKAttachment extends CustomAttachment {

    private RoomPkBean roomPkBean;

    public RoomPKAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomPkBean = JSON.parseObject(data.toJSONString(), RoomPkBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(roomPkBean);
    }

    public RoomPkBean getRoomPkBean() {
        return roomPkBean;
    }
}
