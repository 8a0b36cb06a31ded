/*
 * Holds one home section: type, title, icon and list sizes, the raw data as an unparsed Gson
 * JsonElement, and typed banner, ranking and room lists.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.google.gson.JsonElement;

import java.util.List;

import lombok.Data;

@Data
public class HomeInfo {
    private int type;
    private String title;
    private String icon;

    private JsonElement data;

    private int maxNum;
    private int listNum;
    private String tagId;

    public List<BannerInfo> banners;
    public RankingInfo rankHome;
    public List<HomeRoom> hotRooms;
    public List<HomeRoom> listRoom;

}
