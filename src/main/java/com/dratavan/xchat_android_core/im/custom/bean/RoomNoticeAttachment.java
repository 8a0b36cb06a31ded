/*
 * Carries the notice shown in a room's message view as a chat attachment's flat payload. The bean
 * can be replaced with the setter before packing, and parsing overwrites it with a new instance
 * built from the payload.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.RoomMessageViewNoticeInfo;

public class RoomNoticeAttachment extends CustomAttachment {

    private RoomMessageViewNoticeInfo roomMessageViewNoticeInfo;

    public RoomNoticeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        roomMessageViewNoticeInfo = JSON.parseObject(data.toJSONString(), RoomMessageViewNoticeInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // Returns null when no notice is set.
        return (JSONObject) JSON.toJSON(roomMessageViewNoticeInfo);
    }

    public RoomMessageViewNoticeInfo getRoomMessageViewNoticeInfo() {
        return roomMessageViewNoticeInfo;
    }

    public void setRoomMessageViewNoticeInfo(RoomMessageViewNoticeInfo roomMessageViewNoticeInfo) {
        this.roomMessageViewNoticeInfo = roomMessageViewNoticeInfo;
    }
}
