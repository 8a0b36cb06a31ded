/*
 * Serializable value bean with no logic of its own, holding a room's ids, text, flags, counts, tag
 * data and nested game info; Lombok's @Data generates accessors, equals, hashCode and toString,
 * and @NoArgsConstructor an empty constructor, so fields start at zero, false or null until set.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class RoomTabInfo implements Serializable {


    private long uid;
    private int officeUser;
    private long roomId;
    private String title;
    private int type;
    private String meetingName;
    private boolean valid;
    private int operatorStatus;
    private String avatar;
    private String roomDesc;
    private String backPic;
    private long openTime;
    private int onlineNum;
    private int abChannelType;
    private String roomPwd;
    private String roomTag;
    private int calcSumDataIndex;
    private int tagId;
    private String tagPict;
    private String badge;
    private int isPermitRoom;
    private int isRecom;
    private int count;
    private boolean hasAnimationEffect;
    private int audioQuality;
    /**
     * For a boolean field starting with is, Lombok keeps the name for the getter but drops the
     * prefix in the setter, giving isCloseScreen() and setCloseScreen(); isOpenKTV and isOpenGame
     * follow the same rule.
     */
    private boolean isCloseScreen;
    private boolean hasDragonGame;
    private boolean hasKTVPriv;
    private boolean isOpenKTV;
    private boolean isOpenGame;
    private int roomModeType;
    private RoomGameInfo roomGame;
    // isExceptionClose() and setExceptionClose() both map to this field
    private boolean isExceptionClose;
    private boolean exceptionClose;
}
