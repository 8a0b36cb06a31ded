/*
 * Verifies the user's already-bound phone with an SMS code, then continues according to how the
 * screen was started. In reset-password mode it opens the password page; in forgot-password mode
 * it returns RESULT_OK to the caller; otherwise it turns itself into a form for binding a new
 * phone. The mode flags are read from the intent in init. isBindingNewPhone is set when the screen
 * switches forms and selects which request submitPhoneOrCode sends. Code sending and submission
 * share the codeType field and a resend countdown timer. The timer is cancelled on restart and in
 * onDestroy.
 */
package com.dratavan.erban.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityVerifyPhoneBinding;
import com.dratavan.erban.ui.login.BindSuccessDialog;
import com.dratavan.erban.ui.login.ResendCountDownTimer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

/**
 * 验证已绑定手机号码，用于重置密码或更换绑定手机
 */
@ViewLayout(R.layout.activity_verify_phone)
public class VerifyPhoneActivity extends BaseBindingActivity<ActivityVerifyPhoneBinding> implements View.OnClickListener, BindSuccessDialog.CloseListener {
    /**
     * Drives the resend countdown on firstButton. It is null when no countdown is running.
     */
    private ResendCountDownTimer countDownTimer;
    /**
     * Numeric type sent with each code request. It starts at 7, is set to 6 before sending in
     * forgot-password mode, and becomes 4 after a successful verification.
     */
    private int codeType = 7;
    private boolean isResetPwd;
    private boolean isForgetPwd;
    /**
     * Becomes true only in resetForNewPhone. From then on submitPhoneOrCode binds a new number
     * instead of verifying the old one.
     */
    private boolean isBindingNewPhone;

