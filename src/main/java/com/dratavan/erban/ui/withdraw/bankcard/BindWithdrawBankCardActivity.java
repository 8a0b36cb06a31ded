/*
 * Lets the user bind a bank card for withdrawals. The screen prefills the card number and holder
 * name from the cached login user, loads a tips text from WithdrawModel, sends an SMS code to the
 * user's bound phone, and submits the number, name and code through WithdrawModel.bindBankCard.
 * The bind button is enabled only while all three inputs are non-empty, and this is recomputed on
 * each text change. Every Rx request is tied to the DESTROY event, and the resend countdown on the
 * code button is cancelled in onDestroy.
 */
package com.dratavan.erban.ui.withdraw.bankcard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.login.ResendCountDownTimer;
import com.dratavan.erban.ui.widget.SimpleTextWatcher;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;

/**
 * @Description : 绑定提现银行账户
 */
public class BindWithdrawBankCardActivity extends BaseActivity {

    @BindView(R.id.et_bank_card_number)
    TextInputEditText etBankCardNumber;
    @BindView(R.id.et_bank_card_bind_sms_code)
    TextInputEditText etBankCardBindSmsCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_bind_bank_card)
    TextView tvBindBankCard;
    @BindView(R.id.tv_tips_withdraw_bank_card)
    TextView tvTipsWithdrawBankCard;
    @BindView(R.id.et_bank_card_name)
    TextInputEditText etBankCardName;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_code_tips)
    TextView tvCodeTips;

    /**
     * Resend timer currently driving btnGetCode; it is null when none is running, so
     * cancelCodeCountDown can be called at any time.
     */
    private ResendCountDownTimer codeCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_withdraw_bank_card);
        // Binding must run before initView and initData, since both touch the injected views.
        ButterKnife.bind(this);
        initTitleBar(R.string.text_setting_bind_bank_card_account);
        initView();
        initData();
    }

    /**
     * Fetches the tips text once per screen. doOnSuccess writes it to tvTipsWithdrawBankCard, and
     * the empty error consumer makes a failed request leave the tips unchanged instead of reaching
     * RxJava's missing-error-handler path.
     */
    private void initData() {
        WithdrawModel.get().getBindBankCardTips()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSuccess(this::showBindTips)
                .subscribe(s -> {
                }, throwable -> {
                });
    }

    private void initView() {
        // Watchers are attached before the prefill below, so setText already triggers
        // updateBindButtonState; with the code field still empty, that leaves the bind button
        // disabled.
        etBankCardNumber.addTextChangedListener(new AfterTextWatcher());
        etBankCardName.addTextChangedListener(new AfterTextWatcher());
        etBankCardBindSmsCode.addTextChangedListener(new AfterTextWatcher());
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo != null) {
            String bankCardNumPlain = cacheLoginUserInfo.getBankCardNumPlain();
            if (!TextUtils.isEmpty(bankCardNumPlain)) {
                etBankCardNumber.setText(bankCardNumPlain);
                // Places the cursor at the end of the prefilled text, so typing or deleting
                // continues from there.
                etBankCardNumber.setSelection(bankCardNumPlain.length());
            }
            String bankCardName = cacheLoginUserInfo.getBankCardName();
            if (!TextUtils.isEmpty(bankCardName)) {
                etBankCardName.setText(bankCardName);
                etBankCardName.setSelection(bankCardName.length());
            }
        }
    }

    private void showBindTips(String s) throws Exception {
        tvTipsWithdrawBankCard.setText(s);
    }


    /**
     * Shared by all three input fields, so any edit re-evaluates the bind button.
     */
    private class AfterTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            updateBindButtonState();
        }
    }

    private void startCodeCountDown() {
        // Cancelling first keeps a repeated start from leaving two timers updating the same
        // button.
        cancelCodeCountDown();
        // Bound to btnGetCode, with 60 * 1000 = 60000 and 1000 as its time arguments.
        codeCountDown = new ResendCountDownTimer(btnGetCode, 60 * 1000, 1000);
        codeCountDown.start();
    }

    private void cancelCodeCountDown() {
        if (codeCountDown != null) {
            codeCountDown.cancel();
            codeCountDown = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer touches btnGetCode after the screen is gone.
        cancelCodeCountDown();
    }

    private void updateBindButtonState() {
        // TextUtils.isEmpty checks only length, so a field holding just spaces counts as filled.
        // For example, number "6222", name "A" and code "" gives false.
        boolean state = !TextUtils.isEmpty(etBankCardNumber.getText().toString()) && !TextUtils.isEmpty(etBankCardName.getText().toString()) && !TextUtils.isEmpty(etBankCardBindSmsCode.getText().toString());
        tvBindBankCard.setEnabled(state);
    }

    @OnClick({R.id.btn_get_code, R.id.tv_bind_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code: {//发送验证码
                UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
                // Without a cached user, nothing is sent and no message is shown.
                if (cacheLoginUserInfo == null) return;
                String phone = cacheLoginUserInfo.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    toast("请先绑定手机号");
                    return;
                }
                // The progress dialog is dismissed in the response callback for both success and
                // failure.
                getDialogManager().showProgressDialog(context, true);
                CodeModel.get().sendCode(phone, 11)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DontWarnObserver<String>() {
                            @Override
                            public void accept(String s, String throwable) {
                                // DontWarnObserver hands over either the result text or an error
                                // message as a string, and one of the two branches below runs.
                                super.accept(s, throwable);
                                getDialogManager().dismissDialog();
                                if (throwable != null) {
                                    toast(throwable);
                                } else {
                                    toast(s);
                                    // The hint naming the phone and the countdown appear only
                                    // after the request succeeded, so a failed send leaves the
                                    // button usable at once.
                                    tvCodeTips.setText(getString(R.string.withdraw_bank_card_code_tips, phone));
                                    startCodeCountDown();
                                }
                            }
                        });
                break;
            }
            case R.id.tv_bind_bank_card: {//绑定银行卡
                getDialogManager().showProgressDialog(context, true);
                // Sends the raw text of the three fields; the button is enabled only while none of
                // them is empty.
                WithdrawModel.get().bindBankCard(etBankCardNumber.getText().toString(), etBankCardName.getText().toString(), etBankCardBindSmsCode.getText().toString())
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new DontWarnObserver<String>() {
                                    @Override
                                    public void accept(String s, String throwable) {
                                        super.accept(s, throwable);
                                        getDialogManager().dismissDialog();
                                        if (throwable != null) {
                                            // On failure the screen stays open with the entered
                                            // values, so the user can retry.
                                            toast(throwable);
                                        } else {
                                            toast("绑定提现银行卡成功");
                                            hideIME();
                                            BindWithdrawBankCardActivity.this.finish();
                                        }
                                    }
                                });
                break;
            }
            default:
                break;
        }
    }

}
