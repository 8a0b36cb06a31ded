// Stand-in for jzxiang TimePickerDialog: view helpers.
package com.jzxiang.pickerview.utils;

import android.view.View;

public final class Utils {

    public static void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
