/*
 * One gift in an income list: picture URL, name, gold price and count.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import lombok.Data;

@Data
public class IncomeGiftInfo {

    private String picUrl;
    private String giftName;
    private long goldPrice;
    private long giftNum;
}
