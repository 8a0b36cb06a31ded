/*
 * Redeems a typed code for gold: a click with an empty field only shows a toast, otherwise a
 * progress dialog opens and the code goes to PayModel.requestCDKeyCharge. The reply ends in
 * showChargeSuccess, which opens a GoldChargeDialog with the returned amount, or in
 * showChargeError, which shows the message; both close the progress dialog first. onCreate must
 * run before any click, as it binds the field and makes this activity the button's listener.
 */
package com.dratavan.erban.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

public class CDKEYChargeActivity extends BaseActivity implements View.OnClickListener {

    private EditText cdKeyEdit;
    private Button chargeButton;

    @Override
    public void onClick(View view) {
        if (StringUtil.isEmpty(cdKeyEdit.getText().toString())) {
            toast("兑换码为空");
        } else {
            getDialogManager().showProgressDialog(CDKEYChargeActivity.this, "请稍后");
            // The text is read for the request before the field is cleared below, so clearing does
            // not change the code sent; the request is tied to this screen through
            // bindToLifecycle.
            PayModel.get().requestCDKeyCharge(cdKeyEdit.getText().toString())
                    .compose(bindToLifecycle())
                    .subscribe(new BeanObserver<Integer>() {
                        @Override
                        public void onSuccess(Integer gold) {
                            showChargeSuccess(gold);
                        }

                        @Override
                        public void onErrorMsg(String errorMsg) {
                            showChargeError(errorMsg);
                        }
                    });
            cdKeyEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cd_key_charge);
        initTitleBar("兑换码充值");
        cdKeyEdit = (EditText) findViewById(R.id.cd_key_edit);
        chargeButton = (Button) findViewById(R.id.btn_charge);
        chargeButton.setOnClickListener(CDKEYChargeActivity.this);
    }


    public void showChargeSuccess(int gold) {
        getDialogManager().dismissDialog();
        new GoldChargeDialog(this, gold).show();
    }

    public void showChargeError(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    @Override
    protected int setBgColor() {
        return R.color.white;
    }
}
