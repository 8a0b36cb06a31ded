// Stand-in for the NetEase IM UI kit: passes the IM's team and team member changes on to the kit's
// observers.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> teamObservers = new CopyOnWriteArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new CopyOnWriteArrayList<>();

    public TeamChangedObservable() {
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        service.observeTeamUpdate((Observer<List<Team>>) teams -> {
            for (TeamDataChangedObserver observer : teamObservers) {
                observer.onUpdateTeams(teams);
            }
        }, true);
        service.observeTeamRemove((Observer<Team>) team -> {
            for (TeamDataChangedObserver observer : teamObservers) {
                observer.onRemoveTeam(team);
            }
        }, true);
        service.observeMemberUpdate((Observer<List<TeamMember>>) members -> {
            for (TeamMemberDataChangedObserver observer : memberObservers) {
                observer.onUpdateTeamMember(members);
            }
        }, true);
        service.observeMemberRemove((Observer<List<TeamMember>>) members -> {
            for (TeamMemberDataChangedObserver observer : memberObservers) {
                observer.onRemoveTeamMember(members);
            }
        }, true);
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            teamObservers.add(observer);
        } else {
            teamObservers.remove(observer);
        }
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            memberObservers.add(observer);
        } else {
            memberObservers.remove(observer);
        }
    }
}
