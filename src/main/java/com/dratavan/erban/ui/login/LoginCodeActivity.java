/*
 * Signs a user in with an SMS code sent to a phone number passed in the intent extra "phone". As
 * soon as the page opens, it asks for a code and, once the send succeeds, starts a 60-second
 * countdown bound to the seconds label and the resend button. When CodeEditText reports a complete
 * code, login() submits the phone and code through AuthModel. A successful result or a LoginEvent
 * from EventBus finishes the page with RESULT_OK, while failures go to dealWithLoginError. The
 * EventBus registration in onCreate is paired with the unregister in onDestroy, which also cancels
 * any running timer.
 */
package com.dratavan.erban.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coorchice.library.utils.LogUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseLoginAct;
import com.dratavan.erban.ui.login.ui.CodeEditText;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.exception.AccountCancelException;
import com.dratavan.xchat_android_core.auth.exception.BanAccountException;
import com.dratavan.xchat_android_core.auth.exception.IsSuperAdminException;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginCodeActivity extends BaseLoginAct {
    /**
     * Read from the intent in initData; sendLoginCode acts only when it has exactly 11 characters.
     */
    private String phone;
    private CodeEditText codeEditText;
    private TextView getCodeButton;
    private TextView descText;
    private TextView secondsText;
    private boolean banHandled = false;
    /**
     * The only live timer, or null when none runs; startCountDown cancels the previous one first,
     * so two timers never drive the same label and button.
     */
    private VerifyCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        // Registered first so that a LoginEvent can close the page at any point; onDestroy must
        // undo this.
        EventBus.getDefault().register(this);
        initTitleBar("", true);
        initViews();
        // Order matters: initViews supplies codeEditText, which initData needs, and initData sets
        // phone, which sendLoginCode reads.
        initData();
        initListeners();
        sendLoginCode();
    }


    private void onGetCodeClicked(View view) {
        sendLoginCode();
    }

    private void login() {
        String code = codeEditText.getText().toString();
        getDialogManager().showProgressDialog(this, "正在登录...");
        // The phone goes first and the code third, with the other arguments empty; the Disposable
        // goes into mCompositeDisposable for the base class to manage.
        AuthModel.get().login(phone, "", code, "", "")
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        getDialogManager().dismissDialog();
                        cancelCountDown();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getDialogManager().dismissDialog();
                        dealWithLoginError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
        // Runs right after subscribing, so the click statistic is recorded for every attempt
        // whatever the outcome.
        StatisticManager.Instance().onEvent(this
                , StatisticsProtocol.Event.EVENT_LOGIN_PHONE_CLICK
                , "点击手机号登录"
                , null);
    }

    private void initViews() {
        codeEditText = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        descText = findViewById(com.xuanyi.accompany.R.id.tv_desc);
        secondsText = findViewById(R.id.tv_second);
    }

    private void initListeners() {
        //监听验证码输入事件
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int length) {
                // No login button exists; finishing the code input alone triggers the request, so
                // each completed entry sends one login.
                login();
            }
        });

        getCodeButton.setOnClickListener(view -> onGetCodeClicked(view));
    }

    /**
     * 开始验证码计时
     */
    private void startCountDown() {
        cancelCountDown();
        // 60 * 1000 ms in total with a 1000 ms tick, which gives 60 ticks.
        countDownTimer = new VerifyCodeTimer(secondsText, getCodeButton, 60 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * 取消验证码计时
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        phone = getIntent().getStringExtra("phone");
        codeEditText.setFocusable(true);
        codeEditText.setFocusableInTouchMode(true);
        codeEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @SuppressLint("CheckResult")
    private void sendLoginCode() {
        // Any other length, for example a 10-digit entry, returns silently: no request, no toast
        // and no countdown.
        if (phone.length() != 11) {
            return;
        }

        // observeOn(mainThread) lets the callbacks touch views, and bindUntilEvent(DESTROY) stops
        // delivery once the page is destroyed.
        AuthModel.get().sendLoginCode(phone, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The countdown starts only after a successful send; on error the user
                        // sees just a toast.
                        descText.setText(getString(R.string.str_send_code_success) + phone);
                        startCountDown();
                        toast(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                        LogUtils.e("获取短信失败!");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * 登录失败的处理
     */
    @Override
    public void dealWithLoginError(Throwable throwable) {
        // Super-admin failures skip the statistic but still reach the branches below, and end in
        // the toast.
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
            banHandled = false;
            SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            BanAccountException realException = (BanAccountException) throwable;
            // The prefix is the reason text plus the label, and prefixLength marks where the date
            // starts. With a one-character reason the prefix is 5+1+3+1+5 = 15 characters, so the
            // color span runs from 15 to the end and covers only the date.
            String prefixString = "您的账号因" + realException.getMessage() + "被封禁\n解封时间：";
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
            // Measured after the date is appended, so the colored span covers the label and the
            // date from index 0, and the contact line added next keeps the default color.
            int prefixLength = finalString.length();
            finalString += "\n\n请联系客服（微信：support_demo）处理哦～";
            SpannableString errorMessage = new SpannableString(finalString);
            errorMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)), 0, prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            getDialogManager().showOkDialog("该账号已注销", errorMessage, "我知道了", true, null);
        } else {
            banHandled = false;
            toast(throwable.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        codeEditText = null;
        super.onDestroy();
        // Stops the timer so that it no longer updates the label and button after destruction.
        cancelCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Any LoginEvent posted while the page is registered closes it just like a direct success,
        // on the main thread.
        getDialogManager().dismissDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();
        //如果点击了EditText的事件，忽略，否则隐藏输入法
        float x = event.getRawX();
        float y = event.getRawY();
        // Hides the keyboard unless the touch falls inside the bounds of the focused EditText; raw
        // screen coordinates are compared with the view's location on screen.
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        // With no focused view, location stays {0,0} and the instanceof test short-circuits before
        // getWidth, so the keyboard is hidden. Example: an EditText at (100,400) of size 300x80
        // keeps the keyboard for a touch at (250,430), and hides it for (250,500) because 500 >
        // 480.
        if (!(view instanceof EditText)
                || x < location[0] || x > location[0] + view.getWidth()
                || y < location[1] || y > location[1] + view.getHeight()) {
            hideIME();
        }
        return super.onTouchEvent(event);
    }
}
