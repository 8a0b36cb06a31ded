package com.dratavan.erban.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dratavan.erban.R;

/**
 * Shown after a redeem code has been charged: the gold it brought, closed with its button.
 */
public class GoldChargeDialog extends Dialog {

    private final int gold;

    public GoldChargeDialog(Context context, int gold) {
        super(context);
        this.gold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_dialog);
        TextView goldText = findViewById(R.id.gold_text);
        goldText.setText(String.valueOf(gold));
        findViewById(R.id.btn_charge).setOnClickListener(v -> dismiss());
    }
}
