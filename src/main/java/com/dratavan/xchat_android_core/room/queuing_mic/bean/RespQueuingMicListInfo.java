/*
 * Holds a page of the ordinary mic queue and the current user's place in it.
 */
package com.dratavan.xchat_android_core.room.queuing_mic.bean;

import java.util.List;

import lombok.Data;

/**
 * 排麦队列：count 总人数，myPos 自己在队列中的位置（不在队列中为 -1）
 */
@Data
public class RespQueuingMicListInfo {
    private int count;
    /**
     * Defaults to -1 so a response without myPos reads as not queued.
     */
    private int myPos = -1;
    private List<QueuingMicMemeberInfo> queue;
}
