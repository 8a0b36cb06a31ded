/*
 * Builds a BridgeWebView and exposes it through a WebViewWrapper, so the flow can drive the page
 * without touching the view type. Each createWebView call makes one view, and the anonymous
 * wrapper it returns closes over that view; every wrapper method acts on the same instance.
 * setupView applies the settings and returns the view to place in a layout. setWebViewClient
 * routes page events to a WebViewCallback, and destroy clears the cache and releases the view.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.security.biometrics.image.RPWebViewMediaCacheManager;
import com.alibaba.security.realidentity.jsbridge.core.BridgeWebView;

import java.io.InputStream;

/**
 * BridgeWebView版本实现;
 *
 */
public final class BridgeWebViewFactory extends WebViewFactoryBase {
    @Override
    public final WebViewWrapper createWebView(final Context context) {
        final BridgeWebView bridgeWebView = new BridgeWebView(context);
        return new WebViewWrapper() {
            @Override
            public final View setupView() {
                // File access is turned off and DOM storage is turned on so pages can use web
                // storage. All of this is skipped if the view returns no settings object.
                WebSettings webSettings = bridgeWebView.getSettings();
                if (webSettings != null) {
                    webSettings.setAllowFileAccess(false);
                    webSettings.setDomStorageEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // This is a static switch, so it turns off remote debugging for every
                        // WebView in the process, not only this one. The API-level guard is needed
                        // because the method exists only from KitKat (API 19).
                        WebView.setWebContentsDebuggingEnabled(false);
                    }
                }
                bridgeWebView.setWebChromeClient(new WebChromeClient());
                return bridgeWebView;
            }

            @Override
            public final void setUseWideViewPort() {
                // With no settings object, this method and setUserAgent do nothing, and
                // getUserAgent returns null.
                if (bridgeWebView.getSettings() == null) {
                    return;
                }
                bridgeWebView.getSettings().setUseWideViewPort(true);
            }

            @Override
            public final void setUserAgent(String userAgentString) {
                if (bridgeWebView.getSettings() == null) {
                    return;
                }
                bridgeWebView.getSettings().setUserAgentString(userAgentString);
            }

            @Override
            public final String getUserAgent() {
                if (bridgeWebView.getSettings() == null) {
                    return null;
                }
                return bridgeWebView.getSettings().getUserAgentString();
            }

            @Override
            public final void loadUrl(String url) {
                bridgeWebView.loadUrl(url);
            }

            @Override
            public final void evaluateJs(String script, ValueCallback<String> resultCallback) {
                // From KitKat on, the platform's evaluateJavascript is used. Older versions go
                // through the bridge's own evaluateScript, whose JsEvaluateCallback is adapted to
                // the caller's ValueCallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    bridgeWebView.evaluateJavascript(script, resultCallback);
                } else {
                    bridgeWebView.evaluateScript(script, new JsEvaluateCallback() {
                        @Override
                        public void onResult(String data) {
                            // The caller may pass a null callback when it doesn't need the result,
                            // so the value is forwarded only when a callback is present.
                            if (resultCallback != null) {
                                resultCallback.onReceiveValue(data);
                            }
                        }
                    });
                }
            }

            @Override
            public final void sendEvent(String eventName) {
                // The event is dispatched with no payload, and whatever the bridge reports back is
                // ignored.
                bridgeWebView.dispatchEvent(eventName, null, new JsEvaluateCallback() {
                    @Override
                    public void onResult(String result) {

                    }
                });
            }

            @Override
            public final void showLoadingView() {

            }

            @Override
            public final void setWebViewClient(final WebViewCallback webViewCallback) {
                // Each override calls the BridgeWebViewClient implementation first so the bridge's
                // own page handling runs, then reports to webViewCallback. webViewCallback is
                // called without a null check, so it must be non-null.
                bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        webViewCallback.onPageFinished(url);
                    }

                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                        webViewCallback.onReceivedError(errorCode, description, failingUrl);
                    }

                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                                    WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        webViewCallback.onReceivedHttpError(request, errorResponse);
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                        super.onPageStarted(webView, url, favicon);
                        webViewCallback.onPageStarted(url);
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                        webViewCallback.onReceivedSslError();
                    }

                    @Nullable
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        // If the media cache manager produces a stream for this URL, the request
                        // is answered with that stream, labelled image/png with utf-8 encoding,
                        // and goes no further. Otherwise super handles the request as usual.
                        InputStream inputStream = RPWebViewMediaCacheManager.getInstance().genWebViewMediaStream(context, url);
                        if (inputStream != null) {
                            return new WebResourceResponse("image/png", "utf-8", inputStream);
                        }
                        return super.shouldInterceptRequest(view, url);
                    }
                });
            }

            @Override
            public final String getOriginalUrl() {
                return bridgeWebView.getOriginalUrl();
            }

            @Override
            public final String getUrl() {
                return bridgeWebView.getUrl();
            }

            @Override
            public final boolean canGoBack() {
                return bridgeWebView.canGoBack();
            }

            @Override
            public final void goBack() {
                bridgeWebView.goBack();
            }

            @Override
            public final void resumeTimers() {
                bridgeWebView.resumeTimers();
            }

            @Override
            public final int getProgress() {
                return bridgeWebView.getProgress();
            }

            @Override
            public final void destroy() {
                // clearCache(true) also removes the disk cache files, and it has to run before
                // destroy because a WebView must not be used after it is destroyed.
                bridgeWebView.clearCache(true);
                bridgeWebView.destroy();
            }
        };
    }
}
