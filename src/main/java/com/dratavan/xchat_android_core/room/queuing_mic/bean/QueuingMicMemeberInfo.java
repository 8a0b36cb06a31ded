/*
 * Holds one user in the ordinary mic queue, with the group they queued for.
 */
package com.dratavan.xchat_android_core.room.queuing_mic.bean;

import lombok.Data;

/**
 * 排麦队列中的一位用户；groupType 为其所在组（1 红 2 蓝，0 不分组）
 */
@Data
public class QueuingMicMemeberInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int groupType;
}
