/*
 * Immutable pair of an int page type and a RoomInfo, both fixed at construction; roomInfo is
 * stored as passed and may be null.
 */
package com.dratavan.xchat_android_core.room.event;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 取到房间信息；pageType 为请求时带的页面类型
 */
public class RoomInfoEvent {
    private final int pageType;
    private final RoomInfo roomInfo;

    public RoomInfoEvent(int pageType, RoomInfo roomInfo) {
        this.pageType = pageType;
        this.roomInfo = roomInfo;
    }

    public int getPageType() {
        return pageType;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
