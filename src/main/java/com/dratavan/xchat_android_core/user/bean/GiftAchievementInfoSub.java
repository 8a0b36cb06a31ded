/*
 * One gift of an achievement group, with accessors and equality generated by Lombok.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class GiftAchievementInfoSub {
    private String giftName;
    private int giftSum;
    private String picUrl;
    private String tip;
    private boolean status;
}
