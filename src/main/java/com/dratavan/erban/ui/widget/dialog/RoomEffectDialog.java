/*
 * Wraps a RoomBannerView in a dialog. The constructor gives it the first event and an end listener
 * before the dialog is shown, and updateEvent passes it later events. onCreate turns the window
 * into a transparent, undimmed full-width strip at the top.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dratavan.erban.avroom.widget.RoomBannerView;
import com.dratavan.xchat_android_core.manager.RoomBannerEvent;

/**
 * 全局的房间横幅特效：在顶部页面上方显示 {@link RoomBannerView}，不拦截页面的触摸，
 * 横幅队列播完后自动关闭；显示期间新来的事件排进同一个队列。
 */
public class RoomEffectDialog extends Dialog {

    private final RoomBannerView bannerView;

    public RoomEffectDialog(@NonNull Activity activity, RoomBannerEvent roomBannerEvent) {
        super(activity);
        bannerView = new RoomBannerView(activity, null);
        bannerView.setOnEndListener(() -> {
            // Skips dismiss if the banner ends while the dialog is not showing, such as before
            // show or after it was closed.
            if (isShowing()) {
                dismiss();
            }
            // The end listener is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        bannerView.onRoomEvent(roomBannerEvent);
    }

    public void updateEvent(RoomBannerEvent roomBannerEvent) {
        bannerView.onRoomEvent(roomBannerEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, which fixes the window's
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(bannerView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.TOP);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // NOT_TOUCH_MODAL sends touches outside the strip to the window behind, and
            // NOT_FOCUSABLE leaves focus and keys there too.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
