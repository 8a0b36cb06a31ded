/*
 * Opens one url in a full-screen web page whose title bar follows the page title; back steps
 * through web history before leaving, and close finishes at once. start packs the url into the
 * intent, and onCreate reads it, applies WebPageSetup and loads it. The activity stays registered
 * on the default EventBus from onCreate to onDestroy, so a WebViewRefreshEvent reloads the current
 * page on the main thread.
 */
package com.dratavan.erban.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dratavan.erban.databinding.ActivityCommonWebViewBinding;
import com.dratavan.xchat_android_core.web.event.WebViewRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用网页页面：打开 url，标题取网页标题，返回键先回退网页历史
 */
public class CommonWebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    private ActivityCommonWebViewBinding binding;
    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a non-activity context needs a new task, which Android
        // otherwise refuses; from an activity the page joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommonWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra(EXTRA_URL);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());
        binding.imgShare.setVisibility(View.GONE);
        binding.tvTitleRight.setVisibility(View.GONE);
        // Setup comes before loadUrl so the first page already drives the progress bar and title;
        // an empty or missing url leaves the page blank.
        WebPageSetup.setup(binding.webview, binding.progressBar, binding.tvTitle);
        if (!TextUtils.isEmpty(url)) {
            binding.webview.loadUrl(url);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * 充值等操作完成后刷新网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewRefreshEvent(WebViewRefreshEvent event) {
        binding.webview.reload();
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
        EventBus.getDefault().unregister(this);
        binding.webview.destroy();
        super.onDestroy();
    }
}
