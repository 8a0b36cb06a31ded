/*
 * AlertDialog builder from AppCompat that applies the app's MyAlertDialogStyle theme unless the
 * caller passes its own theme resource.
 */
package com.dratavan.erban.common.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.dratavan.erban.R;

public class BaseAlertDialogBuilder extends AlertDialog.Builder {
    public BaseAlertDialogBuilder(@NonNull Context context) {
        this(context, R.style.MyAlertDialogStyle);
    }

    public BaseAlertDialogBuilder(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
