/*
 * Menu screen for the bill screens: seven BillItemView rows, each opening one bill screen on tap.
 * onCreate sets the layout and title, then looks up the rows and registers this activity as their
 * one click listener. onClick routes by view id, starting the chat, charge, withdraw, red-envelope
 * or noble screen, or starting BillGiftIncomeGroupActivity with byte 1 or 2 for the income and
 * expense groups.
 */
package com.dratavan.erban.bills.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.bills.widget.BillItemView;

public class TotalBillsActivity extends BaseActivity implements View.OnClickListener {

    private BillItemView incomeItem, expendItem, chatItem, chargeItem, withdrawItem, redItem, nobleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initTitleBar and initView look views up by id. setListener
        // must follow initView so that every row field is assigned before use.
        setContentView(R.layout.activity_total_bills);
        initTitleBar(getString(R.string.bill_title));

        initView();
        initData();
        setListener();
    }

    private void initData() {

    }


    private void initView() {
        incomeItem = findViewById(R.id.bill_item_income);
        expendItem = findViewById(R.id.bill_item_expend);
        chatItem = findViewById(R.id.bill_item_chat);
        chargeItem = findViewById(R.id.bill_item_charge);
        withdrawItem = findViewById(R.id.bill_item_withdraw);
        redItem = findViewById(R.id.bill_item_red);
        nobleItem = findViewById(R.id.bill_item_noble);
    }

    private void setListener() {
        incomeItem.setOnClickListener(this);
        expendItem.setOnClickListener(this);
        chatItem.setOnClickListener(this);
        chargeItem.setOnClickListener(this);
        withdrawItem.setOnClickListener(this);
        redItem.setOnClickListener(this);
        nobleItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing. Only the seven rows registered in setListener reach this
        // method.
        switch (v.getId()) {
            case R.id.bill_item_income:
                //收入账单
                BillGiftIncomeGroupActivity.start(this, (byte) 1);
                break;
            case R.id.bill_item_expend:
                //支出账单
                BillGiftIncomeGroupActivity.start(this, (byte) 2);
                break;
            case R.id.bill_item_chat:
                //陪聊账单
                startActivity(new Intent(this, ChatBillsActivity.class));
                break;
            case R.id.bill_item_charge:
                //充值记录
                startActivity(new Intent(this, ChargeBillsActivity.class));
                break;
            case R.id.bill_item_withdraw:
                //提现记录
                startActivity(new Intent(this, WithdrawBillsActivity.class));
                break;
            case R.id.bill_item_red:
                //红包记录
                startActivity(new Intent(this, RedBagBillsActivity.class));
                break;
            case R.id.bill_item_noble:
                //贵族开通记录
                startActivity(new Intent(this, BillNobleActivity.class));
                break;
        }
    }
}
