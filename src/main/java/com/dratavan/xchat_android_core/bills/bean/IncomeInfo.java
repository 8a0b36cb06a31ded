/*
 * One income record, used by BillItemEntity for gift, chat and withdrawal rows; diamondNum and
 * money are doubles, so amounts may be fractional.
 */
package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

@Data
public class IncomeInfo {
    private double diamondNum;
    private String giftName;
    private String giftPic;
    private int goldNum;
    private double money;
    private long recordTime;
    private String targetAvatar;
    private String targetNick;
    private String userAvatar;
    private String userNick;
}
