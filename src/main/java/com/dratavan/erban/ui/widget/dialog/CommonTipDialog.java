/*
 * Builds the dialog in code: a centred message above a row of cancel and OK buttons. Both buttons
 * close it, and only OK then calls the CommonTipListener. The listener is read at tap time, so
 * subclasses can set it with setListener and fill the text with setMessage after construction.
 */
package com.dratavan.erban.ui.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with "确定" and "取消": OK closes it and tells the listener, cancel only closes it.
 */
public class CommonTipDialog extends BaseDialog {

    private final TextView mMessage;
    private CommonTipListener mListener;

    public CommonTipDialog(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(padding, padding, padding, padding);
        mMessage = new TextView(context);
        // The platform message, button1 and button2 ids let other code find these views by the
        // usual dialog ids.
        mMessage.setId(android.R.id.message);
        mMessage.setGravity(Gravity.CENTER);
        panel.addView(mMessage);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        // Zero width with weight 1 on both buttons splits the row in half, whatever the label
        // lengths.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(context);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> {
            // dismiss is called before the listener runs, so anything the listener opens comes
            // after this dialog is already being closed.
            dismiss();
            if (mListener != null) {
                mListener.onOk();
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        setContentView(panel);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setListener(CommonTipListener listener) {
        mListener = listener;
    }

    public interface CommonTipListener {
        void onOk();
    }
}
