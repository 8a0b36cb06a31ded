/*
 * Opens a url in the bottom dialog-style web page, always with its title bar shown, under its own
 * activity class.
 */
package com.dratavan.erban.ui.webview;

import android.content.Context;

/**
 * 相亲房规则页，弹窗样式
 */
public class DatingRuleWebViewActivity extends DialogWebViewActivity {

    public static void start(Context context, String url) {
        context.startActivity(intent(context, DatingRuleWebViewActivity.class, url, true));
    }
}
