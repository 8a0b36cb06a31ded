/*
 * Signs a user in with an account and a password. One shared watcher keeps the next button enabled
 * only while the trimmed account is non-empty and the trimmed password has at least six
 * characters. Tapping next calls login(), which sends the trimmed values through AuthModel.
 * Success or a LoginEvent from EventBus finishes the page with RESULT_OK, while errors pass to
 * dealWithLoginError, which records a statistic and shows a ban dialog, a cancellation dialog or a
 * toast. The code-login link only finishes this page, and the forgot-password link opens
 * ResetPasswordActivity.
 */
package com.dratavan.erban.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseLoginAct;
import com.dratavan.erban.ui.setting.ResetPasswordActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.exception.AccountCancelException;
import com.dratavan.xchat_android_core.auth.exception.BanAccountException;
import com.dratavan.xchat_android_core.auth.exception.IsSuperAdminException;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：账号密码登录页面
 */

public class LoginPasswordActivity extends BaseLoginAct {

    private EditText accountEdit;
    private EditText passwordEdit;
    private View nextButton;
    /**
     * One instance is attached to both fields, so an edit in either one re-evaluates the button
     * state.
     */
    private final TextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    private void onCodeLoginClicked(View v) {
        finish();
    }

    private void onForgetPasswordClicked(View v) {
        // The value 1 is passed to the reset screen as it stands.
        ResetPasswordActivity.start(context, 1);
    }

    private void login() {
        getDialogManager().showProgressDialog(this, "正在登录...");
        // Both inputs are trimmed before sending, the account first and the password second, with
        // the remaining three arguments empty.
        AuthModel.get().login(accountEdit.getText().toString().trim()
                , passwordEdit.getText().toString().trim(), "", "", "")
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        getDialogManager().dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialogManager().dismissDialog();
                        dealWithLoginError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
        // Runs right after subscribing, so every attempt is counted under the same event the code
        // page uses.
        StatisticManager.Instance().onEvent(this
                , StatisticsProtocol.Event.EVENT_LOGIN_PHONE_CLICK
                , "点击手机号登录", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_password);
        EventBus.getDefault().register(this);
        initTitleBar("", true);
        initView();
    }

    /**
     * Starts the page without extras and not for a result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        context.startActivity(intent);
    }


    private void initView() {
        nextButton = findViewById(R.id.btn_next);
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);

        accountEdit.addTextChangedListener(inputWatcher);
        passwordEdit.addTextChangedListener(inputWatcher);

        nextButton.setOnClickListener(view -> onNextClicked(view));
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClicked(view));
        findViewById(R.id.tv_code_login).setOnClickListener(view -> onCodeLoginClicked(view));
        findViewById(R.id.tv_forget_password).setOnClickListener(view -> onForgetPasswordClicked(view));
    }

    private void updateNextButton() {

        // isEmpty tests the raw text while the length tests use trimmed text, so "   " passes the
        // first check but fails with a trimmed length of 0. A password of " abc12 " trims to 5 and
        // keeps the button disabled; "abc123" enables it.
        boolean enable = !TextUtils.isEmpty(accountEdit.getText().toString())
                && accountEdit.getText().toString().trim().length() >= 1
                && !TextUtils.isEmpty(passwordEdit.getText().toString())
                && passwordEdit.getText().toString().trim().length() >= 6;
        nextButton.setEnabled(enable);
    }

    private void onNextClicked(View view) {
        login();
    }

    private void onBackClicked(View view) {
        finish();
    }


    @Override
    public void dealWithLoginError(Throwable throwable) {
        // Super-admin failures are not counted, yet they still end in the toast branch below.
        if (!(throwable instanceof IsSuperAdminException)) {
            String errorMessage = throwable.getMessage();
            StringBuilder eventDesc = new StringBuilder();
            eventDesc.append("登录注册页-登录失败");
            if (!TextUtils.isEmpty(errorMessage)) {
                eventDesc.append(errorMessage);
            }
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_LOGIN_FAILED_CLICK, eventDesc.toString());
        }
        if (throwable instanceof BanAccountException) {//屏蔽账号
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            BanAccountException realException = (BanAccountException) throwable;
            String prefixString = "您的账号因" + realException.getMessage() + "被封禁\n解封时间：";
            // The color span starts after the prefix, so only the appended release date is
            // highlighted.
            int prefixLength = prefixString.length();
            String finalString = prefixString + df.format(new Date(realException.getDate()));
            SpannableString errorMessage = new SpannableString(finalString);
            errorMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)), prefixLength, finalString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            getDialogManager().showOkCancelDialog("您被封号了", errorMessage, "确定", "取消", null);
        } else if (throwable instanceof AccountCancelException) { //账号被注销
            AccountCancelException realException = (AccountCancelException) throwable;
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            String prefixString = "注销时间：";
            String finalString = prefixString + df.format(new Date(realException.getCancelDate()));
            // Taken after the date is appended, so the highlight covers the label and the date,
            // and not the contact line.
            int prefixLength = finalString.length();
            finalString += "\n\n请联系客服（微信：support_demo）处理哦～";
            SpannableString errorMessage = new SpannableString(finalString);
            errorMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)), 0, prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            getDialogManager().showOkDialog("该账号已注销", errorMessage, "我知道了", true, null);
        } else {
            // All other failures just show the exception message as a toast.
            toast(throwable.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        getDialogManager().dismissDialog();
        setResult(RESULT_OK);
        finish();
    }
}
