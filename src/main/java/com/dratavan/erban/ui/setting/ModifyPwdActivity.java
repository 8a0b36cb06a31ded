/*
 * One screen handles five password operations, chosen by the int "type" extra: changing the login
 * password, changing the payment password, setting the payment password, setting the login
 * password and resetting the payment password. init reads the type, may rewrite it from the cached
 * user's flags, and configures the fields. submit validates according to the final operation and
 * sends the matching AuthModel or UserModel request. On success it triggers a user info update and
 * closes. An SMS code can be requested with a 60-second resend countdown. The activity also closes
 * on a logout event.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.xchat_android_library.utils.crypto.DesCipher.DESAndBase64;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityModifyPwdBinding;
import com.dratavan.erban.ui.login.PasswordValidator;
import com.dratavan.erban.ui.login.ResendCountDownTimer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewLayout(R.layout.activity_modify_pwd)
public class ModifyPwdActivity extends BaseBindingActivity<ActivityModifyPwdBinding> {

    /**
     * Null whenever no countdown is running. cancelCodeCountDown restores that state.
     */
    private ResendCountDownTimer codeTimer;
    /**
     * Used only for login-password operations; payment passwords are checked by length instead.
     */
    private PasswordValidator pwdHelper = new PasswordValidator();
    /**
     * init and onActivityResult can replace the value from the intent, so submit acts on the
     * rewritten value.
     */
    private int pwdOperation;// 操作类型(1:修改密码, 2:修改支付密码, 3:设置支付密码,4:设置登录密码, 5重置支付密码)
    /**
     * True only when type 2 was requested but the user has no payment password bound. In that case
     * the code row is shown, submit requires a code, and the code is sent with setPayPwd.
     */
    private boolean needVerifyCode = false;

    /**
     * init reads the type back with a default of 1, so a missing extra opens the login-password
     * flow.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 倒计时
     */
    private void startCodeCountDown() {
        // Cancelling first keeps a second successful send from leaving two timers driving the same
        // button.
        cancelCodeCountDown();

        // 60 * 1000 gives 60000 ms in total with a tick every 1000 ms, so the button counts down
        // 60 steps.
        codeTimer = new ResendCountDownTimer(mBinding.btnGetCode, 60 * 1000, 1000);
        codeTimer.start();
    }

    private void cancelCodeCountDown() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // The old password is required only for operation 1, which is the only request that sends
        // it encoded.
        if (TextUtils.isEmpty(mBinding.inputOldPwd.getText()) && pwdOperation == 1) {
            toast("密码不能为空");
            return;
        }
        // Operations 3 and 5 skip this check, but an empty new password then fails the confirm
        // match or the six-character length check below.
        if (TextUtils.isEmpty(mBinding.inputNewPwd.getText()) && (pwdOperation != 3 && pwdOperation != 5)) {
            toast("密码不能为空");
            return;
        }
        // The confirmation field is required for every operation.
        if (TextUtils.isEmpty(mBinding.inputConfirmPwd.getText())) {
            toast("密码不能为空");
            return;
        }
        if (!mBinding.inputNewPwd.getText().equals(mBinding.inputConfirmPwd.getText())) {
            toast("新密码与确认密码不一致");
            return;
        }
        // Login operations use PasswordValidator. Payment operations need exactly six characters:
        // the LengthFilter only caps input at 6, so a 5-digit entry still reaches this check and
        // is rejected.
        if (pwdOperation != 2 && pwdOperation != 3 && pwdOperation != 5) {
            if (!pwdHelper.validate(mBinding.inputNewPwd.getText())) {
                toast(pwdHelper.getErrorMessage());
                return;
            }
        }else {
            if (mBinding.inputNewPwd.getText().length() != 6) {
                toast("密码长度必须为6位");
                return;
            }
            // Only the set-payment flow entered from init sets needVerifyCode, so only that flow
            // demands a code.
            if (needVerifyCode && TextUtils.isEmpty(mBinding.etCode.getText())) {
                toast("请先输入验证码");
                return;
            }
        }
        // Login password requests send the cached user's phone with DESAndBase64-encoded
        // passwords. Payment password calls pass the field text to UserModel without that step.
        if (pwdOperation == 1) {
            getDialogManager().showProgressDialog(this, "处理中...");
            AuthModel.get().modifyLoginPwd(UserModel.get().getCacheLoginUserInfo().getPhone(),
                    DESAndBase64(mBinding.inputOldPwd.getText()),
                    DESAndBase64(mBinding.inputNewPwd.getText()))
                    .compose(bindToLifecycle())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String data) {
                            getDialogManager().dismissDialog();
                            // The update is subscribed without handlers, so its result is not
                            // observed here and the screen closes without waiting for it.
                            UserModel.get().updateCurrentUserInfo().subscribe();
                            toast("修改成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getDialogManager().dismissDialog();
                            toast(e.getMessage());
                        }
                    });
        } else if (pwdOperation == 2) {
            getDialogManager().showProgressDialog(this, "处理中...");
            // BeanObserver reports failures as a message string through onErrorMsg rather than a
            // throwable.
            UserModel.get().resetPayPwd(mBinding.inputOldPwd.getText(),
                    mBinding.inputNewPwd.getText())
                    .subscribe(new BeanObserver<String>() {
                        @Override
                        public void onErrorMsg(String errMsg) {
                            getDialogManager().dismissDialog();
                            toast(errMsg);
                        }

                        @Override
                        public void onSuccess(String str) {
                            getDialogManager().dismissDialog();
                            UserModel.get().updateCurrentUserInfo().subscribe();
                            toast("修改成功");
                            finish();
                        }
                    });
        } else if (pwdOperation == 3 || pwdOperation == 5) {
            getDialogManager().showProgressDialog(this, "处理中...");
            String code = null;
            if (needVerifyCode) {
                code = mBinding.etCode.getText().toString();
            }
            UserModel.get().setPayPwd(mBinding.inputNewPwd.getText(),code)
                    .subscribe(new BeanObserver<String>() {
                        @Override
                        public void onErrorMsg(String errMsg) {
                            getDialogManager().dismissDialog();
                            toast(errMsg);
                        }

                        @Override
                        public void onSuccess(String str) {
                            getDialogManager().dismissDialog();
                            UserModel.get().updateCurrentUserInfo().subscribe();
                            toast("修改成功");
                            finish();
                        }
                    });
        }else if(pwdOperation == 4){
            getDialogManager().showProgressDialog(this, "处理中...");
            AuthModel.get().setLoginPwd(UserModel.get().getCacheLoginUserInfo().getPhone(),
                    DESAndBase64(mBinding.inputNewPwd.getText()))
                    .compose(bindToLifecycle())
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(String data) {
                            getDialogManager().dismissDialog();
                            UserModel.get().updateCurrentUserInfo().subscribe();
                            toast("修改成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            getDialogManager().dismissDialog();
                            toast(e.getMessage());
                        }
                    });
        }
    }

    // 支付密码输入框限制为6位
    private void setPayInputs() {
        mBinding.inputOldPwd.initPayInput();
        mBinding.inputNewPwd.initPayInput();
        mBinding.inputConfirmPwd.initPayInput();
        mBinding.inputNewPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.inputConfirmPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBinding.inputOldPwd.setPay(true);
        mBinding.inputNewPwd.setPay(true);
        mBinding.inputConfirmPwd.setPay(true);
    }

    /**
     * Switches the operation to 4 so submit takes the set-login path. It also hides the
     * old-password field and the forget button, because no password exists yet.
     */
    private void initSetPwdView() {
        pwdOperation = 4;
        initTitleBar("设置密码");
        mBinding.inputOldPwd.setVisibility(View.GONE);
        mBinding.btnForget.setVisibility(View.GONE);

        mBinding.inputNewPwd.setTitleHint("设置密码");
        mBinding.inputNewPwd.setEditHint("输入密码");

        mBinding.inputConfirmPwd.setTitleHint("确认密码");
        mBinding.inputConfirmPwd.setEditHint("再次确认密码");
    }

    private void initModifyPayPwdView() {
        initTitleBar("修改支付密码");

        mBinding.inputOldPwd.setTitleHint("原密码");
        mBinding.inputOldPwd.setEditHint("请输入当前支付密码");

        mBinding.inputNewPwd.setTitleHint("新密码");
        mBinding.inputNewPwd.setEditHint("请输入新的支付密码");

        mBinding.inputConfirmPwd.setTitleHint("确认密码");
        mBinding.inputConfirmPwd.setEditHint("再次确认新的支付密码");
    }

    private void initResetPwdView() {
        initTitleBar("重置密码");

        mBinding.inputOldPwd.setTitleHint("原密码");
        mBinding.inputOldPwd.setEditHint("输入原密码");

        mBinding.inputNewPwd.setTitleHint("新密码");
        mBinding.inputNewPwd.setEditHint("输入新密码");

        mBinding.inputConfirmPwd.setTitleHint("确认密码");
        mBinding.inputConfirmPwd.setEditHint("再次确认密码");
    }

    /**
     * Setting or resetting the payment password asks for no old password, so that field and the
     * forget button are hidden.
     */
    private void initPayPwdView(String title) {
        initTitleBar(title);
        mBinding.inputOldPwd.setVisibility(View.GONE);
        mBinding.btnForget.setVisibility(View.GONE);

        mBinding.inputNewPwd.setTitleHint("设置密码");
        mBinding.inputNewPwd.setEditHint("输入支付密码");

        mBinding.inputConfirmPwd.setTitleHint("确认密码");
        mBinding.inputConfirmPwd.setEditHint("再次输入支付密码");
    }

    /**
     * Registration comes first, so onDestroy's unregister also holds on the early-finish path
     * below. Without cached user info the screen closes at once, because later steps read the
     * phone and binding flags from it.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);

        if (UserModel.get().getCacheLoginUserInfo() == null) {
            ToastUtils.show("个人信息初始化中,请稍后再试!");
            finish();
            return;
        }
        mBinding.layoutCode.setVisibility(View.GONE);
        pwdOperation = getIntent().getIntExtra("type", 1);
        // For example, type 2 with isBindPaymentPwd false becomes operation 3, with the code row
        // shown and the title set to setting the payment password.
        if(pwdOperation == 2 && !UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd()){
            pwdOperation = 3;
            needVerifyCode = true;
            mBinding.layoutCode.setVisibility(View.VISIBLE);
        }
        // Type 1 keeps operation 1 and asks for the old password when a login password is already
        // bound. Otherwise initSetPwdView switches to operation 4.
        if (pwdOperation == 1) {
            if (UserModel.get().getCacheLoginUserInfo().isBindPasswd()) {
                initResetPwdView();
            } else {
                initSetPwdView();
            }
        } else if (pwdOperation == 2) {
            initModifyPayPwdView();
            setPayInputs();
        } else if (pwdOperation == 3) {
            initPayPwdView("设置支付密码");
            setPayInputs();
        } else if (pwdOperation == 5) {
            initPayPwdView("重置支付密码");
            setPayInputs();
        }
        mBinding.setClick(this);
    }

    /**
     * Request 1001 returning RESULT_OK switches to operation 3 with the reset-payment title.
     * needVerifyCode is left as it was, so no code is required unless init had set it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            pwdOperation = 3;
            initPayPwdView("重置支付密码");
            setPayInputs();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Without a cached phone number the tap does nothing and the button stays
                // clickable.
                UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                if (userInfo == null || TextUtils.isEmpty(userInfo.getPhone())) {
                    return;
                }

                // The button stays disabled while the request runs. An error re-enables it, and a
                // success hands it to the countdown timer.
                mBinding.btnGetCode.setClickable(false);
                // Callbacks are moved to the main thread because they change the button. The
                // request is disposed at DESTROY.
                AuthModel.get().sendLoginCode(userInfo.getPhone(), 3)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                startCodeCountDown();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mBinding.btnGetCode.setClickable(true);
                                com.coorchice.library.utils.LogUtils.e("获取短信失败!");
                            }
                        });
                break;
            case R.id.btn_commit:
                submit();
                break;
            // In the payment-change flow the link goes to phone verification. Every other
            // operation opens ResetPasswordActivity with type 2.
            case R.id.btn_forget:
                if (pwdOperation == 2) {
                    VerifyPhoneActivity.startForForgetPwd(this, true);
                } else {
                    ResetPasswordActivity.start(context, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and closes the screen whenever a logout is posted while it is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    /**
     * Makes the status bar transparent with light mode, matching needSteepStateBar returning true.
     */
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
