package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * A broadcaster shown on the home page card: who they are and the room they are live in
 * (roomUid 0 or none: not live).
 */
@Data
public class AnchorInfo {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private String userDesc;
    private Long roomUid;
}
