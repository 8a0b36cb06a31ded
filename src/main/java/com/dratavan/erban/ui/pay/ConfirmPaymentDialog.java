/*
 * Shows a payment amount and the bank card currently selected in UnionPayModel, with close and pay
 * buttons. newInstance stores the amount and listener in plain fields rather than in fragment
 * arguments. Pay dismisses the dialog first and then passes the selected card to the listener.
 */
package com.dratavan.erban.ui.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;
import com.dratavan.xchat_android_core.pay.model.unionpay.UnionPayModel;
import com.dratavan.erban.R;

/**
 * Confirms a bank card payment: the amount and the card chosen for it; paying hands the card to
 * the listener, which then asks for the payment password.
 */
public class ConfirmPaymentDialog extends DialogFragment {

    public interface OnBankCardSelectedListener {
        void onBankCardSelected(BankCardBean cardBean);
    }

    private int amount;
    private OnBankCardSelectedListener listener;

    public static ConfirmPaymentDialog newInstance(int amount, OnBankCardSelectedListener listener) {
        ConfirmPaymentDialog dialog = new ConfirmPaymentDialog();
        dialog.amount = amount;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_payment, container, false);
        ((TextView) view.findViewById(R.id.tv_amount)).setText("¥" + amount);
        // The card name is read once, when the view is built; with no selection the bank name
        // keeps the layout's text.
        BankCardBean card = UnionPayModel.getInstance().getSelectedBankInfo();
        if (card != null) {
            ((TextView) view.findViewById(R.id.tv_selected_bank_name)).setText(card.getBankName());
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_pay).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The card is read again at tap time, so the listener gets the model's selection
                // at that moment, which can be null.
                listener.onBankCardSelected(UnionPayModel.getInstance().getSelectedBankInfo());
            }
        });
        return view;
    }
}
