package com.dratavan.xchat_android_core.im.custom.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A room-to-room PK as its messages carry it: this room (c...) against another (a...), their
 * titles, avatars, amounts, share and rank lists, the winner, and the invitation's details.
 */
@Data
public class RoomPkBean implements Serializable {

    private long roundId;
    private int pkState;
    private boolean force;
    private long endTime;
    private long penaltyEndTime;
    private long winUid;
    private long inviteUid;
    private String msg;

    private long cUid;
    private String cTitle;
    private String cAvatar;
    private long cAmount;
    private float cPercent;
    private List<RankBean> crRank;
    private List<RankBean> csRank;

    private long aUid;
    private long aRoomId;
    private int aMicStatus;
    private String aTitle;
    private String aAvatar;
    private long aAmount;
    private List<RankBean> arRank;
    private List<RankBean> asRank;

    private String inviteRoomTitle;
    private int pkDuration;
    private String pkDesc;

    private String winTitle;
    private String winNick;
    private String winAvatar;
    private String failTitle;
    private String failNick;
    private String failAvatar;

    /**
     * One user on a PK rank list.
     */
    @Data
    public static class RankBean implements Serializable {
        private String uid;
        private String nick;
        private String avatar;
        private String amount;
    }
}
