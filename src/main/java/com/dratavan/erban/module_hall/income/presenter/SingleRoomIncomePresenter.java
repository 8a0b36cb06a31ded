package com.dratavan.erban.module_hall.income.presenter;

/**
 * Dates of the single-room income screen; the picked day and week are kept as millis.
 */
public class SingleRoomIncomePresenter extends IncomeDatePresenter {

    public void initDates() {
        initDate();
    }

    public long getSelectedMillis() {
        return getDayTime();
    }

    public void setSelectedMillis(long millis) {
        setDayTime(millis);
    }

    public long getWeekMillis() {
        return getWeekTime();
    }

    public void setWeekMillis(long millis) {
        setWeekTime(millis);
    }
}
