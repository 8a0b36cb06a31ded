/*
 * Lombok @Data generates accessors, equals and hashCode for this Serializable holder of one
 * recommended user. It carries profile, level, noble and nameplate data, the distance as both a
 * number and text, and an optional linked room whose kind is given by status.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;

import java.io.Serializable;

import lombok.Data;

/**
 * <p> 程序推荐场景 </p>
 */
@Data
public class RecommendationUserInfo implements Serializable {

    private int uid;
    private int gender;
    private String nick;
    private String avatar;
    /**
     * Boxed Double, so it can be null when no distance is given; distanceStr holds the text form
     * separately and is not derived from this value.
     */
    private Double distance;
    private String distanceStr;
    private boolean recommendRoom;
    private boolean liveTag;
    private UserLevelVo userLevelVo;
    private NobleInfo nobleUsers;
    /**
     * Compared against the STATUS_ constants declared below.
     */
    private int status;
    private String description;
    private HomeRoom roomVo;
    private String skillTag;
    private Integer onlineNum;
    private int age;
    private UserInfo.NamePlate nameplate;

    /**
     * -1推荐直播间， 0 该范围的用户与房间无关联   1 K歌，2 游戏，3 语音直播间
     */
    public static final transient int STATUS_RECOMMEND_ROOM = -1;
    public static final transient int STATUS_NORMAL = 0;
    public static final transient int STATUS_KTV = 1;
    public static final transient int STATUS_GAME = 2;
    public static final transient int STATUS_ROOM = 3;


}
