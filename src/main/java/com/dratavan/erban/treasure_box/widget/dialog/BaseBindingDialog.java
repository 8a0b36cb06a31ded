/*
 * Base for dialogs whose layout id comes from a @ViewLayout annotation on the subclass and is
 * bound with data binding. onCreate inflates and binds the layout, makes the dialog cancelable by
 * back press and outside touch, then calls init, so binding is set before init runs. onStart
 * applies dialogWidth and dialogHeight to the window, along with a transparent background, a half
 * dim and centring. Subclasses set those size fields in their constructor so the values are in
 * place before the dialog starts.
 */
package com.dratavan.erban.treasure_box.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

public abstract class BaseBindingDialog<T extends ViewDataBinding> extends AppCompatDialog {
    protected Context context;

    protected T binding;

    /**
     * Defaults to ScreenUtil.getDialogWidth() with a wrap-content height. Both are read on every
     * onStart.
     */
    protected int dialogWidth;
    protected int dialogHeight;

    public BaseBindingDialog(Context context) {
        // With theme 0, AppCompatDialog falls back to the dialog theme of the context.
        this(context, 0);
    }

    public BaseBindingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.dialogWidth = ScreenUtil.getDialogWidth();
        this.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Any exception from dismiss is caught and printed instead of reaching the caller.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from show is caught and printed instead of reaching the caller.
     */
    public void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the subclass's @ViewLayout annotation
        Class<?> bindingClass = getClass();
        ViewLayout annotation = bindingClass.getAnnotation(ViewLayout.class);
        // The view is inflated without a parent. DataBindingUtil.bind below expects this layout to
        // be a data binding layout.
        View view = LayoutInflater.from(getContext()).inflate(annotation.value(), null);
        setContentView(view.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.bind(view);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show through,
            // with no window frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            layoutParams.dimAmount = 0.5f;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.x = 0;
            layoutParams.y = 0;
            window.setAttributes(layoutParams);
        }
    }

    protected abstract void init();
}
