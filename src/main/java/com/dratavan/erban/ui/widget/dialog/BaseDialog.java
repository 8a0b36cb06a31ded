package com.dratavan.erban.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * Base of the room's plain dialogs: a themed Dialog that can show a toast.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
