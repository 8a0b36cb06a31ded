/*
 * Shows the sign-in rules as a web page inside a dialog bound to dialog_rule, with a close icon
 * that dismisses it. init wires the close click and configures the WebView before loading the rule
 * page, so every setting applies to that load.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogRuleBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_rule)
public class RuleDialog extends BaseBindingDialog<DialogRuleBinding> {

    public RuleDialog(Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected void init() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.wvRule.getSettings().setUseWideViewPort(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.wvRule.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A zoom of 100 keeps the page text from following the system font-size setting.
        binding.wvRule.getSettings().setTextZoom(100);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.wvRule.setWebViewClient(new WebViewClient());
        // Appends app tokens to the default user agent so the page can tell it is running inside
        // the app.
        binding.wvRule.getSettings().setUserAgentString(binding.wvRule.getSettings().getUserAgentString() + " tutuAppAndroid erbanAppAndroid");
        binding.wvRule.loadUrl(UriProvider.JAVA_WEB_URL + "/modules/rule/rule-popup.html");
    }
}
