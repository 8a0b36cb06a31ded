/*
 * Converts dp to pixels with the display density, and reads the screen size and two system bar
 * heights from the platform's resources.
 */
package com.dratavan.erban.ui.widget.magicindicator.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size conversions and screen sizes.
 */
public class DensityUtil {

    public static int dip2px(Context context, double dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * dp2px, dpToPx and dip all pass straight to dip2px.
     */
    public static int dp2px(Context context, double dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, double dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dip(Context context, double dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static int systemDimen(String name) {
        int id = Resources.getSystem().getIdentifier(name, "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, so the result is then 0.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public static int getNavBarHeight(Context context) {
        return systemDimen("navigation_bar_height");
    }

    /**
     * True when the screen's real height is more than the app's: the rest is the navigation bar.
     */
    public static boolean hasNavBar(Context context) {
        DisplayMetrics real = new DisplayMetrics();
        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(real);
        return real.heightPixels > getScreenHeight(context);
    }

    /**
     * A notch is taken to be there when the status bar is higher than 24dp.
     */
    public static boolean hasNotch(Context context) {
        // At density 3 the threshold is 72 px, so an 84 px status bar counts as a notch.
        return getNotchHeight(context) > dip2px(context, 24);
    }

    public static int getNotchHeight(Context context) {
        // Reads the status bar height, the value that hasNotch compares.
        return systemDimen("status_bar_height");
    }
}
