/*
 * Checks date, duration, constellation and number formatting helpers against fixed inputs, using
 * StarUtils and NumberFormatUtils alongside TimeFormatUtils.
 */
package com.dratavan.xchat_android_library.utils;

import static org.junit.Assert.assertEquals;

import com.dratavan.xchat_android_core.utils.StarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatUtilsTest {

    @Test
    public void monthBoundsFollowTheCalendar() {
        assertEquals("2023-02-01", TimeFormatUtils.getFirstDayOfMonth("2023-02"));
        // 2023 is not a leap year, so February ends on the 28th, while 2024 ends on the 29th.
        assertEquals("2023-02-28", TimeFormatUtils.getLastDayOfMonth("2023-02"));
        assertEquals("2024-02-29", TimeFormatUtils.getMonthLastDay("2024-02"));
    }

    @Test
    public void durationsAndWordPatterns() {
        // 65 000 ms is 1 min 5 s; with the flag set, 3 665 000 ms shows its hour as 1 h 1 min 5 s.
        assertEquals("01:05", TimeFormatUtils.formatDuration(65_000, false));
        assertEquals("01:01:05", TimeFormatUtils.formatDuration(3_665_000, true));
        assertEquals("00:00", TimeFormatUtils.formatDuration(-5, false));
        // GregorianCalendar months are zero-based, hence Calendar.MARCH rather than 3; both sides
        // use the default time zone.
        long t = new GregorianCalendar(2023, Calendar.MARCH, 9, 7, 5).getTimeInMillis();
        // The words year, mon, day, hour and min are replaced by zero-padded fields, and the rest
        // of the pattern stays as written.
        assertEquals("2023.03.09  07:05", TimeFormatUtils.formatTime(t, "year.mon.day  hour:min"));
    }

    @Test
    public void constellationChangesOnItsFirstDay() {
        // 20 March is still 双鱼座 and 21 March is the first day of 白羊座.
        assertEquals("双鱼座", StarUtils.getConstellation(new GregorianCalendar(2000, Calendar.MARCH, 20).getTime()));
        assertEquals("白羊座", StarUtils.getConstellation(new GregorianCalendar(2000, Calendar.MARCH, 21).getTime()));
        assertEquals("摩羯座", StarUtils.getConstellation(new GregorianCalendar(2000, Calendar.DECEMBER, 22).getTime()));
    }

    @Test
    public void amountsKeepTwoDecimalsAndTenThousandsBecomeW() {
        assertEquals("12.5", NumberFormatUtils.format(12.50));
        assertEquals("3", NumberFormatUtils.format(3.0));
        // 12345 divided by 10000 is 1.2345, shown as 1.2W, while 9999 stays below the threshold as
        // plain digits.
        assertEquals("1.2W", NumberFormatUtils.formatNumber(12345));
        assertEquals("9999", NumberFormatUtils.formatNumber(9999));
    }
}
