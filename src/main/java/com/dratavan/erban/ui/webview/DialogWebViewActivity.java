/*
 * Shows a url in a web page that sits at the bottom of the screen at full width, with an optional
 * title bar. Both start methods and the subclass's start go through intent, which carries the url
 * under CommonWebViewActivity's key and the title flag. onCreate reads both, positions the window,
 * applies WebPageSetup and loads the url. Back walks the web history before closing.
 */
package com.dratavan.erban.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dratavan.erban.databinding.ActivityDialogWebViewBinding;

/**
 * 弹窗样式的网页页面（规则、说明、记录等），从屏幕底部弹出；showTitle 决定是否显示标题栏
 */
public class DialogWebViewActivity extends AppCompatActivity {

    private static final String EXTRA_SHOW_TITLE = "showTitle";

    private ActivityDialogWebViewBinding binding;

    public static void start(Context context, String url) {
        start(context, url, true);
    }

    public static void start(Context context, String url, boolean showTitle) {
        context.startActivity(intent(context, DialogWebViewActivity.class, url, showTitle));
    }

    /**
     * Package-private so subclasses in this package build the same extras; it only builds the
     * intent and leaves starting it to the caller. Without an activity context it adds the
     * new-task flag, as Android requires.
     */
    static Intent intent(Context context, Class<?> cls, String url, boolean showTitle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(CommonWebViewActivity.EXTRA_URL, url);
        intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDialogWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gravity and width are set on the window's own attributes, so the page hugs the bottom
        // edge and spans the screen; the height is left unchanged.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // A missing flag counts as true, so an intent built without it still shows the title bar.
        boolean showTitle = getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true);
        binding.layoutTitleBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        binding.imgShare.setVisibility(View.GONE);
        binding.tvTitleRight.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());
        WebPageSetup.setup(binding.webview, binding.progressBar, binding.tvTitle);
        String url = getIntent().getStringExtra(CommonWebViewActivity.EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webview.destroy();
        super.onDestroy();
    }
}
