/*
 * Serializable Lombok bean for a user's uid, erbanNo, nick, avatar, gender and userDesc.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class SimpleUserInfo implements java.io.Serializable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private String userDesc;

    /**
     * Needed because declaring the five-argument constructor removes Java's implicit no-argument
     * one.
     */
    public SimpleUserInfo() {
    }

    /**
     * Leaves erbanNo at 0; the arguments come in the order nick, uid, gender, avatar, userDesc,
     * not field order.
     */
    public SimpleUserInfo(String nick, long uid, int gender, String avatar, String userDesc) {
        this.nick = nick;
        this.uid = uid;
        this.gender = gender;
        this.avatar = avatar;
        this.userDesc = userDesc;
    }
}
