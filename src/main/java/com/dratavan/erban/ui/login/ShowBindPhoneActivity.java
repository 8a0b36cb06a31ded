/*
 * Shows the phone number bound to the cached login user and offers a way to change it. If there is
 * no cached user or no phone, the label keeps its layout text. Tapping change opens
 * VerifyPhoneActivity and finishes this screen, so going back from verification skips it.
 * setStatusBar calls the base version first, then makes the status bar transparent and switches it
 * to light mode.
 */
package com.dratavan.erban.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class ShowBindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bind_phone);
        initTitleBar("绑定手机");
        TextView phoneView = (TextView) findViewById(R.id.tv_phone);
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null && TextUtils.isEmpty(userInfo.getPhone()) == false) {
            phoneView.setText(userInfo.getPhone());
        }

        findViewById(R.id.tv_change_phone).setOnClickListener(v -> onChangePhoneClicked(v));
    }

    private void onChangePhoneClicked(View v) {
        // Finishes right after starting verification, so this screen is not left under it in the
        // back stack.
        VerifyPhoneActivity.startForResetPwd(this, false);
        finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShowBindPhoneActivity.class));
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
