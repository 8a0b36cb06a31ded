// Stand-in for the NetEase IM SDK (no network, in memory): a team (group chat).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getAnnouncement();

    int getMemberCount();

    boolean isMyTeam();

    String getExtServer();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
