/*
 * Dialog that promotes a lottery event. Its button opens the lottery page in the web view screen
 * and closes the dialog, while the close icon or the dimmed background only close it. The window
 * is made transparent and full screen, so the layout's own dim view covers the screen.
 */
package com.dratavan.erban.ui.widget.lottery_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dratavan.erban.databinding.LotteryDialogBinding;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

/**
 * 抽奖活动弹窗："立即前往"打开抽奖活动页，关闭按钮或点背景关闭
 */
public class LotteryDialog extends Dialog {

    /**
     * The Activity the web page is started from.
     */
    private final Activity activity;

    public static void start(Activity activity) {
        new LotteryDialog(activity).show();
    }

    public LotteryDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window refuses feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LotteryDialogBinding binding = LotteryDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full-screen size lets viewBackgroundDim receive taps anywhere outside the card.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        binding.goRightNow.setOnClickListener(v -> {
            CommonWebViewActivity.start(activity, UriProvider.getLotteryActivityPage());
            dismiss();
        });
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.viewBackgroundDim.setOnClickListener(v -> dismiss());
    }
}
