/*
 * Supplies a settable implementation of the IM SDK's TeamMember interface. Account, team nick,
 * team id, member type and in-team status are held in fields and set through setters. The
 * remaining interface methods return constants: not muted, empty inviter, zero join time and null
 * extension.
 */
package com.dratavan.erban.team.bean;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Map;

/**
 * <p> 团队 对象 </p>
 */
public class NimTeamMember implements TeamMember {

    private String account;
    private String teamNick;
    private String tid;
    private TeamMemberType type;
    private boolean isInTeam;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getTeamNick() {
        return teamNick;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public boolean isMute() {
        // Always reports the member as not muted, whatever the setters were given.
        return false;
    }

    @Override
    public boolean isInTeam() {
        return isInTeam;
    }

    @Override
    public String getInvitorAccid() {
        return "";
    }

    @Override
    public long getJoinTime() {
        // Reports a zero join time for every instance.
        return 0;
    }

    @Override
    public Map<String, Object> getExtension() {
        // Returns null, so callers get no extension map.
        return null;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTeamNick(String teamNick) {
        this.teamNick = teamNick;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    public void setInTeam(boolean inTeam) {
        isInTeam = inTeam;
    }
}
