/*
 * format(time) passes the current clock to format(time, now), which checks the gap against the
 * minute, hour and day limits in turn before falling back to a calendar date.
 */
package com.dratavan.erban.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Publish times as people read them: just now, minutes or hours ago, then the date (without the
 * year within the current year).
 */
public final class DateFormatter {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateFormatter() {
    }

    public static String format(long time) {
        return format(time, System.currentTimeMillis());
    }

    static String format(long time, long now) {
        long diff = now - time;
        // A gap under a minute reads as just now; so does a time in the future, whose gap is
        // negative.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division rounds down: a gap of 150000 ms gives "2分钟前".
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(now);
        // Years are compared in the default time zone; within the same year the date is "MM-dd".
        String pattern = then.get(Calendar.YEAR) == current.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
