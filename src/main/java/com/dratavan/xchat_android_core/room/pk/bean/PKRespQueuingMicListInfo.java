/*
 * Holds a page of the PK mic queue as returned by the join, leave and list requests.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import java.util.List;

import lombok.Data;

/**
 * PK 排麦队列：count 总人数，myPos 自己的位置（不在队列中为 -1）
 */
@Data
public class PKRespQueuingMicListInfo {
    private int count;
    /**
     * Defaults to -1 so a response without myPos reads as not queued.
     */
    private int myPos = -1;
    private List<PKQueuingMicMemberInfo> queue;
}
