/*
 * Gift-wall entry with accessors generated by Lombok @Data.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class GiftWallInfo {
    private String giftName;
    private long giftPrice;
    private String picUrl;
    private int reciveCount;
}
