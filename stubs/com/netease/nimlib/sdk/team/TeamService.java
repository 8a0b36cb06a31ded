// Stand-in for the NetEase IM SDK (no network, in memory): the teams the user is in and their
// members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    Team queryTeamBlock(String teamId);

    InvocationFuture<Team> queryTeam(String teamId);

    TeamMember queryTeamMemberBlock(String teamId, String account);

    List<TeamMember> queryMemberListBlock(String teamId);
}
