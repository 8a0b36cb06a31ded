package com.dratavan.erban.common.permission;

import android.content.Context;

/**
 * Window helpers used by screens that draw under the status bar.
 */
public class PermissionUtils {

    /** The system status bar's height in pixels, or 0 when the system gives none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
