package com.dratavan.xchat_android_core.room.pk.event;

/**
 * PK 倒计时走了一秒，由 PkModel 发出
 */
public class PKTimeTickEvent {
}
