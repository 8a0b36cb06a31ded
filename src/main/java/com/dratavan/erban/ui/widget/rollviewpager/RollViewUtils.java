/*
 * Converts dp to pixels by screen density, rounding to the nearest: 6dp at density 2.75 gives 17.
 */
package com.dratavan.erban.ui.widget.rollviewpager;

import android.content.Context;

/**
 * Size conversions of the banner views.
 */
public class RollViewUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
