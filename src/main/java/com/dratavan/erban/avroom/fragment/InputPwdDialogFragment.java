/*
 * Shows a password prompt that cannot be cancelled and is built by newInstance, which puts the
 * title, the button labels and an expected code into the arguments bundle. onCreate copies the
 * bundle into fields. onCreateView inflates the layout and finds the views. onViewCreated fills in
 * the labels and wires both buttons to onClick. On confirm, the typed text goes through
 * DesCipher.encryptSafe and is compared with the stored code: a match reports onConfirm to the
 * listener, and anything else shows the failure message. Neither button closes the dialog itself.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

public class InputPwdDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView titleView;
    private EditText pwdInput;
    private TextView failMsgView;
    private TextView confirmButton;
    private TextView cancelButton;
    private View rootView;


    private String title;
    private String okLabel;
    private String cancelLabel;
    /**
     * Holds the "resultCode" argument, which is compared against the encrypted input rather than
     * the raw text the user typed.
     */
    private String password;

    /**
     * The fourth argument is stored under "resultCode" and read back into password, so it must
     * have the form that DesCipher.encryptSafe produces for the match in onClick to succeed.
     */
    public static InputPwdDialogFragment newInstance(String title, String okLabel, String cancelLabel, String resultCode) {
        InputPwdDialogFragment fragment = new InputPwdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("okLabel", okLabel);
        bundle.putString("cancelLabel", cancelLabel);
        bundle.putString("resultCode", resultCode);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * May stay null; the buttons then still run their checks but report to no one.
     */
    private OnPwdResultListener resultListener;

    public void setResultListener(OnPwdResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (resultListener != null) {
                resultListener.onCancel();
            }
        } else if (id == R.id.btn_confirm) {
            // A missing or empty expected code can never match, so it counts as a failed attempt
            // without encrypting the input at all.
            if (!TextUtils.isEmpty(password)) {
                // Compares encrypted forms: the input is encrypted, and the stored code is never
                // decrypted.
                if (password.equals(DesCipher.encryptSafe(pwdInput.getText().toString()))) {
                    if (resultListener != null) {
                        resultListener.onConfirm();
                    }
                } else {
                    failMsgView.setVisibility(View.VISIBLE);
                }
            } else {
                failMsgView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only when the fragment is built without newInstance; all labels and
        // the code then stay null, and confirm always shows the failure message.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            okLabel = bundle.getString("okLabel");
            cancelLabel = bundle.getString("cancelLabel");
            password = bundle.getString("resultCode");
        }
        // Back presses and outside taps do not close the dialog.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pic_login_dialog, container);
        // 初始化
        titleView = rootView.findViewById(R.id.pic_login_title);
        pwdInput = rootView.findViewById(R.id.pic_login_input);
        failMsgView = rootView.findViewById(R.id.pic_login_fail_msg);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The labels set here come from the fields that onCreate filled, which runs earlier in the
        // lifecycle.
        pwdInput.requestFocus();
        titleView.setText(title);
        cancelButton.setText(cancelLabel);
        confirmButton.setText(okLabel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 密码结果回调
     */
    public interface OnPwdResultListener {
        /**
         * Called only when the encrypted input equals the stored code.
         */
        void onConfirm();

        /**
         * Called from the cancel button; no check is made first.
         */
        void onCancel();
    }
}
