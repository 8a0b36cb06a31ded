package com.dratavan.xchat_android_library.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘显示与隐藏：可见区域比根视图矮出四分之一以上时认为键盘在显示
 */
public class KeyboardVisibilityHelper {

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public static void setListener(Activity activity, OnKeyboardVisibilityListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasVisible;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getRootView().getHeight();
                boolean visible = height > 0 && (height - r.height()) > height / 4;
                if (visible != wasVisible) {
                    wasVisible = visible;
                    listener.onVisibilityChanged(visible);
                }
            }
        });
    }
}
