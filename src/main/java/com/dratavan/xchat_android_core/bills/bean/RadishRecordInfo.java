/*
 * One radish record: an amount text, creation time and description.
 */
package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

@Data
public class RadishRecordInfo {
    private String amountStr;
    private long createTime;
    private String describeStr;
}