    /**
     * The number is read from codeInput, which holds the phone number in this layout. Errors are
     * shown as a toast here, and the progress dialog surrounds the request.
     */
    private void sendVerifyCode() {
        if (isForgetPwd) {
            codeType = 6;
        }
        AuthModel.get().sendLoginCode(mBinding.codeInput.getText().toString(), codeType)
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast(throwable.getMessage());
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getDialogManager().showProgressDialog(VerifyPhoneActivity.this, "加载中...");
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getDialogManager().dismissDialog();
                    }
                })
                .subscribe((s, t) -> onSendCodeResult(s, t));
    }

    /**
     * A failure was already shown by doOnError, so this only reacts to success by starting the
     * resend countdown.
     */
    private void onSendCodeResult(String s, Throwable throwable) throws Exception {
        if (throwable != null) {
            return;
        }
        toast("验证码已发送到您的手机，请注意查收");
        startCountDown();
    }

    /**
     * After verification succeeds, the same screen is reused for the new number: inputs are
     * cleared, the phone field is re-enabled, the submit text changes, and the stub's extra views
     * are inflated. Because isBindingNewPhone is now true, later submits take the binding branch
     * and do not come back here.
     */
    private void resetForNewPhone() {
        isBindingNewPhone = true;
        initTitleBar("更改绑定手机");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mBinding.statusText.setVisibility(View.GONE);
        mBinding.firstButton.setText("获取验证码");
        mBinding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.appColor));
        mBinding.firstButton.setClickable(true);
        mBinding.secondButton.setText("提交");
        mBinding.codeInput.setText("");
        mBinding.codeInput.setEnabled(true);
        mBinding.codeInput.requestFocus();
        mBinding.phoneInput.setText("");
        mBinding.stubProxy.getViewStub().inflate();
        mBinding.dividerView.setVisibility(View.VISIBLE);
    }

    public static void startForResetPwd(Context context, boolean isResetPwd) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("resetPwd", isResetPwd);
        context.startActivity(intent);
    }

    private void startCountDown() {
        cancelCountDown();
        // 60,000 ms total with a 1,000 ms tick, which is 60 ticks on the button. The old timer is
        // cancelled first so two timers never update the same button.
        countDownTimer = new ResendCountDownTimer(mBinding.firstButton, 60 * 1000L, 1000L);
        countDownTimer.start();
    }

    /**
     * The caller receives RESULT_OK for request code 1001 once the code is verified.
     */
    public static void startForForgetPwd(Activity activity, boolean isForgetPwd) {
        Intent intent = new Intent(activity, VerifyPhoneActivity.class);
        intent.putExtra("isForgetPwd", isForgetPwd);
        activity.startActivityForResult(intent, 1001);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void close() {
        finish();
    }

    private void showBindSuccessDialog() {
        BindSuccessDialog dialog = new BindSuccessDialog();
        dialog.setCloseListener(this);
        dialog.show(getSupportFragmentManager(), "bindSuccess");
    }

    /**
     * codeInput carries the phone number and phoneInput carries the SMS code, so each empty-field
     * message names the other field's content.
     */
    private void submitPhoneOrCode() {
        if (TextUtils.isEmpty(mBinding.codeInput.getText().toString())) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.phoneInput.getText().toString())) {
            toast("验证码不能为空");
            return;
        }
        if (isBindingNewPhone) {
            getDialogManager().showProgressDialog(VerifyPhoneActivity.this, "加载中...");
            PayModel.get().bindPhone(AuthModel.get().getCurrentUid() + "",
                    mBinding.codeInput.getText().toString(),
                    mBinding.phoneInput.getText().toString(),
                    AuthModel.get().getTicket())
                    .compose(this.bindToLifecycle())
                    .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(ServiceResult<String> serviceResult) throws Exception {
                            if (serviceResult.isSuccess()) {
                                return Single.just("修改成功");
                            } else {
                                return Single.error(new Throwable(serviceResult.getMessage()));
                            }
                        }
                    })
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            getDialogManager().dismissDialog();
                            // The success dialog calls close() when dismissed, which ends the
                            // activity.
                            showBindSuccessDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getDialogManager().dismissDialog();
                            toast(e.getMessage());
                        }
                    });
        } else {
            getDialogManager().showProgressDialog(VerifyPhoneActivity.this, "加载中...");
            PayModel.get().verifyCode(mBinding.codeInput.getText().toString(),
                    mBinding.phoneInput.getText().toString())
                    .compose(this.bindToLifecycle())
                    .subscribe(new BeanObserver<String>() {
                        @Override
                        public void onSuccess(String object) {
                            getDialogManager().dismissDialog();
                            // Switches the type for any code sent later, as in new-phone mode.
                            codeType = 4;
                            if (isResetPwd) {
                                ModifyPwdActivity.start(VerifyPhoneActivity.this, 5);
                                finish();
                            } else if (isForgetPwd) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                resetForNewPhone();
                            }
                        }

                        @Override
                        public void onErrorMsg(String message) {
                            getDialogManager().dismissDialog();
                            toast(message);
                        }
                    });
        }
    }

    @Override
    protected void init() {
        initTitleBar("验证已绑定手机号码");
        isForgetPwd = getIntent().getBooleanExtra("isForgetPwd", false);
        isResetPwd = getIntent().getBooleanExtra("resetPwd", false);
        // Prefills and locks the phone field with the cached number, so the code goes to the phone
        // already on the account. If no phone is cached, the field stays editable.
        if (UserModel.get().getCacheLoginUserInfo() != null &&
                !TextUtils.isEmpty(UserModel.get().getCacheLoginUserInfo().getPhone())) {
            mBinding.codeInput.setText(UserModel.get().getCacheLoginUserInfo().getPhone());
            mBinding.codeInput.setEnabled(false);
        }
        mBinding.firstButton.setOnClickListener(this);
        mBinding.secondButton.setOnClickListener(this);
        mBinding.iconImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                sendVerifyCode();
                break;
            case R.id.btn_regist:
                submitPhoneOrCode();
                break;
            case R.id.iv_code_delete:
                mBinding.phoneInput.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button after the activity is gone.
        cancelCountDown();
    }
}
