package com.dratavan.xchat_android_core.manager.event;

/**
 * 所在厅的信息有变化
 */
public class HallInfoChangeEvent {
}
