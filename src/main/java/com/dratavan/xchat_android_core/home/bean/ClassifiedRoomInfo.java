/*
 * Pairs a category page's room list with its banners; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ClassifiedRoomInfo {
    private List<HomeRoom> rooms;
    //分类页banner
    private ArrayList<BannerInfo> banners;
}
