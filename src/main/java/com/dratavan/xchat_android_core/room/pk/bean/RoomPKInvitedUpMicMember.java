/*
 * Holds one queued user invited onto a mic for a PK, and is used both in invite messages and in
 * the invite request.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * PK 中被邀请上麦的成员：上到 position 号麦，加入 groupType 组
 */
@Data
public class RoomPKInvitedUpMicMember implements Serializable {
    private String uid;
    private String nick;
    private int position;
    private int groupType;
}
