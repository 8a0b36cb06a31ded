/*
 * Formats and computes times with the device's default calendar and time zone. formatTime is the
 * formatter the other display helpers call; the month helpers parse "yyyy-MM" into a Calendar and
 * return the input unchanged when parsing fails, and getYear, getMonth and getDay each read one
 * field.
 */
package com.dratavan.xchat_android_library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示与日期计算（设备时区）
 */
public class TimeFormatUtils {

    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 按格式显示时间。格式可以是 SimpleDateFormat 的格式，也可以用 year/mon/day/hour/min/sec
     * 这些词，如 "year.mon.day  hour:min"
     */
    public static String formatTime(long millis, String pattern) {
        // Words are replaced in this order wherever they occur, and plain SimpleDateFormat letters
        // pass through; "year.mon.day hour:min" becomes "yyyy.MM.dd HH:mm".
        String p = pattern.replace("year", "yyyy").replace("mon", "MM").replace("day", "dd")
                .replace("hour", "HH").replace("min", "mm").replace("sec", "ss");
        // A new SimpleDateFormat on each call keeps threads from sharing one formatter, which is
        // not thread-safe.
        return new SimpleDateFormat(p, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return formatTime(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(long millis) {
        return formatTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime() {
        return formatDateTime(System.currentTimeMillis());
    }

    /**
     * 时长显示为 "mm:ss"，showHour 为真时为 "HH:mm:ss"；负数按 0 算
     */
    public static String formatDuration(long millis, boolean showHour) {
        // 3725000 ms is 3725 s: with showHour it shows 01:02:05, without it 62:05, since minutes
        // then include the hours.
        long total = Math.max(0, millis) / 1000;
        long h = total / 3600;
        long m = showHour ? (total % 3600) / 60 : total / 60;
        long s = total % 60;
        if (showHour) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * 当前时刻（写成 HHmm 的整数，如 20:30 为 2030）是否在 [start, end] 之间
     */
    public static boolean isInTimeRange(int start, int end) {
        Calendar c = Calendar.getInstance();
        // 20:30 becomes 2030; both ends are inclusive and start must not exceed end, so with start
        // 2200 and end 600 no time is in range.
        int now = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
        return now >= start && now <= end;
    }

    public static boolean isNotToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Compares calendar year and day of year, so 23:59 yesterday counts as not today even
        // minutes later.
        return now.get(Calendar.YEAR) != then.get(Calendar.YEAR)
                || now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isOverOneDay(long millis) {
        // Counts elapsed milliseconds, not calendar days: exactly 24 h ago is not over, 24 h plus
        // 1 ms is.
        return System.currentTimeMillis() - millis > ONE_DAY;
    }

    /**
     * "2023-02" 得到 "2023-02-01"
     */
    public static String getFirstDayOfMonth(String yearMonth) {
        Calendar c = parseMonth(yearMonth);
        if (c == null) return yearMonth;
        c.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * "2023-02" 得到 "2023-02-28"
     */
    public static String getLastDayOfMonth(String yearMonth) {
        Calendar c = parseMonth(yearMonth);
        if (c == null) return yearMonth;
        // getActualMaximum follows month length and leap years, so "2024-02" gives "2024-02-29".
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    public static String getMonthFirstDay(String yearMonth) {
        return getFirstDayOfMonth(yearMonth);
    }

    public static String getMonthLastDay(String yearMonth) {
        return getLastDayOfMonth(yearMonth);
    }

    private static Calendar parseMonth(String yearMonth) {
        try {
            // Parsing is lenient and ignores trailing text: "2023-02-15" reads as February 2023,
            // "2023-13" as January 2024; null input throws NullPointerException, caught below.
            Date d = new SimpleDateFormat("yyyy-MM", Locale.US).parse(yearMonth);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static int getYear(long millis) {
        return field(millis, Calendar.YEAR);
    }

    /** 1 到 12 */
    public static int getMonth(long millis) {
        // Calendar months count from 0, hence the +1.
        return field(millis, Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return field(millis, Calendar.DAY_OF_MONTH);
    }

    private static int field(long millis, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(field);
    }
}
