/*
 * Holds one team's side of a PK: total score, MVP, protector with their score, and per-member
 * scores.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * PK 的一支队伍：team 1 蓝队，2 红队；mvp 为得分最高成员的 uid，protector 为守护者
 */
@Data
public class PKTeamInfo implements Serializable {
    private int team;
    private long score;
    /**
     * MVP is kept as a uid string, not a user object.
     */
    private String mvp;
    private UserInfo protector;
    private long protecScore;
    private List<PKTeamMember> teamMembers;
}
