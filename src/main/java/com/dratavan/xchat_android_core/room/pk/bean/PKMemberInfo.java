/*
 * Holds one PK participant and the team they are on. Both team fields are filled from one value,
 * and uid is copied from the user or set to 0 when there is no user.
 */
package com.dratavan.xchat_android_core.room.pk.bean;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import lombok.Data;

/**
 * PK 成员：teamId 为所在队伍（0 未入队）
 */
@Data
public class PKMemberInfo {
    private long uid;
    private int groupType;
    private int teamId;
    private UserInfo userInfo;

    public PKMemberInfo() {
    }

    public PKMemberInfo(UserInfo userInfo, int teamId) {
        this.userInfo = userInfo;
        this.uid = userInfo == null ? 0 : userInfo.getUid();
        this.teamId = teamId;
        // groupType and teamId always start equal, e.g. team 2 gives groupType 2 and teamId 2.
        this.groupType = teamId;
    }
}
