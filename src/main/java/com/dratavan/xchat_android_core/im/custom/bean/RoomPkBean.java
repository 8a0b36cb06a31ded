package com.dratavan.xchat_android_core.im.custom.bean;

import lombok.Data;

@Data
public class RoomPkBean {

    private int pkState;
    private long winUid;
    private long penaltyEndTime;
    private long roundId;
    private boolean force;
    private long cUid;
    private int aMicStatus;
    private long aUid;
    private long inviteUid;
    private String msg;
    private long aRoomId;
}
