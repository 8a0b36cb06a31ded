/*
 * Rounds dp to pixels and reads the screen width from the display metrics, computed the same way
 * as the DensityUtil methods of those names.
 */
package com.dratavan.erban.ui.widget.magicindicator.util;

import android.content.Context;

/**
 * Size conversions of the indicators.
 */
public class MagicIndicatorUtils {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dp2px(Context context, double dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
