/*
 * Runs phone-number login by SMS code: the user types a number, requests a code, types the code,
 * and submits both to AuthModel.login. One text watcher on both fields keeps the next button
 * enabled only while the number has at least 11 characters and the code at least 5. A successful
 * code request starts a 60-second timer that locks the get-code label and shows the seconds left.
 * Login success, or a LoginEvent from EventBus, sets RESULT_OK and finishes; failures go to
 * dealWithLoginError, which records statistics and shows a dialog or toast.
 */
package com.dratavan.erban.ui.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coorchice.library.utils.LogUtils;
import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseLoginAct;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.exception.AccountCancelException;
import com.dratavan.xchat_android_core.auth.exception.BanAccountException;
import com.dratavan.xchat_android_core.auth.exception.IsSuperAdminException;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhoneActivity extends BaseLoginAct implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private Button nextButton;
    private ImageView backView;
    private TextView getCodeView;
    /**
     * Holds the one running timer, or null. It is cancelled and cleared before every restart, on
     * login success and on destroy, so two timers never write to the same label.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Only consulted in onClick after the 11-character check has passed, so it never sees empty
     * text there.
     */
    private PhoneNumberValidator phoneValidator = new PhoneNumberValidator();

    /**
     * The same watcher is attached to both EditTexts, so an edit in either field re-evaluates the
     * button against the current text of both.
     */
    private TextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    /**
     * Worked case: an 11-character number with a 4-digit code leaves the button disabled, and a
     * fifth digit enables it. The length tests already exclude empty text.
     */
    private void updateNextButton() {
        nextButton.setEnabled(!TextUtils.isEmpty(phoneEdit.getText().toString())
                && phoneEdit.getText().toString().length() >= 11
                && !TextUtils.isEmpty(codeEdit.getText().toString())
                && codeEdit.getText().toString().length() >= 5);
    }

    @SuppressLint("CheckResult")
    private void sendLoginCode() {
        // The 1 is passed to AuthModel as is. Results arrive on the main thread and are dropped
        // once the activity is destroyed, so the callbacks can safely touch views that still
        // exist.
        AuthModel.get().sendLoginCode(phoneEdit.getText().toString(), 1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The countdown starts only after the request succeeds, so a failed send
                        // leaves the label clickable for another try.
                        startCountDown();
                        toast(getString(R.string.str_send_code_success) + phoneEdit.getText().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                        LogUtils.e("获取短信失败!");
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

    /**
     * The caller sees RESULT_OK only after a successful login. Backing out finishes without
     * setting a result, so the caller gets Activity.RESULT_CANCELED.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginPhoneActivity.class), requestCode);
    }

    private void exitPage() {
        finish();
    }

    /**
     * Opens password login without finishing this screen, so pressing back there returns here.
     */
    private void onPasswordLoginClicked(View v) {
        LoginPasswordActivity.start(this);
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_account);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);

        nextButton = (Button) findViewById(R.id.btn_next);
        backView = (ImageView) findViewById(R.id.iv_back);

    }

    private void initListeners() {
        getCodeView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Starts disabled because the watcher fires only on later edits, and both fields begin
        // empty.
        nextButton.setEnabled(false);

        phoneEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);

        backView.setOnClickListener(this);
        // Bound with a method reference rather than through the onClick switch.
        findViewById(R.id.tv_password_login).setOnClickListener(this::onPasswordLoginClicked);
    }


    /**
     * Cancels any earlier timer first, then disables and greys the label for 60 000 ms with a tick
     * every 100 ms. The short interval keeps the shown seconds close to real time.
     */
    private void startCountDown() {
        cancelCountDown();

        getCodeView.setEnabled(false);
        getCodeView.setTextColor(ContextCompat.getColor(this, R.color.main_color_9C9BB0));
        countDownTimer = new CountDownTimer(60 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                LoginPhoneActivity.this.updateCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LoginPhoneActivity.this.resetCodeButton();
            }
        };
        countDownTimer.start();

    }

    private void updateCountDown(Long restTime) {
        // Integer division truncates, so 59 950 ms shows 59s and 999 ms shows 0s. The label
        // therefore reads 0s briefly before onFinish resets it.
        restTime = restTime / 1000;
        getCodeView.setText(restTime + "s");
    }

    /**
     * Called from onFinish. Cancelling here also nulls the field, so the next startCountDown
     * starts from a clean state.
     */
    private void resetCodeButton() {
        cancelCountDown();
        getCodeView.setTextColor(ContextCompat.getColor(this, R.color.color_8166F6));
        getCodeView.setEnabled(true);
        getCodeView.setText("重新获取");
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * 设置状态栏透明
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * Every failure except IsSuperAdminException is counted in statistics under a fixed label,
     * with the message appended when it is not empty. The exception type then chooses the UI: a
     * ban gets an OK/Cancel dialog, a cancelled account gets an OK dialog, and any other error
     * gets a toast of its message.
     */
    @Override
    public void dealWithLoginError(Throwable throwable) {
        if (!(throwable instanceof IsSuperAdminException)) {
            String eventLabel = throwable.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("登录注册页-登录失败");
            if (!TextUtils.isEmpty(eventLabel)) {
                sb.append(eventLabel);
            }
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_LOGIN_FAILED_CLICK, sb.toString());
        }

        if (throwable instanceof BanAccountException) {
            BanAccountException banAccountException = (BanAccountException) throwable;
            String story = "您的账号因" + banAccountException.getMessage() + "被封禁" + "\n解封时间：";
            // indexStart marks where the date will begin, so the span colours only the unban date.
            int indexStart = story.length();
            // getDate is passed to Date(long), so it is read as epoch milliseconds.
            story += new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(banAccountException.getDate()));
            SpannableString spannableString = new SpannableString(story);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)),
                    indexStart, story.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            getDialogManager().showOkCancelDialog("您被封号了", spannableString, "确定", "取消", null);
        } else if (throwable instanceof AccountCancelException) {
            AccountCancelException accountCancelException = (AccountCancelException) throwable;
            String story = "注销时间：";
            story += new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                    .format(new Date(accountCancelException.getCancelDate()));
            // Here indexStart is taken after the date, so the span runs from 0 through the date
            // and leaves the trailing contact text uncoloured.
            int indexStart = story.length();
            story += "\n\n请联系客服（微信：example_service）处理哦～";
            SpannableString spannableString = new SpannableString(story);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.appColor)),
                    0, indexStart, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            getDialogManager().showOkDialog("该账号已注销", spannableString, "我知道了", true, null);
        } else {
            toast(throwable.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The checks run in order and the first one that fails ends the click: no network,
                // then fewer than 11 characters, then the validator.
                if (!NetworkUtils.isNetworkAvailable(LoginPhoneActivity.this)) {
                    checkNetToast();
                    break;
                }
                if (phoneEdit.getText().toString().length() < 11) {
                    toast("手机号格式不对");
                    break;
                }
                if (!phoneValidator.validate(phoneEdit.getText().toString())) {
                    toast(phoneValidator.getErrorMessage());
                    break;
                }
                // 发送验证码到手机
                sendLoginCode();
                break;
            case R.id.btn_next:
                // No length check is made here. The button's enabled state, set by
                // updateNextButton, is the only gate.
                String code = codeEdit.getText().toString();

                getDialogManager().showProgressDialog(this, "正在登录...");
                // Logs in with the phone and code, passing the other three arguments as empty
                // strings. There is no observeOn here, so the callbacks run on whatever thread
                // AuthModel emits on. The subscription is held in mCompositeDisposable rather than
                // bound to the lifecycle.
                AuthModel.get().login(phoneEdit.getText().toString(), "", code, "", "")
                        .subscribe(new SingleObserver<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                getDialogManager().dismissDialog();
                                // Stops the timer before finishing so no tick reaches the label
                                // after the screen closes.
                                cancelCountDown();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                dealWithLoginError(e);
                            }
                        });
                // Logged on every tap right after subscribing, whatever the login result turns out
                // to be.
                StatisticManager.Instance().onEvent(this, StatisticsProtocol.Event.EVENT_LOGIN_PHONE_CLICK, "点击手机号登录", null);

                break;
            case R.id.iv_back:
                exitPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_phone);
        // Needed for onLoginEvent. onDestroy unregisters it after super.onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        initListeners();

        // Puts focus on the phone field and forces the soft keyboard open, so the user can type at
        // once.
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        phoneEdit = null;
        cancelCountDown();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when a LoginEvent is posted, and closes the screen the same way a
     * successful login does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        getDialogManager().dismissDialog();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Hides the keyboard for any touch that falls outside the focused EditText. Raw screen
        // coordinates are compared with the view's position on screen.
        View v = getCurrentFocus();
        boolean isInKeyboard = false;
        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            isInKeyboard = ev.getRawX() >= location[0]
                    && ev.getRawX() <= (location[0] + v.getWidth())
                    && ev.getRawY() >= location[1]
                    && ev.getRawY() <= (location[1] + v.getHeight());

        }

        if (!isInKeyboard) {
            hideIME();
        }
        // The keyboard is hidden, but the touch still goes on to the default handling.
        return super.onTouchEvent(ev);
    }
}
