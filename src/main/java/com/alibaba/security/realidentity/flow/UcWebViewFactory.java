/*
 * Builds a WVUCWebView and exposes it through the same WebViewWrapper interface that
 * BridgeWebViewFactory implements. Each createWebView call makes one view, captured by the
 * returned wrapper, and every wrapper method delegates to it. Wrapper calls map onto the WindVane
 * API: going back uses back, events use fireEvent, and teardown uses coreDestroy.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.View;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebSettings;

/**
 * UCWebView版本实现;
 *
 */
public final class UcWebViewFactory extends WebViewFactoryBase {
    @Override
    public final WebViewWrapper createWebView(final Context context) {
        final WVUCWebView ucWebView = new WVUCWebView(context);
        return new WebViewWrapper() {

            @Override
            public final void setUseWideViewPort() {
                if (ucWebView.getSettings() == null) {
                    return;
                }
                ucWebView.getSettings().setUseWideViewPort(true);
            }

            @Override
            public final String getUserAgent() {
                // Unlike setUseWideViewPort, the user agent is read and written through the view
                // itself, with no null check on the settings.
                return ucWebView.getUserAgentString();
            }

            @Override
            public final void setUserAgent(String userAgentString) {
                ucWebView.setUserAgentString(userAgentString);
            }

            @Override
            public final void loadUrl(String url) {
                ucWebView.loadUrl(url);
            }

            @Override
            public final void evaluateJs(String script, ValueCallback<String> resultCallback) {
                // The script goes straight to the view's evaluateJavascript, with no API-level
                // branch.
                ucWebView.evaluateJavascript(script, resultCallback);
            }

            @Override
            public final void sendEvent(String eventName) {
                // The event is fired with no data attached.
                ucWebView.fireEvent(eventName, null);
            }

            @Override
            public final void showLoadingView() {
                ucWebView.showLoadingView();
            }

            @Override
            public final int getProgress() {
                return ucWebView.getProgress();
            }

            @Override
            public final void setWebViewClient(final WebViewCallback webViewCallback) {
                // Installs a WVUCWebViewClient built from the context that createWebView captured.
                ucWebView.setWebViewClient(new WVUCWebViewClient(context) {
                });
            }

            @Override
            public final View setupView() {
                WebSettings webSettings = ucWebView.getSettings();
                if (webSettings != null) {
                    // Only file access is changed here; DOM storage and debugging are left at the
                    // view's defaults.
                    webSettings.setAllowFileAccess(false);
                }
                ucWebView.setWebChromeClient(new WVUCWebChromeClient());
                return ucWebView;
            }

            @Override
            public final String getOriginalUrl() {
                return ucWebView.getOriginalUrl();
            }

            @Override
            public final String getUrl() {
                return ucWebView.getUrl();
            }

            @Override
            public final boolean canGoBack() {
                return ucWebView.canGoBack();
            }

            @Override
            public final void goBack() {
                ucWebView.back();
            }

            @Override
            public final void resumeTimers() {
                ucWebView.resumeTimers();
            }

            @Override
            public final void destroy() {
                // The cache, including its disk files, is cleared before coreDestroy tears the
                // view down.
                ucWebView.clearCache(true);
                ucWebView.coreDestroy();
            }
        };
    }
}
