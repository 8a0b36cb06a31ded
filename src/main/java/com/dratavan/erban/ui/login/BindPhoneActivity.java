/*
 * First step of phone binding: the user types a phone number, and Next turns on once it has at
 * least 7 characters. On click, the network and PhoneNumberValidator are checked, then
 * BindCodeActivity is started for a result with requestCode; a RESULT_OK back finishes this
 * screen. Leaving by the system back or the back icon logs the user out and finishes.
 */
package com.dratavan.erban.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.login.logout.LogoutHelper;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private Button nextButton;
    private ImageView backButton;
    /**
     * Passed to BindCodeActivity and matched in onActivityResult.
     */
    private int requestCode = 100;
    private PhoneNumberValidator validator = new PhoneNumberValidator();
    /**
     * Every text change re-checks whether Next may be enabled.
     */
    private TextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    private void updateNextButton() {
        // For example, 6 characters leave Next disabled and 7 enable it; the full validation
        // happens on click.
        if (!TextUtils.isEmpty(phoneInput.getText().toString())
                && phoneInput.getText().toString().length() >= 7) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    private void exitPage() {

        // Leaving without binding logs the user out before closing.
        LogoutHelper.logout2();

        finish();
    }


    private void initViews() {
        phoneInput = findViewById(R.id.et_account);
        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.iv_back);
    }

    private void initListeners() {
        nextButton.setOnClickListener(this);
        // Starts disabled until the text watcher sees enough input.
        nextButton.setEnabled(false);
        phoneInput.addTextChangedListener(phoneTextWatcher);
        backButton.setOnClickListener(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request closes the screen; a cancelled code step leaves the
        // user here to try again.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    checkNetToast();
                    return;
                }

                // The validator supplies its own error message for the toast.
                if (!validator.validate(phoneInput.getText().toString())) {
                    toast(validator.getErrorMessage());
                    return;
                }

                // The number is passed exactly as typed.
                BindCodeActivity.start6(this, phoneInput.getText().toString(), requestCode);
                break;
            case R.id.iv_back:
                exitPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initViews();
        initListeners();
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cleared before the parent's teardown.
        phoneInput = null;
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same rule as the code screen: a touch outside the focused EditText hides the keyboard.
        View view = getCurrentFocus();
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        // 点击位置在当前输入框内时不收起键盘
        boolean touchInInput = view instanceof EditText
                && event.getRawX() >= location[0]
                && event.getRawX() <= location[0] + view.getWidth()
                && event.getRawY() >= location[1]
                && event.getRawY() <= location[1] + view.getHeight();
        if (!touchInInput) {
            hideIME();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent, as needSteepStateBar requests.
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
