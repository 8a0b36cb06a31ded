/*
 * Holds a HomeRoom list and a BannerInfo ArrayList; Lombok @Data generates getters, setters,
 * equals and toString.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 平铺导航页数据
 *
 */
@Data
public class TitleIndexInfo implements Serializable {
    private List<HomeRoom> rooms;
    private ArrayList<BannerInfo> banner;
}
