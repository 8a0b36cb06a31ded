/*
 * Groups FindEntranceInfo entries, one FamilyInfo, BannerInfo banners and TopMessage items, with
 * Lombok @Data generating the accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.dratavan.xchat_android_core.family.bean.FamilyInfo;

import java.util.List;

import lombok.Data;

@Data
public class FindInfo {
    private List<FindEntranceInfo> banners;
    private FamilyInfo family;
    private List<BannerInfo> bannerVos;
    private List<TopMessage> topLineVos;
}
