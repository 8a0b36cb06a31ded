/*
 * Static helpers that unwrap a Context to its Activity and test whether that Activity is still
 * alive, or change its window alpha.
 */
package com.dratavan.xchat_android_core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 页面状态与窗口透明度
 */
public class ActivityUtil {

    /**
     * Walks through nested ContextWrapper base contexts until one is an Activity. It returns null
     * for null and for application contexts.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 是页面时要求页面未结束；非页面的 context 不为空即有效
     */
    public static boolean isValidContext(Context context) {
        if (context == null) return false;
        Activity activity = findActivity(context);
        // A context without an Activity, such as the application context, counts as valid.
        if (activity == null) return true;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 只有仍在运行的 AppCompatActivity 才能弹出对话框
     */
    public static boolean isCanShowAppCompatDialog(Context context) {
        // A null or non-Activity context gives null here, and instanceof is then false.
        Activity activity = findActivity(context);
        return activity instanceof AppCompatActivity && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 页面变暗（弹窗在上时），alpha 为 0 到 1
     */
    public static void addAlpha(Context context, float alpha) {
        // For example, 0.5f dims the window to half. removeAlpha restores it with 1f.
        setAlpha(context, alpha);
    }

    public static void removeAlpha(Context context) {
        setAlpha(context, 1f);
    }

    private static void setAlpha(Context context, float alpha) {
        Activity activity = findActivity(context);
        // Does nothing without an Activity or a window.
        if (activity == null || activity.getWindow() == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
