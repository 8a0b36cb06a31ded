/*
 * Holds one user in the PK mic queue: profile fields plus the group and team they queued for.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import lombok.Data;

/**
 * PK 排麦队列中的一位用户
 */
@Data
public class PKQueuingMicMemberInfo {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int groupType;
    private int teamId;
}
