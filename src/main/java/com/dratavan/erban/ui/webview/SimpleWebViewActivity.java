/*
 * Shows a url in a plain full-screen web page with its share and right-hand title actions hidden.
 * start carries the url under CommonWebViewActivity's key, and onCreate applies WebPageSetup
 * before loading it. Back steps through web history before leaving, and onDestroy releases the web
 * view.
 */
package com.dratavan.erban.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dratavan.erban.databinding.ActivitySimpleWebViewBinding;

/**
 * 简单网页页面：只展示网页，没有分享等操作
 */
public class SimpleWebViewActivity extends AppCompatActivity {

    private ActivitySimpleWebViewBinding binding;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(CommonWebViewActivity.EXTRA_URL, url);
        // Only a non-activity context gets the new-task flag, which Android needs to start an
        // activity from outside one.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySimpleWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgShare.setVisibility(View.GONE);
        binding.tvTitleRight.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivClose.setOnClickListener(v -> finish());
        WebPageSetup.setup(binding.webview, binding.progressBar, binding.tvTitle);
        String url = getIntent().getStringExtra(CommonWebViewActivity.EXTRA_URL);
        // A null or empty url loads nothing, leaving the page blank with no title.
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
        // The web view is destroyed before the activity's own teardown, so it stops loading and
        // frees its resources while the view tree still exists.
        binding.webview.destroy();
        super.onDestroy();
    }
}
