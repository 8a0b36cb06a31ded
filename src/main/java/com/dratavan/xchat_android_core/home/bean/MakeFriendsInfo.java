/*
 * Holds a titled section of HomeRoom entries plus a vmIsLoading flag; Lombok generates its
 * accessors, equals and toString.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 交友
 */
@Data
public class MakeFriendsInfo implements Serializable {

    /**
     * 		返回描述
     */
    private String title;

    private String subTitle;

    private List<HomeRoom> roomList;
    private boolean vmIsLoading;
}
