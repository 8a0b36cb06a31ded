/*
 * Serializable Lombok bean for one store decoration: its id, name, picture, dress type, days,
 * price and limit status.
 */
package com.dratavan.xchat_android_core.decoration;

import lombok.Data;

@Data
public class DecorationInfo implements java.io.Serializable {
    private int id;
    private String name;
    private String pic;
    private int dressType;
    private int dressDay;
    private int dressPrice;
    private int dressLimitStatus;
}
