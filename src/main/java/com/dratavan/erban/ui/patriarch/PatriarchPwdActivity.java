/*
 * Runs the 4-digit password flow that turns teenager mode on or off for the cached login user.
 * When the mode is off, the user enters a password, taps the button, enters it again and taps
 * again; onNextClicked compares the two entries and then submitPassword sends the password. When
 * the mode is already on, the button is hidden and the text watcher submits as soon as 4
 * characters are typed. A successful reply flips the local flags, posts PmModeChangeEvent, leaves
 * the current room and closes the screen.
 */
package com.dratavan.erban.ui.patriarch;

import static com.dratavan.xchat_android_library.utils.crypto.DesCipher.DESAndBase64;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPatriarchPwdBinding;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import org.greenrobot.eventbus.EventBus;

@ViewLayout(R.layout.activity_patriarch_pwd)
public class PatriarchPwdActivity extends BaseBindingActivity<ActivityPatriarchPwdBinding> {
    /**
     * Holds the first entry, saved while the button reads '下一步' and compared with the second entry
     * afterwards.
     */
    private String pwdOne;

    @Override
    protected void init() {
        initTitleBar("");
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // The current mode cannot be read without a cached user, so the screen closes at once.
        if (cacheLoginUserInfo == null) {
            toast("用户信息为空，请重新登录");
            finish();
            return;
        }

        mBinding.tvClosePmTips.setVisibility(View.GONE);

        // With the mode on, turning it off takes a single entry, so the heading, tip and button
        // are hidden and the input box is centred.
        if (cacheLoginUserInfo.isParentMode()) {
            mBinding.tvClosePmTips.setVisibility(View.VISIBLE);
            mBinding.text.setVisibility(View.GONE);
            mBinding.tvTip.setVisibility(View.GONE);
            mBinding.tvCommit.setVisibility(View.GONE);
            centerInputView();
        }

        mBinding.tvCommit.setOnClickListener(this::onNextClicked);
        // The button starts disabled until exactly 4 characters are in the box.
        setConfirmEnabled(false);

        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //如果是关闭青少年模式，则输入4位密码后提交
                if (charSequence.length() == 4) {
                    // A hidden button marks the turn-off flow, where the fourth typed digit sends
                    // the request with no tap.
                    if (mBinding.tvCommit.getVisibility() == View.GONE) {
                        submitPassword();
                    } else {
                        setConfirmEnabled(true);
                    }
                } else {
                    // Any length other than 4 disables the button again.
                    setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //输入密码框剧中
    private void centerInputView() {
        //更新margin
        ViewGroup.LayoutParams layoutParams = mBinding.etPwd.getLayoutParams();
        // Only LinearLayout params carry a gravity field; under any other parent the box stays
        // where the layout puts it.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayoutParams.leftMargin = 0;
            linearLayoutParams.rightMargin = 0;
            mBinding.etPwd.setLayoutParams(linearLayoutParams);
        }
    }

    //设置下一步,二次确认按钮是否可用
    private void setConfirmEnabled(boolean b) {
        // Only setClickable actually blocks taps; the background just shows the state, and the
        // text stays white in both cases.
        mBinding.tvCommit.setClickable(b);
        if (b) {
            mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.bg_common_confirm_normal_22r));
        } else {
            mBinding.tvCommit.setBackground(getResources().getDrawable(R.drawable.bg_common_unuseful_22r));
        }
        mBinding.tvCommit.setTextColor(getResources().getColor(R.color.white));
    }

    @SuppressLint("CheckResult")
    private void submitPassword() {
        if (UserModel.get().getCacheLoginUserInfo() == null) {
            toast("获取登录用户信息失败,请尝试重新登录");
            return;
        }
        // The mode is read before the request so the result handler knows which way it toggled;
        // the second argument sends 0 when the mode is on and 1 when it is off.
        boolean parentMode = UserModel.get().getCacheLoginUserInfo().isParentMode();
        // The typed text is passed through DESAndBase64 before it is sent; the error handler is
        // empty, so nothing changes on screen when the request fails.
        UserModel.get().openOrClosePatriarchMode(DESAndBase64(mBinding.etPwd.getText().toString()), UserModel.get().getCacheLoginUserInfo().isParentMode() ? 0 : 1)
                .subscribe(s -> onPasswordResult(parentMode, s), e -> { });
    }


    //处理提交结果
    private void onPasswordResult(boolean wasParentMode, String s) throws Exception {
        //Demo保存存储模式标志
        toast(wasParentMode ? "青少年模式已关闭" : "青少年模式已开启");
        // Local state is flipped from the flag read before the request; the reply string s is not
        // read.
        DemoCache.savePmMode(!wasParentMode);
        EventBus.getDefault().post(new PmModeChangeEvent(!wasParentMode));
        //更新本地用户信息
        UserModel.get().getCacheLoginUserInfo().setParentMode(!wasParentMode);
        // After any successful toggle, a parent password exists on the account.
        UserModel.get().getCacheLoginUserInfo().setHasSetParentPwd(true);

        //退出房间
        AvRoomModel.get().exitRoom(new com.dratavan.xchat_android_library.common.base.callback.CallBack<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {}

            @Override
            public void onFail(int code, String error) {}
        });

        finish();
    }

    private void onNextClicked(View view) {
        // The button label also marks the step: '下一步' means the first entry, and any other label
        // means the confirmation.
        boolean isNeedConfirm = "下一步".equals(mBinding.tvCommit.getText().toString());
        if (isNeedConfirm) {
            //下一步
            pwdOne = mBinding.etPwd.getText().toString();
            // Clearing the box fires onTextChanged with length 0, which disables the button until
            // 4 more characters are typed.
            mBinding.etPwd.setText("");
            mBinding.text.setText("再次输入密码");
            mBinding.tvTip.setText("我们将不提供找回密码服务 请您牢记已设置的密码");
            mBinding.tvCommit.setText("完成");
        } else {
            //二次确认
            if (pwdOne != null && !pwdOne.equals(mBinding.etPwd.getText().toString())) {
                toast("两次密码不一致");
            } else {
                submitPassword();
            }
        }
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
