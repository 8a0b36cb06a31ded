package com.dratavan.erban.module_hall.income.presenter;

/**
 * Dates of the hall income statistics screen (daily and weekly pages).
 */
public class IncomeStatisticsPresenter extends IncomeDatePresenter {

    public String formatIncome(long total) {
        return String.valueOf(total);
    }
}
