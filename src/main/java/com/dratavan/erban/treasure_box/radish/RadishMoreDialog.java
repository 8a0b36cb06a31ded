/*
 * Shows a bottom-anchored menu dialog with three entries. Each entry opens a web page in
 * DialogWebViewActivity and then dismisses the dialog. init wires the three click listeners, and
 * onStart moves the window to the bottom each time the dialog starts.
 */
package com.dratavan.erban.treasure_box.radish;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogRadishMoreBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_radish_more)
public class RadishMoreDialog extends BaseBindingDialog<DialogRadishMoreBinding> {


    public RadishMoreDialog(Context context) {
        super(context);
        this.dialogWidth = -1;
        this.dialogHeight = -2;
    }

    /**
     * History and help pass false as the extra argument; the key entry uses the two-argument
     * start. Each handler dismisses the dialog after launching its page, so the menu does not stay
     * open behind the web view.
     */
    private void onHistoryClicked(View view) {
        DialogWebViewActivity.start(context, UriProvider.getRadishHistory(), false);
        dismissSafely();
    }

    private void onHelpClicked(View view) {
        DialogWebViewActivity.start(context, UriProvider.getRadishHelp(), false);
        dismissSafely();
    }

    private void onKeyClicked(View view) {
        DialogWebViewActivity.start(context, UriProvider.getRadishKey());
        dismissSafely();
    }

    @Override
    protected void init() {
        binding.tvHistory.setOnClickListener(view -> onHistoryClicked(view));
        binding.tvHelp.setOnClickListener(view -> onHelpClicked(view));
        binding.tvKey.setOnClickListener(view -> onKeyClicked(view));
    }

    /**
     * Gravity is applied in onStart, once the window exists. A null window is left unchanged.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

}
