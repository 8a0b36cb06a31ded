/*
 * Thin wrappers: the dp conversion and the navigation bar check pass to DensityUtil, and the bar
 * height is read from the platform's dimension resource.
 */
package com.dratavan.erban.ui.widget.marqueeview;

import android.content.Context;
import android.content.res.Resources;

import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

/**
 * Sizes for full-height panels: dp to pixels and the navigation bar's height.
 */
public final class MarqueeViewUtils {

    private MarqueeViewUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static boolean isNavigationBarShown(Context context) {
        return DensityUtil.hasNavBar(context);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing resource id (0) gives 0, as in DensityUtil.getNavBarHeight.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }
}
