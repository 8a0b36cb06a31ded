package com.dratavan.xchat_android_core.family.bean.response.moneyManagement;

import lombok.Data;

/**
 * The family currency's income and cost totals shown in the currency page header.
 */
@Data
public class IncomeAndCost {

    private double income;
    private double cost;
}
