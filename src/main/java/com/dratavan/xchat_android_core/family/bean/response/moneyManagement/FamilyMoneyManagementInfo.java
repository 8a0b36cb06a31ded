/*
 * Lombok data bean holding a money name, a total amount, a position and a nested IncomeAndCost
 * with the income and cost figures.
 */
package com.dratavan.xchat_android_core.family.bean.response.moneyManagement;

import lombok.Data;

@Data
public class FamilyMoneyManagementInfo {

    private String moneyName;
    private double totalAmount;
    private IncomeAndCost incomeAndCost;
    private int position;
}
