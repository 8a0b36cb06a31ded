/*
 * Tells whether a context is an intermediate screen: one that cannot show an AppCompat dialog
 * according to ActivityUtil, or an instance of one of four listed activity classes.
 */
package com.dratavan.erban.utils;

import android.content.Context;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.erban.MiddleActivity;
import com.dratavan.erban.NimMiddleActivity;
import com.dratavan.erban.other.activity.SplashActivity;
import com.dratavan.erban.ui.pay.PaymentActivity;
import com.dratavan.xchat_android_core.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class TransitActivityChecker {

    /**
     * 是否是中转Activity
     */
    public static boolean isTransitActivity(Context context) {

        if (!ActivityUtil.isCanShowAppCompatDialog(context)) {//如果Activity不可以弹出弹框，则认为是TransitActivity
            return true;
        }

        // The list is rebuilt on each call; isInstance also matches subclasses of these classes.
        List<Class<?>> classList = new ArrayList<>();
        classList.add(MiddleActivity.class);
        classList.add(NimMiddleActivity.class);
        classList.add(PaymentActivity.class);
        classList.add(SplashActivity.class);

        for (Class<?> clazz : classList) {
            if (clazz.isInstance(context)) {
                // Logs the simple class name of the matched context.
                LogUtil.print("中转Activity:" + context.getClass().getSimpleName());
                return true;
            }
        }

        return false;
    }

}
