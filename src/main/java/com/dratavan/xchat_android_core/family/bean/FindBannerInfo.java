/*
 * Lombok data bean holding a skip type, a skip uri and a banner picture.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class FindBannerInfo {

    private int skipType;
    private String skipUri;
    private String bannerPic;
}
