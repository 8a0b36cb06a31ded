/*
 * A full-width menu dialog. A tap on the root view closes it. The key entry opens the
 * UriProvider.getBoxKey page in DialogWebViewActivity and then closes the dialog. The history and
 * rule entries each open another dialog while this one stays open.
 */
package com.dratavan.erban.treasure_box.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogBoxMoreBinding;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_box_more)
public class BoxMoreDialog extends BaseBindingDialog<DialogBoxMoreBinding> {

    public BoxMoreDialog(Context context) {
        super(context);
        // These replace the base defaults before onStart applies them to the window.
        dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void init() {
        binding.getRoot().setOnClickListener(this::onCloseClick);
        binding.csGetKey.setOnClickListener(this::onWebClick);
        binding.csHistory.setOnClickListener(this::onRecordClick);
        binding.csBoxRule.setOnClickListener(this::onRuleClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    private void onCloseClick(View view) {
        dismissSafely();
    }

    private void onWebClick(View view) {
        DialogWebViewActivity.start(context, UriProvider.getBoxKey());
        dismissSafely();
    }

    private void onRecordClick(View view) {
        // This dialog is not dismissed, so the record dialog opens on top of it.
        BoxRecordDialog.Factory.createInstance().show(context);
    }

    private void onRuleClick(View view) {
        BoxRuleDialog.Factory.createInstance().show(context);
    }

}
