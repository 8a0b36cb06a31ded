package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The little that identifies a user in a room: the uid, the nick and the room group.
 */
@Data
public class BaseInfo implements Serializable {
    private long uid;
    private String nick;
    private int groupType;

    public BaseInfo(long uid) {
        this.uid = uid;
    }

    public BaseInfo(long uid, String nick) {
        this.uid = uid;
        this.nick = nick;
    }

    /** A uid given as the IM account string; an account that isn't a number leaves the uid 0. */
    public BaseInfo(String account, String nick) {
        try {
            this.uid = Long.parseLong(account);
        } catch (NumberFormatException e) {
            this.uid = 0;
        }
        this.nick = nick;
    }
}
