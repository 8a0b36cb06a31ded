package com.dratavan.xchat_android_core.home.event;

/**
 * 游戏首页安利房事件
 */
public class FollowRoomEvent {
}
