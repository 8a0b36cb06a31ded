/*
 * Lombok data bean for one record: avatar, uid, title, desc, a double amount held in data, a money
 * name and a date.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class TransactionRecordInfo {

    private String avatar;
    private long uid;
    private String title;
    private String desc;
    private double data;
    private String moneyName;
    private String date;
}
