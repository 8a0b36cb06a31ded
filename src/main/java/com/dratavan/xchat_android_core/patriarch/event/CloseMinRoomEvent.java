package com.dratavan.xchat_android_core.patriarch.event;

/**
 * 退出小窗口房间
 *
 * */
public class CloseMinRoomEvent {
}
