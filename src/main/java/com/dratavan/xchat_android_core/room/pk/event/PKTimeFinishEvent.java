package com.dratavan.xchat_android_core.room.pk.event;

/**
 * PK 倒计时结束，由 PkModel 发出
 */
public class PKTimeFinishEvent {
}
