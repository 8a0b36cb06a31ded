package com.dratavan.erban;

import android.app.Activity;
import android.os.Bundle;

/**
 * Where a tapped IM notification lands: it hands its intent on to MainActivity and closes. While
 * the splash is showing, the splash itself goes on to MainActivity, so nothing is started here.
 */
public class NimMiddleActivity extends Activity {
    /**
     * True while SplashActivity is showing; it clears this before it leaves for MainActivity.
     */
    public static volatile boolean splashShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!splashShowing) {
            MainActivity.startWithIntent(this, getIntent());
        }
        finish();
    }
}
