/*
 * Shows a server-wide gift notice as a banner dialog pinned near the top of the screen, bound to
 * giftData through data binding, whose button opens the gift's room by its room number. The window
 * is transparent, full width, undimmed, non-focusable and non-touch-modal, so the screen below
 * keeps working while it shows. The level dialogs override onCreate with their own layouts without
 * calling super, and reuse dismissSafely to close themselves.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.databinding.DialogGiftAllServiceBinding;
import com.dratavan.erban.image.ImageLoader;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;
import com.dratavan.xchat_android_library.utils.DensityUtils;

public class AllServiceGiftDialog extends BaseDialog {
    private DialogGiftAllServiceBinding binding;

    protected int dialogType = 1;
    protected AllServiceGiftProtocol.DataBean giftData;

    public AllServiceGiftDialog(Context context, int themeResId, AllServiceGiftProtocol.DataBean giftData) {
        super(context, themeResId);
        this.giftData = giftData;
    }

    private void onRoomClick(View view) {
        AVRoomActivity.startRoom(getContext(), giftData.getRoomErbanNo());
    }

    protected void dismissSafely() {
        // Assumes the dialog's context unwraps to an Activity; any other context makes this cast
        // throw.
        Activity activity = (Activity) ImageLoader.unwrapContext(getContext());
        // Dismissing after the activity is finishing or destroyed is skipped, and any exception
        // from dismiss is only printed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_all_service, null);
        setContentView(rootView.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        binding = DataBindingUtil.bind(rootView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));

            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.dimAmount = 0f;
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            // With top gravity, y pushes the banner 62dp down from the top edge.
            layoutParams.y = DensityUtils.dip2px(getContext(), 62.0f);

            // Keeps input focus on the activity and lets touches outside the banner reach the
            // windows behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.anim_left);
        }

        // Without gift data the layout still shows, but unbound and with no click listener on the
        // button.
        if (giftData != null) {
            binding.btnGoRoom.setOnClickListener(view -> onRoomClick(view));

            binding.setData(giftData);
        }
    }
}
