package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

/**
 * One member of a world as its member list shows it: who, whether they founded the world, and the
 * room they are in now, if any.
 */
@Data
public class MiniWorldMemberListMemberInfo {

    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private boolean owner;
    private boolean inRoom;
    private Long roomUid;
}
