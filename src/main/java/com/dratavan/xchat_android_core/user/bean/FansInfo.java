/*
 * Serializable follower entry with Lombok accessors, delivered inside FansListInfo.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * A user that follows the current user.
 */
@Data
public class FansInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private String userDesc;
    private int defUser;
    private NobleInfo nobleUsers;
    private UserLevelVo userLevelVo;

    /**
     * Uses the same rule as AttentionInfo: defUser must equal UserInfo.USER_TYPE_OFFICIAL.
     */
    public boolean isOfficial() {
        return defUser == UserInfo.USER_TYPE_OFFICIAL;
    }
}
