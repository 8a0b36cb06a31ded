/*
 * Groups a hall section's title, subtitle, aitUserName and the HomeHallMsgInfo messages listed
 * under it.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 交友厅
 */
@Data
public class MakeFriendsHallInfo implements Serializable {

    private String title;
    private String subTitle;
    private String aitUserName;

    private List<HomeHallMsgInfo> msgList;

}
