/*
 * Collects a request message for joining a family and passes it to a JoinListener. Views are built
 * in the constructor, so setTip and setInput work before the dialog is shown. input holds the
 * value sent on OK: it starts empty, setInput replaces it and shows it as the hint, and any
 * non-empty typed text overrides it.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;

public class FamilyJoinDialog extends Dialog {

    private TextView tipView;
    private EditText inputView;
    private TextView cancelView;
    private TextView okView;

    private String input = "";
    private JoinListener listener;

    public FamilyJoinDialog(@NonNull Context context) {
        super(context, R.style.easy_dialog_style);
        initView();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_family_join);

        tipView = findViewById(R.id.tv_family_join_tip);
        inputView = findViewById(R.id.et_input);
        cancelView = findViewById(R.id.tv_cancel);
        okView = findViewById(R.id.tv_ok);

        inputView.setHint(getContext().getResources().getString(R.string.family_join_hint));

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getContext(), inputView);
                if (listener != null) {
                    listener.onCancel(FamilyJoinDialog.this);
                }
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getContext(), inputView);
                String s = inputView.getText().toString();
                // Empty typing keeps the stored value, so after setInput("hi") an untouched field
                // still sends "hi". Text is not trimmed, so spaces count as input. A typed value
                // stays in input and is sent again if the field is later cleared.
                if (!TextUtils.isEmpty(s)) {
                    input = s;
                }
                // The dialog is not dismissed here; the listener receives it.
                if (listener != null) {
                    listener.onConfirm(FamilyJoinDialog.this, input);
                }
            }
        });
    }

    public void setInput(String input) {
        inputView.setHint(input);
        this.input = input;
    }

    public void setListener(JoinListener listener) {
        this.listener = listener;
    }

    public void setTip(CharSequence tip) {
        tipView.setText(tip);
    }

    public interface JoinListener {

        void onConfirm(DialogInterface dialog, String requestMsg);

        void onCancel(DialogInterface dialog);
    }
}
