/*
 * Keeps the date state of an income screen: raw millis for the picked day and week, plus
 * ready-made yyyy-MM-dd bounds for the week and month. initDate must run first, because until then
 * the millis are 0 and the bound strings are null. The setters only store what the screen picks,
 * and nothing here recomputes the week or month bounds from a new week time.
 */
package com.dratavan.erban.module_hall.income.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The dates an income screen shows: the picked day, the picked week (Monday to Sunday) and the
 * picked month, all as yyyy-MM-dd; initDate starts them at today.
 */
public class IncomeDatePresenter extends BaseMvpPresenter<Presenter> {

    private long dayTime;
    private long weekTime;
    private String weekStartDate;
    private String weekEndDate;
    private String monthStartDate;
    private String monthEndDate;

    /**
     * Creates a new formatter on each call, in the device's default locale and time zone;
     * SimpleDateFormat is not thread-safe, so sharing one instance would need care.
     */
    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public void initDate() {
        long now = System.currentTimeMillis();
        dayTime = now;
        weekTime = now;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day of the week, this moves to the Monday of the current week,
        // even on a Sunday. On a Wednesday the start is two days earlier, and the end, six days
        // after the start, is the coming Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        weekStartDate = format(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        weekEndDate = format(calendar.getTimeInMillis());
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(now));
        monthStartDate = TimeFormatUtils.getFirstDayOfMonth(month);
        monthEndDate = TimeFormatUtils.getLastDayOfMonth(month);
    }

    public String getDayDate() {
        return format(dayTime);
    }

    public String getWeekDate() {
        return format(weekTime);
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(long weekTime) {
        this.weekTime = weekTime;
    }

    public String getWeekStartDate() {
        return weekStartDate;
    }

    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    public String getWeekEndDate() {
        return weekEndDate;
    }

    public void setWeekEndDate(String weekEndDate) {
        this.weekEndDate = weekEndDate;
    }

    public String getMonthStartDate() {
        return monthStartDate;
    }

    public void setMonthStartDate(String monthStartDate) {
        this.monthStartDate = monthStartDate;
    }

    public String getMonthEndDate() {
        return monthEndDate;
    }

    public void setMonthEndDate(String monthEndDate) {
        this.monthEndDate = monthEndDate;
    }

    /** Diamonds with at most two decimals, e.g. 12.5 or 3. */
    public String formatTotal(double total) {
        // Rounds half-even by default and drops trailing zeros: 3.456 gives 3.46 and 2.10 gives
        // 2.1.
        return new DecimalFormat("0.##").format(total);
    }
}
