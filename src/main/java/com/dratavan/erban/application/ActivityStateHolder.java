/*
 * Tracks which activity is in the foreground. Resuming an activity makes it the current one,
 * pausing that same activity clears it, and the other lifecycle callbacks do nothing. The
 * reference is weak, so it does not keep the activity alive. Callers get the reference itself and
 * must check get() for null.
 */
package com.dratavan.erban.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * 记下当前处于前台（resumed）的 Activity，只持弱引用；需在 Application 里注册为生命周期回调。
 */
public class ActivityStateHolder implements Application.ActivityLifecycleCallbacks {

    @Nullable
    private WeakReference<Activity> resumedActivity;

    private ActivityStateHolder() {
    }

    private static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first getInstance call;
         * the class loader makes sure this happens only once.
         */
        private static final ActivityStateHolder instance = new ActivityStateHolder();
    }

    public static ActivityStateHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 没有前台 Activity 时为 null
     */
    @Nullable
    public WeakReference<Activity> getResumedActivity() {
        return resumedActivity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // A pause from any activity other than the tracked one leaves the tracked one in place.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
