// Stand-in for jzxiang TimePickerDialog: a moment split into the wheels' fields (month 1-12); 0 ms means
// "no limit".
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    private final boolean noRange;

    public WheelCalendar(long millseconds) {
        noRange = millseconds == 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public boolean isNoRange() {
        return noRange;
    }
}
