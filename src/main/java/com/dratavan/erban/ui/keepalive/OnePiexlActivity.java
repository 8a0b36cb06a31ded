/*
 * Shrinks its window to a single pixel pinned at the top-left corner and keeps it open until a
 * broadcast with the action "finish" arrives. The receiver is registered in onCreate and removed
 * in onDestroy, so it lives exactly as long as the activity.
 */
package com.dratavan.erban.ui.keepalive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 锁屏时打开的一像素页面，让进程保持在前台；收到 "finish" 广播（亮屏）时关闭
 */
public class OnePiexlActivity extends Activity {

    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Start|top gravity, together with x and y of 0, pins the 1×1 window to the corner of the
        // screen.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Any broadcast with action "finish" closes the page; the receiver must be unregistered in
        // onDestroy to avoid leaking it.
        registerReceiver(finishReceiver, new IntentFilter("finish"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
