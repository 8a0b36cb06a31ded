/*
 * Lombok data bean wrapping firstPageBannerVos, an ArrayList of BannerInfo; the generated
 * accessors expose the concrete ArrayList type.
 */
package com.dratavan.xchat_android_core.family.bean;

import com.dratavan.xchat_android_core.home.bean.BannerInfo;

import java.util.ArrayList;
import lombok.Data;

@Data
public class HomeBannerInfo {

    private ArrayList<BannerInfo> firstPageBannerVos;
}
