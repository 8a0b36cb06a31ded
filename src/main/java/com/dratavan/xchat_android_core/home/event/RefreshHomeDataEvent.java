/*
 * Empty event type with no fields, so an instance carries no data beyond its type.
 */
package com.dratavan.xchat_android_core.home.event;

/**
 * 游戏首页刷新事件
 */
public class RefreshHomeDataEvent {

    public RefreshHomeDataEvent() {
    }

}
