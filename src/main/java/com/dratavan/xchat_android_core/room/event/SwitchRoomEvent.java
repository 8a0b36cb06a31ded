package com.dratavan.xchat_android_core.room.event;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * Posted on the EventBus when the user switches from the current room to another one: the room
 * being left, so it can be gone back to.
 */
public class SwitchRoomEvent {
    private final RoomInfo roomInfo;

    public SwitchRoomEvent(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
