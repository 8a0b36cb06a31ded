/*
 * Shows a form for entering an amount of family currency. The form is titled and labelled with the
 * money name and current total from a FamilyMoneyManagementInfo. The views are built in onCreate,
 * so the dialog must be created with the info constructor and given its listener before a button
 * is pressed. A text watcher keeps the field to at most two decimals and a valid leading zero
 * while typing. The OK button then parses the trimmed text, rejects empty input or amounts below
 * 0.01, and hands the value to the listener. Neither button closes the dialog itself; the listener
 * receives the dialog to dismiss.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_library.utils.KeyboardUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class ContributionDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvBalanceTip;
    private TextView tvBalanceValue;
    private TextView tvMemberName;
    private EditText etInput;
    private TextView tvCurrencyName;
    private TextView tvCancel;
    private TextView tvOk;

    private ContributionListener listener;
    private FamilyMoneyManagementInfo info;

    /**
     * initView reads info when the dialog is first shown, so this is the constructor to use; the
     * one-argument form leaves info unset.
     */
    public ContributionDialog(@NonNull Context context, FamilyMoneyManagementInfo info) {
        this(context);
        this.info = info;
    }

    public ContributionDialog(@NonNull Context context) {
        super(context, R.style.easy_dialog_style);
    }

    private void initView() {
        // Back and outside taps do not close the dialog; closing is left to the listener called
        // from the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_family_currency_contribution);

        tvTitle = findViewById(R.id.tv_title);
        tvBalanceTip = findViewById(R.id.tv_family_currency_balance_tip);
        tvBalanceValue = findViewById(R.id.tv_family_currency_balance_value);
        tvMemberName = findViewById(R.id.tv_member_name);
        etInput = findViewById(R.id.et_input);
        tvCurrencyName = findViewById(R.id.tv_currency_name);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);

        tvTitle.setText(String.format(getContext().getResources().getString(R.string.family_currency_contribution), info.getMoneyName()));
        tvBalanceTip.setText(String.format(getContext().getResources().getString(R.string.family_currency_contribution_balance_tip), info.getMoneyName()));
        tvBalanceValue.setText(String.format(getContext().getResources().getString(R.string.family_currency_count), NumberFormatUtils.format(info.getTotalAmount()), info.getMoneyName()));
        tvCurrencyName.setText(info.getMoneyName());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getContext(), etInput);
                if (listener != null) {
                    listener.onCancel(ContributionDialog.this);
                }
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(getContext(), etInput);
                String input = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.show("请输入正确的金额");
                    return;
                }

                // Example: "0.01" parses to 0.01, which is not below the float 0.01f (about
                // 0.0099999998), so it passes; "0" or "0.00" is rejected with a toast.
                double price = Double.valueOf(input);
                if (price < 0.01f) {
                    ToastUtils.show("最低操作家族币不少于 0.01");
                    return;
                }

                if (listener != null) {
                    listener.onConfirm(ContributionDialog.this, price);
                }
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point. For "12.345" the length is 6 and the
                    // point index is 2, so 6 - 1 - 2 = 3 digits. The text is cut at index 5,
                    // giving "12.34", with the cursor at the end. setText re-enters this watcher,
                    // and the shorter text passes unchanged.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        etInput.setText(s);
                        etInput.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." and the cursor sits after it at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etInput.setText(s);
                    etInput.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0" with the
                // cursor at 1, while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etInput.setText(s.subSequence(0, 1));
                        etInput.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setListener(ContributionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface ContributionListener {

        void onConfirm(DialogInterface dialog, double price);

        void onCancel(DialogInterface dialog);
    }
}
