/*
 * onCreate fills the account fields from the passed info, then two buttons drive two requests: one
 * asks PayModel to send the SMS code, the other checks that all three fields are filled and sends
 * them to WithdrawModel.bindAlipay. Each request is tied to the activity's lifecycle with
 * bindToLifecycle. The bind call shows a progress dialog that both of its outcomes dismiss, and
 * only success closes the screen.
 */
package com.dratavan.erban.ui.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

/**
 * Binds the Alipay account that withdrawals are paid to: account, real name and the SMS code sent
 * to the bound phone. Opened with the current "withdrawInfo" (the account already bound, if any).
 */
public class BinderAlipayActivity extends BaseActivity {

    private EditText accountEdit;
    private EditText nameEdit;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binder_alipay);
        initTitleBar("绑定支付宝");
        accountEdit = findViewById(R.id.et_alipay_account);
        nameEdit = findViewById(R.id.et_alipay_name);
        codeEdit = findViewById(R.id.et_alipay_code);
        // Without the extra, as on a first binding, the fields start empty.
        WithdrawInfo info = (WithdrawInfo) getIntent().getSerializableExtra("withdrawInfo");
        if (info != null) {
            accountEdit.setText(info.zxcAccount);
            nameEdit.setText(info.zxcAccountName);
        }
        findViewById(R.id.tv_alipay_get_code).setOnClickListener(v -> requestCode());
        findViewById(R.id.tv_alipay_bind).setOnClickListener(v -> bind());
    }

    private void requestCode() {
        // The code request sends none of the fields; on failure the server's message is shown as a
        // toast.
        PayModel.get().getSmsBindAli().compose(bindToLifecycle()).subscribe(new BeanObserver<String>() {
            @Override
            public void onSuccess(String s) {
                toast("验证码已发送");
            }

            @Override
            public void onErrorMsg(String error) {
                toast(error);
            }
        });
    }

    private void bind() {
        // Trimming makes a field of only spaces count as empty and keeps surrounding spaces out of
        // the request.
        String account = accountEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        // A blank field stops here, before any dialog or request.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            toast("请填写完整信息");
            return;
        }
        getDialogManager().showProgressDialog(this);
        // Through bindToLifecycle, the subscription is dropped when the activity ends first, so
        // these callbacks do not run on a finished screen.
        WithdrawModel.get().bindAlipay(account, name, code).compose(bindToLifecycle()).subscribe(new BeanObserver<String>() {
            @Override
            public void onSuccess(String s) {
                getDialogManager().dismissDialog();
                toast("绑定成功");
                finish();
            }

            @Override
            public void onErrorMsg(String error) {
                getDialogManager().dismissDialog();
                toast(error);
            }
        });
    }
}
