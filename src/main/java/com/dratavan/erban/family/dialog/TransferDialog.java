/*
 * Builds its view from a binding in onCreate, filling the title, balance and unit with the
 * family's money name, and checks the typed amount on OK before handing it on. The dialog never
 * closes itself on a valid amount: onConfirm receives the dialog as an interface, so the caller
 * can dismiss it once its own request is done.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogFamilyCurrencyTransferBinding;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * Asks the patriarch for an amount of the family's currency to give the member, up to the
 * family's balance, and passes it to the listener, which dismisses the dialog once it is moved.
 */
public class TransferDialog extends Dialog {

    private final FamilyMoneyManagementInfo info;
    private final FamilyMemberInfo member;
    private TransferListener listener;

    public TransferDialog(@NonNull Context context, FamilyMoneyManagementInfo info, FamilyMemberInfo member) {
        super(context, R.style.easy_dialog_style);
        this.info = info;
        this.member = member;
    }

    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do nothing, so the only ways out are the cancel button
        // and the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        DialogFamilyCurrencyTransferBinding binding =
                DialogFamilyCurrencyTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String moneyName = info.getMoneyName();
        binding.tvTitle.setText(getContext().getString(R.string.family_currency_transfer, moneyName));
        binding.tvMemberName.setText(member.getName());
        binding.tvFamilyCurrencyBalanceTip.setText(
                getContext().getString(R.string.family_currency_balance_label, moneyName));
        binding.tvFamilyCurrencyBalanceValue.setText(getContext().getString(R.string.family_currency_count,
                NumberFormatUtils.format(info.getTotalAmount()), moneyName));
        binding.tvCurrencyName.setText(moneyName);

        // Both buttons hide the keyboard before anything else, so it does not stay open over the
        // screen beneath.
        binding.tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getContext(), binding.etInput);
            dismiss();
        });
        binding.tvOk.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getContext(), binding.etInput);
            String input = binding.etInput.getText().toString().trim();
            // the input takes digits only, so a number or nothing
            double amount = TextUtils.isEmpty(input) ? 0 : Double.parseDouble(input);
            // Zero or an empty field both end here, with a toast asking for a correct amount.
            if (amount <= 0) {
                ToastUtils.show("请输入正确的金额");
                return;
            }
            // The amount is checked against the balance loaded before the dialog opened; for
            // example, a balance of 100 and an input of 150 shows the not-enough toast and keeps
            // the dialog open.
            if (amount > info.getTotalAmount()) {
                ToastUtils.show(moneyName + "余额不足");
                return;
            }
            // Without a listener a valid amount is dropped and the dialog stays up.
            if (listener != null) {
                listener.onConfirm(this, amount);
            }
        });
    }

    public interface TransferListener {

        void onConfirm(DialogInterface dialog, double amount);
    }
}
