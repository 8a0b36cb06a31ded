package com.dratavan.erban.module_hall.income.presenter;

/**
 * Dates of the clan income screen (daily, weekly and monthly pages).
 */
public class ClanIncomePresenter extends IncomeDatePresenter {
}
