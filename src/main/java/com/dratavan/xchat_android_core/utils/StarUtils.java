/*
 * Turns a date into one of the star sign names in NAMES, using the month and day-of-month read
 * through a Calendar with the default locale and time zone.
 */
package com.dratavan.xchat_android_core.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 由生日得到星座
 */
public class StarUtils {

    private static final String[] NAMES = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** 每月中从这一天起进入下一个星座 */
    private static final int[] EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getConstellation(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // EDGE_DAYS[month] is the first day of the next sign: January 19 (month 0, edge 20) gives
        // NAMES[0], January 20 gives NAMES[1]; December 22 reaches NAMES[12], which repeats the
        // first name so the index stays inside the array.
        return day < EDGE_DAYS[month] ? NAMES[month] : NAMES[month + 1];
    }
}
