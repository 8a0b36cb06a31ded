/*
 * One expense record of a bill list; Lombok's @Data generates its getters and setters.
 */
package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

@Data
public class ExpendInfo {
    private String giftName;
    private String giftPic;
    private int goldNum;
    private long recordTime;
    private String showStr;
    private String targetNick;
}
