/*
 * Second step of phone binding: receives the phone number as the "phone" extra, sends an SMS code
 * on create and starts a 60-second countdown once sending succeeds. When CodeEditText reports the
 * code is finished, bindPhone2 binds the phone, reloads the current user info, then sets RESULT_OK
 * and finishes. A NeedCompleteInfoEvent on EventBus, registered in onCreate and unregistered in
 * onDestroy, also ends the screen with RESULT_OK. Both Rx chains are bound to the DESTROY event.
 */
package com.dratavan.erban.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.dratavan.xchat_android_core.auth.exception.BanAccountException;
import com.dratavan.xchat_android_core.auth.exception.IsSuperAdminException;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.NeedCompleteInfoEvent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindCodeActivity extends BaseLoginAct {

    private CodeEditText codeInput;
    private TextView getCodeView;
    private TextView descView;
    private TextView secondView;
    private String phone;
    private VerifyCodeTimer countDownTimer;
    /**
     * Only written here, set back to false when a login error is handled.
     */
    private boolean loginInProgress = false;

    /**
     * Declared to throw Exception so it can be used as an Rx callback lambda in bindPhone2; the
     * two helpers below follow the same pattern.
     */
    private void showBindError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    private void onUserInfoUpdated(UserInfo info) throws Exception {
        setResult(RESULT_OK);
        finish();
    }

    private void dismissLoadingDialog() throws Exception {
        getDialogManager().dismissDialog();
    }

    private void onGetCodeClick(View v) {
        sendLoginCode2();
    }

    private void initViews() {
        codeInput = findViewById(R.id.et_code);
        getCodeView = findViewById(R.id.tv_get_code);
        descView = findViewById(com.xuanyi.accompany.R.id.tv_desc);
        secondView = findViewById(R.id.tv_second);
    }

    private void initListeners() {

        codeInput.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence s, int length) {
                bindPhone2();
            }
        });
        // Pressing the code view sends a new code.
        getCodeView.setOnClickListener(v -> onGetCodeClick(v));
    }

    private void startCountDown() {
        cancelCountDown();
        // 60 seconds in 1-second ticks; the old timer is cancelled first so resends never run two
        // timers at once.
        countDownTimer = new VerifyCodeTimer(secondView, getCodeView, 60 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * The caller gets the result in onActivityResult under requestCode; the phone is read back in
     * initData.
     */
    public static void start6(Activity context, String phone, int requestCode) {
        Intent intent = new Intent(context, BindCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivityForResult(intent, requestCode);

    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        phone = getIntent().getStringExtra("phone");
        codeInput.setFocusable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.requestFocus();
        // Keeps the soft keyboard shown while the code is entered.
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // 短信绑定手机
    private void bindPhone2() {
        // The progress dialog is dismissed in doFinally, on success or error.
        getDialogManager().showProgressDialog(this, "正在绑定请稍后...");

        // After a successful bind a toast is shown and RESULT_OK is set; a failed bind shows the
        // error message and skips the user-info reload. The empty error callback stops the failure
        // being reported as unhandled, since doOnError has already shown it.
        AuthModel.get().bindPhone(phone, codeInput.getText().toString())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSuccess(s -> onBindPhoneSuccess(s))
                .doOnError(e -> showBindError(e))
                .flatMap(s -> UserModel.get().updateCurrentUserInfo())
                .doOnSuccess(info -> onUserInfoUpdated(info))
                .doFinally(() -> dismissLoadingDialog())
                .subscribe(info -> { }, e -> { });
    }

    @SuppressLint("CheckResult")
    private void sendLoginCode2() {
        // Only an 11-character phone goes on; e.g. a 10-digit number returns without a request or
        // message.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return;
        }
        // Results are delivered on the main thread, since both callbacks touch views.
        AuthModel.get().sendLoginCode(phone, 4)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // Shows the success text followed by the phone number.
                        descView.setText(getString(R.string.str_send_code_success) + phone);
                        startCountDown();
                        toast(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException gets a fixed network message; other errors show their own
                        // message.
                        if (e instanceof IOException) {
                            toast("网络异常,请检查您的网络再试!");
                        } else {
                            toast(e.getMessage());
                        }
                        LogUtils.e("获取短信失败!");
                    }
                });
    }

    private void onBindPhoneSuccess(String s) throws Exception {
        toast("绑定手机号成功");
        // The screen stays open here; finishing waits for the user info reload in bindPhone2.
        setResult(RESULT_OK);
    }

    @Override
    public void dealWithLoginError(Throwable ex) {
        // A failed-login statistic is sent for every error except IsSuperAdminException, with the
        // message appended when it is not empty.
        if (!(ex instanceof IsSuperAdminException)) {
            String message = ex.getMessage();
            StringBuilder builder = new StringBuilder("登录注册页-登录失败");
            if (!TextUtils.isEmpty(message)) builder.append(message);
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_LOGIN_FAILED_CLICK, builder.toString());
        }

        if (ex instanceof BanAccountException) {
            loginInProgress = false;

            BanAccountException e = (BanAccountException) ex;
            String content = "您的账号因" + e.getMessage() + "被封禁\n解封时间：";
            // pos marks where the unban date starts, so the color span covers only the date, from
            // pos to the end.
            int pos = content.length();
            // e.getDate() is used as epoch milliseconds and formatted with the device's default
            // locale.
            String builder = content + new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(e.getDate()));
            SpannableString spannableString = new SpannableString(builder);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)), pos, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            getDialogManager().showOkCancelDialog("您被封号了", spannableString, "确定", "取消", null);

        } else {
            loginInProgress = false;
            toast(ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login_code);
        initTitleBar("", true);
        initViews();
        initData();
        initListeners();
        sendLoginCode2();
    }

    @Override
    protected void onDestroy() {
        // Cleared before the parent's teardown.
        codeInput = null;
        super.onDestroy();
        // The timer and EventBus registration are released so neither calls back into a destroyed
        // activity.
        cancelCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedCompleteInfo(NeedCompleteInfoEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The keyboard is hidden on any touch outside the focused EditText's on-screen bounds,
        // edges inclusive; with nothing focused the check is false and the keyboard is hidden.
        View v = getCurrentFocus();
        int[] location = new int[2];
        if (v != null) {
            v.getLocationOnScreen(location);
        }
        // 点击位置在当前输入框内时不收起键盘
        boolean touchInInput = v instanceof EditText
                && event.getRawX() >= location[0]
                && event.getRawX() <= location[0] + v.getWidth()
                && event.getRawY() >= location[1]
                && event.getRawY() <= location[1] + v.getHeight();
        if (!touchInInput)
            hideIME();

        return super.onTouchEvent(event);
    }
}
