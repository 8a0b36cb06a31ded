/*
 * Serializable follow-list entry whose fields are public, with accessors also generated by Lombok
 * @Data. AttentionModel.getAttentionList returns a list of these.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * A user that the current user follows, with the room that user is in, if any.
 */
@Data
public class AttentionInfo implements Serializable {
    public long uid;
    public String nick;
    public String avatar;
    public int gender;
    public int type;
    public String userDesc;
    public int defUser;
    public NobleInfo nobleUsers;
    public UserLevelVo userLevelVo;
    public UserInRoom userInRoom;

    /**
     * True only when defUser equals UserInfo.USER_TYPE_OFFICIAL.
     */
    public boolean isOfficial() {
        return defUser == UserInfo.USER_TYPE_OFFICIAL;
    }

    @Data
    public static class UserInRoom implements Serializable {
        private long uid;
        private long roomId;
        private String title;
    }
}
