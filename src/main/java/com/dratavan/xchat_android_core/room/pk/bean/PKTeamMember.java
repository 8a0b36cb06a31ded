/*
 * Holds one member's line in a team's PK score list. The uid is a string here, unlike the long uid
 * in the queue beans.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * PK 结果中队伍的一名成员
 */
@Data
public class PKTeamMember implements Serializable {
    private String uid;
    private String nick;
    private String avatar;
    private long score;
}
