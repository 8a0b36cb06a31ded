/*
 * Passes the context to Dialog and also stores it in a field subclasses can read.
 */
package com.dratavan.erban.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 普通对话框的基类，子类可读取创建它的 context
 */
public class BaseSdDialog extends Dialog {

    protected Context context;

    public BaseSdDialog(Context context) {
        super(context);
        this.context = context;
    }
}
