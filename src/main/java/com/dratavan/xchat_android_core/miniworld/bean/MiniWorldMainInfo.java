/*
 * Worlds main page data: a banner list and a list of categories, each holding its worlds.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import java.util.List;
import lombok.Data;

@Data
public class MiniWorldMainInfo {

    private List<BannerInfo> banners;
    private List<MiniWorldCategoryInfo> types;
}
