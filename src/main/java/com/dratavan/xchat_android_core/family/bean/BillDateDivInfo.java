/*
 * Lombok data bean holding a money name, a date, and expend and income doubles.
 */
package com.dratavan.xchat_android_core.family.bean;

import lombok.Data;

@Data
public class BillDateDivInfo {

    private String moneyName;
    private String date;
    private double expend;
    private double income;
}
