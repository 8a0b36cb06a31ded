/*
 * Every public method ends in the private showToast, using the BasicConfig application context
 * when no context is given. One static Toast is kept, so each new message cancels the one still
 * showing instead of queueing behind it. The work runs at once on the main thread or is posted
 * there from any other thread, and a gravity of -1 keeps the system's default position.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 吐司提示；可在任意线程调用，空文本不提示
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void show(String msg) {
        showToast(BasicConfig.INSTANCE.getAppContext(), msg, Toast.LENGTH_SHORT, -1);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showLong(String msg) {
        showToast(BasicConfig.INSTANCE.getAppContext(), msg, Toast.LENGTH_LONG, -1);
    }

    public static void showLongToast(String msg) {
        showLong(msg);
    }

    public static void showToastRes(@StringRes int resId) {
        showResToast(BasicConfig.INSTANCE.getAppContext(), resId);
    }

    public static void showResToast(Context context, @StringRes int resId) {
        if (context == null) return;
        show(context, context.getString(resId));
    }

    public static void showTextToast(Context context, String msg, int gravity) {
        showToast(context, msg, Toast.LENGTH_SHORT, gravity);
    }

    private static void showToast(Context context, String msg, int duration, int gravity) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context keeps the toast from holding on to a page that closes; the
        // fallback covers a context whose getApplicationContext returns null.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Runnable r = () -> {
            // toast is only read and written inside this runnable on the main thread, which keeps
            // each cancel and replace in order.
            if (toast != null) toast.cancel();
            toast = Toast.makeText(app, msg, duration);
            if (gravity != -1) toast.setGravity(gravity, 0, 0);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
