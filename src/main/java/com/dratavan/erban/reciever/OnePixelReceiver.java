/*
 * Broadcast receiver that works with OnePiexlActivity around screen power changes. It acts only on
 * ACTION_SCREEN_OFF and ACTION_SCREEN_ON and ignores every other action.
 */
package com.dratavan.erban.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratavan.erban.ui.keepalive.OnePiexlActivity;

public class OnePixelReceiver extends BroadcastReceiver {
    // Screen off: open the one-pixel activity; screen on: close it and go to the home screen.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent activity = new Intent(context, OnePiexlActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a receiver's
            // non-activity context.
            activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activity);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // Sends the custom "finish" action as a broadcast with no target component or package
            // set.
            context.sendBroadcast(new Intent("finish"));
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CATEGORY_HOME with ACTION_MAIN resolves to the launcher, so the user returns to the
            // home screen.
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            context.startActivity(homeIntent);
        }
    }
}
