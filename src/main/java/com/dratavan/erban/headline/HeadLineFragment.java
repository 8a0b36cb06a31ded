/*
 * Shows a web page in a WebView built in code, with the address taken from getUrl, which
 * subclasses override to show another page.
 */
package com.dratavan.erban.headline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dratavan.xchat_android_core.UriProvider;

/**
 * The hall's headlines: the server's headline page, shown in place.
 */
public class HeadLineFragment extends Fragment {

    public static HeadLineFragment newInstance() {
        return new HeadLineFragment();
    }

    protected String getUrl() {
        return UriProvider.getErbanTopMessageUrl();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links on the page open inside this WebView instead of an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return webView;
    }
}
