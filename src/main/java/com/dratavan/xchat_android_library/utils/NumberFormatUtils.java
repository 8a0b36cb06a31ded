/*
 * Both methods cut digits with RoundingMode.DOWN instead of rounding, so a shown value never
 * exceeds the real one in magnitude.
 */
package com.dratavan.xchat_android_library.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额与数值的显示格式
 */
public class NumberFormatUtils {

    /**
     * 最多保留两位小数（舍去多余位），去掉末尾的 0：12.50 显示 "12.5"，3.0 显示 "3"
     */
    public static String format(double number) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }

    /**
     * 一万及以上以 "W" 为单位并保留一位小数（舍去）：12345 显示 "1.2W"，9999 显示 "9999"
     */
    public static String formatNumber(double number) {
        // abs applies the unit to negatives too: -12345 shows "-1.2W", and 19999 becomes 1.9999,
        // cut to "1.9W".
        if (Math.abs(number) >= 10000) {
            DecimalFormat df = new DecimalFormat("0.#");
            df.setRoundingMode(RoundingMode.DOWN);
            return df.format(number / 10000) + "W";
        }
        return format(number);
    }
}
