/*
 * Finishes itself during onCreate, so starting it shows no screen.
 */
package com.dratavan.erban.ui.setting;

import android.os.Bundle;

import com.dratavan.erban.base.BaseActivity;

public class LabActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
