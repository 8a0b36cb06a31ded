package com.dratavan.xchat_android_core.room.pk.event;

/**
 * PK 数据（比分、状态）有更新，由 PkModel 发出
 */
public class PKDataUpdateEvent {
}
