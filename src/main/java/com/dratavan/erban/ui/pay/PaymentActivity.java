package com.dratavan.erban.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.PaymentResult;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the payment screen of the pay SDKs (Alipay, WeChat, union pay), which can't be had
 * here: it asks the server to open the charge order and hands back, under request code 1000 and
 * "key_pay_result", the answer of a store that takes no payment: the order stays unpaid.
 */
public class PaymentActivity extends BaseActivity {

    public static final int REQUEST_CODE = 1000;
    public static final String KEY_PAY_RESULT = "key_pay_result";
    /** Code of a payment left unfinished (the result screen shows its message). */
    public static final String CODE_UNPAID = "-1";

    private static final String EXTRA_PAY_CHANNEL = "payChannel";
    private static final String EXTRA_PRODUCT_ID = "chargeProdId";

    /** The product of the last charge, which a password (union pay) payment continues. */
    private static String lastProductId;

    private Disposable disposable;

    public static void startCharge(Activity activity, String payChannel, String chargeProdId) {
        lastProductId = chargeProdId;
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_PAY_CHANNEL, payChannel);
        intent.putExtra(EXTRA_PRODUCT_ID, chargeProdId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startPasswordPayment(Activity activity, String payChannel, String password) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_PAY_CHANNEL, payChannel);
        intent.putExtra(EXTRA_PRODUCT_ID, lastProductId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        String channel = getIntent().getStringExtra(EXTRA_PAY_CHANNEL);
        disposable = PayModel.get().requestCharge(this, productId, channel)
                .subscribe(this::onOrder, e -> finishWith(new PaymentResult(CODE_UNPAID, e.getMessage())));
    }

    private void onOrder(JsonObject order) {
        // No pay SDK takes the order, so it is never paid.
        finishWith(new PaymentResult(CODE_UNPAID, "支付未完成"));
    }

    private void finishWith(PaymentResult result) {
        Intent data = new Intent();
        data.putExtra(KEY_PAY_RESULT, result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
