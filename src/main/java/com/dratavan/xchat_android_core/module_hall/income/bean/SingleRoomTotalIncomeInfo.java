package com.dratavan.xchat_android_core.module_hall.income.bean;

import lombok.Data;

@Data
public class SingleRoomTotalIncomeInfo {

    private String totalDiamond;
    private String incomes;
}
