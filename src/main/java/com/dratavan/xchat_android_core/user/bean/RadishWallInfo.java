/*
 * Lombok @Data bean with accessors, equals and hashCode for one user's received-gift count, name
 * and picture.
 */
package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

@Data
public class RadishWallInfo {

    private long uid;
    private long giftId;
    private String giftName;
    private String picUrl;
    private int receiveCount;
}
