/*
 * Formats a gift count for display; integer division truncates, so 1,234,567 shows as 123万.
 */
package com.dratavan.xchat_android_core.room.giftvalue.helper;

public class GiftValueFormat {
    /**
     * 小于一百万直接显示数值，一亿及以上显示9999万+，其余以万为单位显示
     * */
    public static String longToString(long count) {
        if (count < 1000000) return String.valueOf(count);
        if (count >= 100000000) return "9999万+";
        return (count / 10000) + "万";
    }
}
