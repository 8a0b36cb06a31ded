/*
 * Each button closes this screen. Agreeing first starts BindWithdrawBankCardActivity, then
 * finishes.
 */
package com.dratavan.erban.bank_card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.withdraw.bankcard.BindWithdrawBankCardActivity;

/**
 * The agreement shown before a bank card is bound: agreeing opens the card binding, refusing
 * closes it.
 */
public class AddBankCardAgreementActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddBankCardAgreementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card_agreement);
        initTitleBar("添加银行卡");
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            startActivity(new Intent(this, BindWithdrawBankCardActivity.class));
            // Finishing after starting the binding screen means Back from there skips the
            // agreement.
            finish();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> finish());
    }
}
