/*
 * One radish gift record with its amount, currency and description texts; Lombok generates
 * accessors.
 */
package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

@Data
public class RadishGiftInfo {
    private String amountStr;
    private long createTime;
    private String currencyStr;
    private String describeStr;
    private String giftName;
    private int giftNum;
    private String giftPicUrl;
}
