/*
 * isNotificationEnabled asks NotificationManagerCompat whether the app's notifications are on.
 * From Android 8 (API 26), openNotificationSettings opens the app's own notification page, naming
 * the package in an extra. Earlier versions get the app's details page, reached by a package: URI.
 */
package com.dratavan.erban.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may post notifications, and the settings page where the user allows it.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The caller is an Activity, so the settings page opens in its task without a NEW_TASK
        // flag.
        activity.startActivity(intent);
    }
}
