/*
 * Gives a web view the settings and callbacks the pages share: JavaScript and DOM storage on,
 * pages fitted to the screen width, a progress bar that follows loading and a title view that
 * follows the page title. Callers pass in views they own, and both clients keep using them for as
 * long as the web view lives.
 */
package com.dratavan.erban.ui.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网页页面共用的设置：开启 JS，加载进度显示在进度条上，网页标题显示在标题栏
 */
final class WebPageSetup {

    private WebPageSetup() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    static void setup(WebView webView, ProgressBar progressBar, TextView title) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales a page laid out for a wider screen down
        // to the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(view.getTitle())) {
                    title.setText(view.getTitle());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; at 100 the bar hides even before onPageFinished,
                // and onPageStarted shows it again for the next page.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                title.setText(receivedTitle);
            }
        });
    }
}
