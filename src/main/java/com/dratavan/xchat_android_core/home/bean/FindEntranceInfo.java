/*
 * Describes one entrance tile: picture, name, a type code matched by the TYPE_ constants, routing
 * fields, and task or sign-in activity fields.
 */
package com.dratavan.xchat_android_core.home.bean;

import lombok.Data;

@Data
public class FindEntranceInfo {

    public static final int ACTIVITYTYPE_SIGN_IN = 1;
    public static final int ACTIVITYTYPE_TASK = 2;

    /**
     * Type codes start at 1, so an unset type, which defaults to 0, matches none of them.
     */
    public static final int TYPE_H5 = 1;
    public static final int TYPE_ROOM = 2;
    public static final int TYPE_GAME = 3;
    public static final int TYPE_DECORATION = 4;
    public static final int TYPE_TO_ROUTERTYPE = 5;


    private int id;
    private String pic;
    private int type;
    private String param;
    private int routerType;
    private String routerValue;
    private int missionNum;
    private int activityType;
    private boolean signStatus;

    private String minPic;
    private String name;
}
