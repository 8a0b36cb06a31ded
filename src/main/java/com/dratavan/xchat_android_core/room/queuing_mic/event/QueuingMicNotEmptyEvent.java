package com.dratavan.xchat_android_core.room.queuing_mic.event;

/**
 * 排麦队列里有人在等
 */
public class QueuingMicNotEmptyEvent {
}
