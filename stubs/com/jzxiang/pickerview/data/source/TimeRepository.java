// Stand-in for jzxiang TimePickerDialog: the range of each wheel for the values chosen on the coarser wheels,
// from the config's min and max (50 years either side of now when unlimited).
package com.jzxiang.pickerview.data.source;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

public class TimeRepository {

    private static final int YEAR_SPAN = 50;

    private final PickerConfig config;
    private final WheelCalendar min;
    private final WheelCalendar max;
    private final boolean noMin;
    private final boolean noMax;

    public TimeRepository(PickerConfig config) {
        this.config = config;
        this.min = config.mMinCalendar;
        this.max = config.mMaxCalendar;
        this.noMin = min.isNoRange();
        this.noMax = max.isNoRange();
    }

    public WheelCalendar getDefaultCalendar() {
        return config.mCurrentCalendar;
    }

    public int getMinYear() {
        return noMin ? Calendar.getInstance().get(Calendar.YEAR) - YEAR_SPAN : min.year;
    }

    public int getMaxYear() {
        return noMax ? Calendar.getInstance().get(Calendar.YEAR) + YEAR_SPAN : max.year;
    }

    public int getMinMonth(int year) {
        return isMinYear(year) ? min.month : 1;
    }

    public int getMaxMonth(int year) {
        return !noMax && year == max.year ? max.month : 12;
    }

    public int getMinDay(int year, int month) {
        return isMinMonth(year, month) ? min.day : 1;
    }

    public int getMaxDay(int year, int month) {
        if (!noMax && year == max.year && month == max.month) {
            return max.day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return isMinDay(year, month, day) ? min.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return !noMax && year == max.year && month == max.month && day == max.day ? max.hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return isMinHour(year, month, day, hour) ? min.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return !noMax && year == max.year && month == max.month && day == max.day && hour == max.hour
                ? max.minute : 59;
    }

    public boolean isMinYear(int year) {
        return !noMin && year == min.year;
    }

    public boolean isMinMonth(int year, int month) {
        return isMinYear(year) && month == min.month;
    }

    public boolean isMinDay(int year, int month, int day) {
        return isMinMonth(year, month) && day == min.day;
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && hour == min.hour;
    }
}
