/*
 * Holds the content of a mic-queue message: who it concerns and the seat, kept as a string.
 */
package com.dratavan.xchat_android_core.room.queuing_mic.bean;

import lombok.Data;

/**
 * 排麦消息内容：被抱上的麦位等
 */
@Data
public class QueuingMicInfo {
    private String uid;
    private String nick;
    private String micPos;
}
