/*
 * Builds the settings screen: it shows the account's binding state, version and password labels,
 * and sends each tapped row to its page or action. onCreate fills the screen from the cached login
 * user. Each onResume then requests fresh user and withdraw info, and the two callbacks rewrite
 * the phone and Alipay rows, rerunning initView. Clicks on data-bound rows arrive in one onClick
 * switch. Phone-dependent rows check the cached user first and send unbound users to phone
 * binding. The activity also listens on EventBus for a logout event, so it has to stay registered
 * between onCreate and onDestroy.
 */
package com.dratavan.erban.ui.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.netease.nim.uikit.StatusBarUtil;
import com.pelridor.erban.upgrade.UpgradeChecker;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivitySettingBinding;
import com.dratavan.erban.ui.im.avtivity.BlackListManageActivity;
import com.dratavan.erban.ui.login.BindPhoneActivity;
import com.dratavan.erban.ui.login.ShowBindPhoneActivity;
import com.dratavan.erban.ui.login.logout.LogoutHelper;
import com.dratavan.erban.ui.user.AboutActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.withdraw.BinderAlipayActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.file.FileUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Latest withdraw info from the server. It is null until the first onResume request succeeds,
     * and it is passed as-is to the Alipay binding page.
     */
    private WithdrawInfo withdrawInfo;

    /**
     * Data binding for activity_setting. It is set in onCreate before any helper that touches
     * views runs.
     */
    private ActivitySettingBinding binding;

    /**
     * User info from the most recent refresh in onResume. initView does not read it; initView
     * reads the model's cached login user.
     */
    private UserInfo userInfo;

    /**
     * An empty or null account shows "未绑定" in the highlight color; any other value shows the
     * account text in grey.
     */
    private void setAlipayText(String alipay) {
        binding.tvAlipayAccount.setText(TextUtils.isEmpty(alipay) ? "未绑定" : alipay);
        binding.tvAlipayAccount.setTextColor(TextUtils.isEmpty(alipay) ? Color.parseColor("#7154EE") : ContextCompat.getColor(this, R.color.color_999999));
    }

    /**
     * Same rule as setAlipayText: an empty value shows "未绑定" in the highlight color, otherwise the
     * number in grey.
     */
    private void setPhoneText(String phone) {
        binding.tvPhone.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        binding.tvPhone.setTextColor(TextUtils.isEmpty(phone) ? Color.parseColor("#7154EE") : ContextCompat.getColor(this, R.color.color_999999));
    }

    private void initData() {
        binding.tvVersion.setText("V" + BasicConfig.getLocalVersionName(getApplicationContext()));
    }

    /**
     * Safe to call more than once; onUserInfoLoaded calls it again after each refresh. It returns
     * early, leaving labels untouched, when no login user is cached.
     */
    private void initView() {
        if (XChatApplication.isDebugMode()) {
            binding.rlyLab.setVisibility(View.VISIBLE);
        } else {
            binding.rlyLab.setVisibility(View.GONE);
        }
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        // A bind type of 1 or 2 names the third-party account. Any other value hides the whole
        // row.
        if (userInfo.getBindType() == 1) {
            binding.tvBindType.setText("微信");
            binding.tvBindStatus.setText("已绑定");
        } else if (userInfo.getBindType() == 2) {
            binding.tvBindType.setText("QQ");
            binding.tvBindStatus.setText("已绑定");
        } else {
            binding.rlyThirdBind.setVisibility(View.GONE);
        }
        if (userInfo.isBindPasswd()) {
            binding.tvLoginPwd.setText("重置密码");
        } else {
            binding.tvLoginPwd.setText("设置密码");
        }
        // The pay-password row reads "设置" (set) when no payment password exists and "修改" (change)
        // when one does.
        if (!userInfo.isBindPaymentPwd()) {
            binding.tvPayPwd.setText("设置");
        } else {
            binding.tvPayPwd.setText("修改");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive and unregistered in onDestroy, so onLogoutEvent
        // only fires while the activity exists.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // Makes this activity the click handler for the layout's rows, so taps reach onClick
        // below.
        binding.setClick(this);
        initTitleBar("设置");
        initView();
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; a logout from anywhere in the app closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        // Both requests run on every resume, so the screen reflects changes made on pages opened
        // from here. bindToLifecycle drops the callbacks once the activity reaches the matching
        // teardown event. Errors are only printed, and the previous values stay on screen.
        super.onResume();
        //更新用户信息
        UserModel.get().updateCurrentUserInfo()
                .compose(this.bindToLifecycle())
                .subscribe(userInfo -> onUserInfoLoaded(userInfo), Throwable::printStackTrace);

        WithdrawModel.get().getWithdrawUserInfo(AuthModel.get().getCurrentUid())
                .compose(this.bindToLifecycle())
                .subscribe(withdrawInfo -> onWithdrawInfoLoaded(withdrawInfo), Throwable::printStackTrace);
    }

    /**
     * Removes this user's search-history preference key, then deletes the app's cache folder under
     * external storage at Android/data/<package>/cache. Any exception is printed and the success
     * toast is skipped.
     */
    private void clearCache() {
        try {
            // 清除缓存时同时清空搜索记录
            SharedPreferenceUtils.remove("search_history_" + AuthModel.get().getCurrentUid());
            File file = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            file = new File(new File(file, context.getPackageName()), "cache");
            FileUtils.deleteFile(file);
            toast("清除成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null result leaves the row unchanged. An empty account, or the literal string "null",
     * counts as unbound. Otherwise the account and holder name are combined: account "abc" with
     * name "Li" shows "abc(Li)".
     */
    private void onWithdrawInfoLoaded(WithdrawInfo withdrawInfo) throws Exception {
        this.withdrawInfo = withdrawInfo;
        if (this.withdrawInfo != null) {
            if (TextUtils.isEmpty(this.withdrawInfo.zxcAccount) || this.withdrawInfo.zxcAccount.equals("null")) {
                setAlipayText("");
            } else {
                setAlipayText(this.withdrawInfo.zxcAccount + "(" + this.withdrawInfo.zxcAccountName + ")");
            }
        }
    }

    /**
     * initView rebuilds labels from the cached user. The phone row uses the fresh result and shows
     * the number only when the user is marked as phone-bound.
     */
    private void onUserInfoLoaded(UserInfo userInfo) throws Exception {
        this.userInfo = userInfo;
        initView();
        if (this.userInfo != null && userInfo.isBindPhone()) {
            setPhoneText(userInfo.getPhone());
        } else {
            setPhoneText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                // The activity finishes right away instead of waiting for the LogoutEvent.
                LogoutHelper.logout2();
                finish();
                break;
            case R.id.rly_alipay_binder:
                // Both this row and the pay-password row need a cached user. Without a bound phone
                // they open phone binding instead of their own page.
                if (UserModel.get().getCacheLoginUserInfo() == null) {
                    toast("无当前登录用户信息.");
                    return;
                }
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                    Intent intent = new Intent(getApplicationContext(), BinderAlipayActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the current withdrawInfo, which may still be null if the resume
                    // request has not returned yet.
                    bundle.putSerializable("withdrawInfo", withdrawInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    BindPhoneActivity.start(context);
                }
                break;
            case R.id.rly_binder:
                // The progress dialog is dismissed in both outcomes below. bindUntilEvent(DESTROY)
                // keeps the request alive across pause but drops it when the activity is
                // destroyed.
                getDialogManager().showProgressDialog(this, "正在查询请稍后...");
                AuthModel.get().isBindPhone()
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                getDialogManager().dismissDialog();
                                // Any successful reply opens the bound-phone page; the returned
                                // string is not used.
                                ShowBindPhoneActivity.start(SettingActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                                ToastUtils.show(e.getMessage());
                            }
                        });
                break;
            case R.id.rly_check:
                // The true flag is passed because the user asked for the check explicitly.
                UpgradeChecker.showUpgradeDialogIfNeeded(this, true);
                break;
            case R.id.rly_clear_cache:
                // The cache is cleared only after the user confirms; cancelling does nothing.
                getDialogManager().showOkCancelDialog(
                        "提示",
                        new SpannableString("确定清除缓存？"),
                        "确定", "取消", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onOk() {
                                SettingActivity.this.clearCache();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.rly_contact_us:
                AppNavigator.openContactsPage(this);
                break;
            case R.id.rly_content:
                startActivity(new Intent(getApplicationContext(), FeedbackActivity.class));
                break;
            case R.id.rly_help:
                AppNavigator.openHelp(this);
                break;
            case R.id.rly_lab:
                startActivity(new Intent(getApplicationContext(), LabActivity.class));
                break;
            case R.id.rly_login_pwd:
                // The same password page is opened in mode 1 for the login password and in mode 2
                // for the pay password below.
                ModifyPwdActivity.start(this, 1);
                break;
            case R.id.rly_pay_pwd:
                if (UserModel.get().getCacheLoginUserInfo() == null) {
                    toast("无当前登录用户信息.");
                    return;
                }
                if (UserModel.get().getCacheLoginUserInfo().isBindPhone()) {
                    ModifyPwdActivity.start(this, 2);
                } else {
                    BindPhoneActivity.start(context);
                }
                break;
            case R.id.rly_update:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.tv_black_manager:
                BlackListManageActivity.start(this);
                break;
            case R.id.tv_community_norms:
                CommonWebViewActivity.start(this, UriProvider.getCommnunityNorms());
                break;
            case R.id.tv_notice_setting:
                NoticeSettingActivity.start(context);
                break;
            case R.id.tv_privacy_setting:
                PrivacySettingActivity.start(context);
                break;
            case R.id.rly_permission:
                PermissionGuideActivity.Companion.start(context);
                break;
            default:
                break;

        }

    }

    private void initListeners() {
    }

    public static class MissingPermissionException extends RuntimeException {
        public MissingPermissionException(String msg) {
            super(msg);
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
