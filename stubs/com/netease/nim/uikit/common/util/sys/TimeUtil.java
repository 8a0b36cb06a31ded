// Stand-in for the NetEase IM UI kit: time formatting helpers.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    /** The time (milliseconds) in the given SimpleDateFormat pattern. */
    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on; nothing left is "00:00". */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int seconds = time % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A time left (milliseconds) as "HH:mm:ss". */
    public static String getElapseTimeForNewUserCharge(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
