/*
 * One red packet bill record; packetNum is a double amount.
 */
package com.dratavan.xchat_android_core.bills.bean;

import lombok.Data;

@Data
public class RedBagInfo {
    private long createTime;
    private double packetNum;
    private String typeStr;
}
