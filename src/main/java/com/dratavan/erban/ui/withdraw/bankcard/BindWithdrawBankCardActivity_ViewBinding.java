/*
 * Connects BindWithdrawBankCardActivity to its layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the activity; it also gives btnGetCode and
 * tvBindBankCard click listeners that forward to onViewClicked. unbind reverses this by clearing
 * the fields and the listeners. Every lookup is required, so a layout lacking one of the ids fails
 * inside the constructor rather than later with a null field.
 */
package com.dratavan.erban.ui.withdraw.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public class BindWithdrawBankCardActivity_ViewBinding implements Unbinder {
    private BindWithdrawBankCardActivity target;

    /**
     * The two clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields have been cleared.
     */
    private View btnGetCodeView;
    private View tvBindCardView;

    @UiThread
    public BindWithdrawBankCardActivity_ViewBinding(final BindWithdrawBankCardActivity target, View source) {
        this.target = target;

        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", TextInputEditText.class);
        target.etBankCardBindSmsCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_bind_sms_code, "field 'etBankCardBindSmsCode'", TextInputEditText.class);
        // The description string is used in the error raised when the id is absent from source.
        View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not start
        // two code requests or two bind calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_bind_bank_card, "field 'tvBindBankCard' and method 'onViewClicked'");
        target.tvBindBankCard = Utils.castView(view2, R.id.tv_bind_bank_card, "field 'tvBindBankCard'", TextView.class);
        tvBindCardView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTipsWithdrawBankCard = Utils.findRequiredViewAsType(source, R.id.tv_tips_withdraw_bank_card, "field 'tvTipsWithdrawBankCard'", TextView.class);
        target.etBankCardName = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'etBankCardName'", TextInputEditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_code_tips, "field 'tvCodeTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindWithdrawBankCardActivity target = this.target;
        // A second unbind call throws, since target was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etBankCardNumber = null;
        target.etBankCardBindSmsCode = null;
        target.btnGetCode = null;
        target.tvBindBankCard = null;
        target.tvTipsWithdrawBankCard = null;
        target.etBankCardName = null;
        target.titleBar = null;
        target.tvCodeTips = null;

        // Removing the listeners drops the anonymous classes' hold on target.
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        tvBindCardView.setOnClickListener(null);
        tvBindCardView = null;
    }
}
