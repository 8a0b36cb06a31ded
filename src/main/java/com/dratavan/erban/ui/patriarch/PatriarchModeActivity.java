/*
 * Shows the teenager-mode entry screen, with an underlined link that opens a web page and a button
 * that opens PatriarchPwdActivity to turn the mode on or off. onResume recomputes the button label
 * from the cached login user, so a change made on the password screen shows as soon as the user
 * returns.
 */
package com.dratavan.erban.ui.patriarch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPatriarchModeBinding;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.activity_patriarch_mode)
public class PatriarchModeActivity extends BaseBindingActivity<ActivityPatriarchModeBinding> {


    /**
     * Plain explicit intent with no extras; both screens read their state from the cached login
     * user.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PatriarchModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initTitleBar("青少年模式");
        mBinding.textView.setOnClickListener(this::openActiveModelPage);
        mBinding.superTextView.setOnClickListener(this::openPasswordPage);
        // setFlags replaces every paint flag, which also clears anti-aliasing, so the next line
        // turns anti-aliasing back on.
        mBinding.textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.textView.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not in init, so the label follows a toggle done on the password
        // screen; a null user gets the 'turn on' label.
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo != null && cacheLoginUserInfo.isParentMode()) {
            mBinding.superTextView.setText("关闭青少年模式");
        } else {
            mBinding.superTextView.setText("开启青少年模式");
        }

    }

    private void openActiveModelPage(View v) {
        // Loads a page on the IM server base URL with a fixed query code.
        CommonWebViewActivity.start(this, UriProvider.IM_SERVER_URL + "/accompany/activity/activemodel/index.html?code=jingwangxingdong");
    }

    private void openPasswordPage(View view) {
        startActivity(new Intent(this, PatriarchPwdActivity.class));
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
