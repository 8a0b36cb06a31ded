/*
 * Carries a room's gift value as the flat payload of a chat attachment. The no-argument
 * constructor fixes the CUSTOM_MSG_ROOM_GIFT_VALUE and CUSTOM_MSG_SUB_GIFT_VALUE_SYNC pair.
 * setRoomGiftValue must be called before packing, or packData returns null.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;

public class RoomGiftValueAttachment extends CustomAttachment {

    private RoomGiftValue roomGiftValue;

    public RoomGiftValueAttachment() {
        super(CUSTOM_MSG_ROOM_GIFT_VALUE, CUSTOM_MSG_SUB_GIFT_VALUE_SYNC);
    }

    public RoomGiftValueAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The payload is written out as text and re-read as RoomGiftValue.
        roomGiftValue = JSON.parseObject(data.toJSONString(), RoomGiftValue.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(roomGiftValue);
    }

    public RoomGiftValue getRoomGiftValue() {
        return roomGiftValue;
    }

    public void setRoomGiftValue(RoomGiftValue roomGiftValue) {
        this.roomGiftValue = roomGiftValue;
    }
}
