// Stand-in for the NetEase IM SDK (no network, in memory): the teams and their members, as the IM
// server put them together.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalTeamService implements TeamService, TeamServiceObserver {
    private static final int RES_TEAM_NOT_EXIST = 803;

    private final NimServer server;
    private final Map<String, LocalTeam> teams = new LinkedHashMap<>();
    private final ObserverList<List<Team>> teamUpdates = new ObserverList<>();
    private final ObserverList<Team> teamRemoves = new ObserverList<>();
    private final ObserverList<List<TeamMember>> memberUpdates = new ObserverList<>();
    private final ObserverList<List<TeamMember>> memberRemoves = new ObserverList<>();

    LocalTeamService(NimServer server) {
        this.server = server;
    }

    synchronized LocalTeam find(String teamId) {
        return teams.get(teamId);
    }

    void put(LocalTeam team) {
        synchronized (this) {
            teams.put(team.getId(), team);
        }
        teamUpdates.notify(NimServer.listOf(team));
    }

    void addMembers(String teamId, List<String> accounts) {
        List<TeamMember> added = new ArrayList<>();
        LocalTeam team;
        synchronized (this) {
            team = teams.get(teamId);
            if (team == null || accounts == null) {
                return;
            }
            for (String account : accounts) {
                if (!NimServer.teamMember(team, account)) {
                    LocalTeam.Member member = new LocalTeam.Member(teamId, account, TeamMemberType.Normal);
                    team.members.put(account, member);
                    added.add(member);
                }
            }
        }
        if (!added.isEmpty()) {
            memberUpdates.notify(added);
            teamUpdates.notify(NimServer.listOf(team));
        }
    }

    void rename(String teamId, String name) {
        LocalTeam team;
        synchronized (this) {
            team = teams.get(teamId);
            if (team == null) {
                return;
            }
            team.name = name;
        }
        teamUpdates.notify(NimServer.listOf(team));
    }

    void mute(String teamId, String account, boolean mute) {
        LocalTeam.Member member;
        synchronized (this) {
            LocalTeam team = teams.get(teamId);
            member = team == null ? null : team.members.get(account);
            if (member == null) {
                return;
            }
            member.mute = mute;
        }
        memberUpdates.notify(NimServer.listOf(member));
    }

    void removeMember(String teamId, String account) {
        LocalTeam team;
        LocalTeam.Member removed;
        synchronized (this) {
            team = teams.get(teamId);
            removed = team == null ? null : team.members.remove(account);
            if (removed == null) {
                return;
            }
            removed.inTeam = false;
        }
        memberRemoves.notify(NimServer.listOf(removed));
        if (account.equals(server.currentAccount())) {
            teamRemoves.notify(team);
        } else {
            teamUpdates.notify(NimServer.listOf(team));
        }
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized InvocationFuture<Team> queryTeam(String teamId) {
        // This answers from the teams kept in memory rather than from a server. An unknown id
        // fails with 803, the RES_TEAM_NOT_EXIST code above.
        LocalTeam team = teams.get(teamId);
        return team == null ? LocalFuture.failed(RES_TEAM_NOT_EXIST) : LocalFuture.success(team);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        LocalTeam team = teams.get(teamId);
        return team == null ? null : team.members.get(account);
    }

    @Override
    public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
        LocalTeam team = teams.get(teamId);
        return team == null ? new ArrayList<>() : new ArrayList<>(team.members.values());
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        teamUpdates.register(observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        teamRemoves.register(observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        memberUpdates.register(observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        memberRemoves.register(observer, register);
    }

    synchronized void reset() {
        teams.clear();
    }
}
