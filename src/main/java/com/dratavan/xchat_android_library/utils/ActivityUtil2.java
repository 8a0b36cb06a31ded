/*
 * Tells whether a page can still show UI, looking through context wrappers to find the activity
 * behind them.
 */
package com.dratavan.xchat_android_library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 页面是否还能操作界面
 */
public class ActivityUtil2 {

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValidContext(Context context) {
        // Unwraps ContextWrapper layers until an Activity or a plain context appears; a
        // non-activity context such as the application counts as valid whenever it is not null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return isActivityValid((Activity) context);
        }
        return context != null;
    }
}
