/*
 * A password-reset form with three fields: secondField holds the phone number, firstField the
 * verification code and inputView the new password. init reads the "from" extra; when it is 2, the
 * phone field is filled from the cached login user and locked. The get-code button requests an SMS
 * code and, on success, starts a 60-second resend countdown on the label. The submit button is
 * enabled only while all three fields meet their minimum lengths. Submitting calls
 * requestResetPsw, refreshes the user info and, when from is 2, logs the user out before closing.
 * The countdown timer is owned by this activity and is cancelled on destroy.
 */
package com.dratavan.erban.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityResetLoginPwdBinding;
import com.dratavan.erban.ui.login.ResendCountDownTimer;
import com.dratavan.erban.ui.login.logout.LogoutHelper;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@ViewLayout(R.layout.activity_reset_login_pwd)
public class ResetPasswordActivity extends BaseBindingActivity<ActivityResetLoginPwdBinding> {

    private ResendCountDownTimer codeTimer;
    /**
     * A value of 2, which is also the default, prefills and locks the phone field, sends SMS type
     * 14 and logs out after a successful reset. Any other value sends type 13 and does not log
     * out.
     */
    private int fromType;

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        fromType = getIntent().getIntExtra("from", 2);
        mBinding.setClickHandler(this);
        initTitleBar("忘记密码");
        if (fromType == 2) {
            if (UserModel.get().getCacheLoginUserInfo() != null) {
                mBinding.secondField.setText(UserModel.get().getCacheLoginUserInfo().getPhone());
            }
            mBinding.secondField.setEnabled(false);
        }
        // All three fields share one watcher, so an edit to any of them re-evaluates the submit
        // button.
        mBinding.secondField.addTextChangedListener(inputWatcher);
        mBinding.inputView.getEditText().addTextChangedListener(inputWatcher);
        mBinding.firstField.addTextChangedListener(inputWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(mBinding.secondField.getText())) {
                    toast("手机号不能为空");
                    return;
                }
                // The label is made unclickable to block repeat sends while the request runs. It
                // is re-enabled here only on error; on success it is left for
                // ResendCountDownTimer.
                mBinding.label.setClickable(false);
                // The phone is trimmed before sending. The second argument selects 14 when
                // fromType is 2 and 13 otherwise.
                AuthModel.get().sendLoginCode(mBinding.secondField.getText().toString().trim(),
                        fromType == 2 ? 14 : 13)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onSuccess(String string) {
                                startCodeTimer();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mBinding.label.setClickable(true);
                                // A failed send is only logged; the user sees no message, but the
                                // label becomes clickable again.
                                com.coorchice.library.utils.LogUtils.e("获取短信失败!");
                            }
                        });
                break;

            case R.id.btn_commit: submit(); break;

            default: break;
        }
    }

    private void startCodeTimer() {
        // An existing timer is cancelled first, so two countdowns never drive the label at once.
        cancelCodeTimer();
        // 60000 ms in total with a tick every 1000 ms, which gives sixty one-second ticks.
        codeTimer = new ResendCountDownTimer(mBinding.label, 60000, 1000);
        codeTimer.start();
    }

    private void cancelCodeTimer() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base destroy, so it does not keep ticking on a
        // finished screen.
        cancelCodeTimer();
        super.onDestroy();
    }

    private final TextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * Minimum trimmed lengths are 7 for the phone, 6 for the password and 5 for the code. For
     * example, a 6-character phone keeps the button disabled even when the other fields are valid.
     */
    private void updateSubmitState() {
        boolean isEnable1 = !TextUtils.isEmpty(mBinding.secondField.getText())
                && mBinding.secondField.getText().toString().trim().length() >= 7;

        boolean isEnable2 = !TextUtils.isEmpty(mBinding.inputView.getText())
                && mBinding.inputView.getText().trim().length() >= 6;

        boolean isEnable3 = !TextUtils.isEmpty(mBinding.firstField.getText())
                && mBinding.firstField.getText().toString().trim().length() >= 5;

        mBinding.actionButton.setEnabled(isEnable1 && isEnable2 && isEnable3);
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // These checks cover only empty fields. The length rules are applied only through the
        // button's enabled state.
        if (TextUtils.isEmpty(mBinding.secondField.getText())) {
            toast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.inputView.getText())) {
            toast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mBinding.firstField.getText())) {
            toast("验证码不能为空");
            return;
        }
        // The progress dialog is dismissed in both onSuccess and onError.
        getDialogManager().showProgressDialog(this, "处理中...");
        // Argument order is phone, then code, then new password, each trimmed.
        AuthModel.get().requestResetPsw(
                mBinding.secondField.getText().toString().trim(),
                mBinding.firstField.getText().toString().trim(),
                mBinding.inputView.getText().trim())
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String string) {
                        getDialogManager().dismissDialog();
                        // The user info refresh runs without waiting for it, and both its result
                        // and any error are ignored.
                        UserModel.get().updateCurrentUserInfo().subscribe(userInfo -> {
                        }, throwable -> {
                        });

                        toast("修改成功");
                        // Only the flow with from = 2 logs out after the reset; every flow closes
                        // the screen.
                        if(fromType == 2){
                            LogoutHelper.logout2();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialogManager().dismissDialog();
                        // The error's message is shown as it is.
                        toast(e.getMessage());
                    }
                });

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
