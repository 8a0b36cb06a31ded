package com.dratavan.xchat_android_core.room.event;

/**
 * 房间公屏被清屏
 */
public class RoomClearScreenEvent {
}
