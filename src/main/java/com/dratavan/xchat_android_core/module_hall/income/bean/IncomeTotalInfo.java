/*
 * An int total alongside the IncomeInfo rows in vos.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import java.util.List;
import lombok.Data;

@Data
public class IncomeTotalInfo {

    private int total;
    private List<IncomeInfo> vos;
}
