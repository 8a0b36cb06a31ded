// Stand-in for the NetEase IM SDK (no network, in memory): a team as the IM server keeps it, with
// its members.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LocalTeam implements Team {
    private final String id;
    String name;
    private final String icon;
    private final TeamTypeEnum type;
    private final String extServer;
    final Map<String, Member> members = new LinkedHashMap<>();
    TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;

    public LocalTeam(String id, String name, String icon, String creator, TeamTypeEnum type, String extServer) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type == null ? TeamTypeEnum.Normal : type;
        this.extServer = extServer;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public TeamTypeEnum getType() {
        return type;
    }

    @Override
    public String getAnnouncement() {
        return null;
    }

    @Override
    public int getMemberCount() {
        return members.size();
    }

    @Override
    public boolean isMyTeam() {
        String me = NimServer.get().currentAccount();
        return me != null && members.containsKey(me);
    }

    @Override
    public String getExtServer() {
        return extServer;
    }

    @Override
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return notifyType;
    }

    static final class Member implements TeamMember {
        private final String tid;
        private final String account;
        private final TeamMemberType type;
        private final long joinTime = System.currentTimeMillis();
        boolean inTeam = true;
        boolean mute;

        Member(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public String getTeamNick() {
            return null;
        }

        @Override
        public boolean isInTeam() {
            return inTeam;
        }

        @Override
        public boolean isMute() {
            return mute;
        }

        @Override
        public String getInvitorAccid() {
            return null;
        }

        @Override
        public long getJoinTime() {
            return joinTime;
        }

        @Override
        public Map<String, Object> getExtension() {
            return null;
        }
    }
}
