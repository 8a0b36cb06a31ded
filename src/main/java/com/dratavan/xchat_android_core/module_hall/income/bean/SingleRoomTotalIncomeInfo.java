/*
 * A room's total diamonds as a double, with per-user SingleRoomIncomeInfo rows.
 */
package com.dratavan.xchat_android_core.module_hall.income.bean;

import java.util.List;
import lombok.Data;

@Data
public class SingleRoomTotalIncomeInfo {

    private double totalDiamond;
    private List<SingleRoomIncomeInfo> incomes;
}
