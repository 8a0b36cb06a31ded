/*
 * View contract on the bills base view that receives an income list or an error string.
 */
package com.dratavan.erban.bills.view;

import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;

public interface IncomeListView extends BillsBaseView{
    void showIncomeList(IncomeListInfo incomeListInfo);
    void showIncomeError(String error);
}
