/*
 * Shows the returning-user dialog over an activity, with the logged-in user's nickname from the
 * cached user info. Close only dismisses it, while the gift button first writes go_back_once as
 * true to shared preferences and then dismisses.
 */
package com.dratavan.erban.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dratavan.erban.databinding.RecallDialogBinding;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

/**
 * 回归用户弹窗：欢迎回来的用户，点"领取"后记下已弹过（go_back_once），以后不再弹出
 */
public class RecallDialog extends Dialog {

    public static void start(Activity activity) {
        new RecallDialog(activity).show();
    }

    public RecallDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android refuses it once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecallDialogBinding binding = RecallDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog panel behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        // Without cached user info, the name keeps whatever the layout sets.
        if (userInfo != null) {
            binding.recallName.setText(userInfo.getNick());
        }
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.giftButton.setOnClickListener(v -> {
            SharedPreferenceUtils.put("go_back_once", true);
            dismiss();
        });
    }
}
