package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The user a list entry belongs to.
 */
@Data
public class BaseUserInfo implements Serializable {
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    /** The room the user is in now, null when in none. */
    private Long inRoomUid;
}
