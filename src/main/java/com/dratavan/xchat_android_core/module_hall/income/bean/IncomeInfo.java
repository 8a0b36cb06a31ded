/*
 * One receiver's gold total with nick, avatar and erbanNo; rowNum is a string, and the class is
 * Serializable.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import lombok.Data;

@Data
public class IncomeInfo implements java.io.Serializable {

    private String avatar;
    private String rowNum;
    private String nick;
    private long erbanNo;
    private long totalGoldNum;
    private long reciveUid;
}
