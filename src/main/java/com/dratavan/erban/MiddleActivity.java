package com.dratavan.erban;

import android.app.Activity;
import android.os.Bundle;

/**
 * A pass-through screen with no view of its own: it hands the intent that opened it on to the
 * main screen and closes.
 */
public class MiddleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.startWithIntent(this, getIntent());
        finish();
    }
}
