package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message, shown while something is being done; back and a
 * tap outside don't close it.
 */
public class CommonLoadingDialog extends BaseDialog {

    public CommonLoadingDialog(Context context, String message) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(message);
        panel.addView(text);
        setContentView(panel);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public CommonLoadingDialog showLoading() {
        show();
        return this;
    }
}
