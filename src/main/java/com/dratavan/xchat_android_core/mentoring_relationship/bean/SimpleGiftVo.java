/*
 * Gift payload bound into a MissionVo's data by the mission attachments.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import lombok.Data;

@Data
public class SimpleGiftVo {

    private String giftName;
    private String picUrl;
    private int giftId;
}
