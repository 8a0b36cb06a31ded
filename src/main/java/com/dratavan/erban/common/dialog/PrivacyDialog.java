/*
 * A dialog over the privacy agreement layout whose two buttons close it and report the choice,
 * true for confirm and false for cancel, to one listener.
 */
package com.dratavan.erban.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogPrivacyAgreementBinding;

/**
 * The privacy terms shown on first launch: agreeing or declining is reported to the listener.
 */
public class PrivacyDialog extends Dialog {

    public interface OnPrivacyResultListener {
        void onPrivacyResult(boolean agree);
    }

    /**
     * One listener at a time; setting another replaces it, and with null a button only closes the
     * dialog.
     */
    private OnPrivacyResultListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.MyAlertDialogStyle);
    }

    public void setOnPrivacyResultListener(OnPrivacyResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPrivacyAgreementBinding binding = DialogPrivacyAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.confirmButton.setOnClickListener(v -> onResult(true));
        binding.cancelButton.setOnClickListener(v -> onResult(false));
    }

    private void onResult(boolean agree) {
        // The dialog is closed before the listener runs, so a listener that finishes the screen or
        // opens another dialog starts from a closed one.
        dismiss();
        if (listener != null) listener.onPrivacyResult(agree);
    }
}
