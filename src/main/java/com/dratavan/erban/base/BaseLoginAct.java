/*
 * Shared base for login-choice screens: subclasses assign the view fields, and these methods fill
 * them in and toggle them. setProtocol builds the agreement line with two tappable links that open
 * web pages. showLoginTip fetches login settings and, through showTvDesc and showThirdPartLogin,
 * decides which login entries are visible. qqLogin and wxLogin run a login behind a progress
 * dialog; on success they finish with RESULT_OK, and on failure they pass the error to the
 * subclass's dealWithLoginError. Every link handler checks the shared canClick flag first, so
 * clearing it disables all links at once.
 */
package com.dratavan.erban.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.ColorClickableSpan;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.LoginTipsInfo;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

/**
 * 选择登录方式基类
 */
public abstract class BaseLoginAct extends BaseActivity {

    /**
     * Subclasses assign these views, and each one may stay null: every method that touches one
     * checks it for null first, so a layout may leave any of them out.
     */
    protected CheckBox tvProtocol;
    protected ImageView wxLogin;
    protected ImageView qqLogin;
    protected TextView tvDesc;
    protected TextView tvLoginTip;
    protected TextView tvLoginQuickPass;

    /**
     * Shared gate read by all three link handlers (privacy, user agreement, login help); when it
     * is false, taps do nothing even though the text still looks like links.
     */
    protected boolean canClick = true;

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * QQ登录
     */
    protected void qqLogin() {
        // The progress dialog is shown before subscribing and is dismissed in both onSuccess and
        // onError, so either outcome closes it.
        getDialogManager().showProgressDialog(this, "请稍后");
        AuthModel.get().qqLogin("", "").subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription with the activity's composite lets it be disposed
                // together with the others held there.
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String data) {
                getDialogManager().dismissDialog();
                // RESULT_OK tells the activity that started this screen that the login succeeded,
                // just before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                getDialogManager().dismissDialog();
                // Error handling is left to the concrete screen.
                dealWithLoginError(e);
            }
        });
        // The click event is recorded right after subscribing, whatever the login outcome turns
        // out to be.
        StatisticManager.Instance().onEvent(BaseLoginAct.this, StatisticsProtocol.Event.EVENT_LOGIN_QQ_CLICK, "点击qq登录", null);
    }

    /**
     * 设置协议内容
     */
    protected void setProtocol() {
        if (tvProtocol == null) {
            return;
        }
        String privacyAgreement = context.getString(R.string.tip_privacy_agreement);//隐私协议
        String userAgreement = context.getString(R.string.tip_user_agreement);//用户协议
        // The template takes the privacy name as its first argument and the user name as its
        // second. The spans below find each name by searching, so each name must appear in the
        // formatted text for the offsets to be valid.
        String detail = context.getString(R.string.text_login_protocol, privacyAgreement, userAgreement);
        SpannableString ss = new SpannableString(detail);

        // indexOf finds only the first occurrence. Example: with detail "Agree to Privacy and
        // Terms" and privacyAgreement "Privacy", start is 9 and end is 16, so the spans cover
        // exactly that word.
        int start = detail.indexOf(privacyAgreement);
        int end = start + privacyAgreement.length();
        // The same range gets two spans: a color span that paints the text and a clickable span
        // that makes it tappable.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_8166F6)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ColorClickableSpan(ContextCompat.getColor(context, R.color.color_8166F6)) {
            @Override
            public void onClick(@NonNull View widget) {
                if (!canClick) {
                    return;
                }
                // Clearing the tapped view's highlight keeps a colored block from showing behind
                // the link after the tap.
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
                CommonWebViewActivity.start(BaseLoginAct.this.context, UriProvider.getPrivacyAgreement());//隐私协议地址
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // start and end are reused here for the user-agreement name.
        start = detail.indexOf(userAgreement);
        end = start + userAgreement.length();
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_8166F6)), start, start + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ColorClickableSpan(ContextCompat.getColor(context, R.color.color_8166F6)) {
            @Override
            public void onClick(@NonNull View widget) {
                if (!canClick) {
                    return;
                }
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }
                CommonWebViewActivity.start(BaseLoginAct.this.context, UriProvider.getUserProtocolUrl());//用户协议地址
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(ss);
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches to the ClickableSpans; without it, taps would never
        // reach onClick.
        tvProtocol.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * 登录失败处理
     */
    public abstract void dealWithLoginError(Throwable e);

    /**
     * 加载登录文案信息
     */
    @SuppressLint("CheckResult")
    protected void showLoginTip() {
        // The request is tied to the activity lifecycle. On failure the BiConsumer receives a
        // non-null throwable, which selects the else branch.
        MarketVerifyModel.get().loadLoginTip().compose(bindToLifecycle()).subscribe(new BiConsumer<LoginTipsInfo, Throwable>() {
            @Override
            public void accept(LoginTipsInfo loginTipsInfo, Throwable throwable) throws Exception {
                if (throwable == null) {
                    showTvDesc(loginTipsInfo.getTips());
                    // The tip line shows only when WeChat or QQ login is offered; one-click login
                    // on its own does not show it.
                    showTvLoginTip(loginTipsInfo.isShowWechat() || loginTipsInfo.isShowQq());
                    showThirdPartLogin(
                            loginTipsInfo.isShowWechat(),
                            loginTipsInfo.isShowQq(),
                            loginTipsInfo.isShowOneClick()
                    );
                } else {
                    // On failure the tip and every third-party entry are hidden, while tvDesc
                    // keeps its current text.
                    showTvLoginTip(false);
                    showThirdPartLogin(false, false, false);
                }
            }
        });
    }

    /**
     * 展示第三方登录信息
     */
    protected void showThirdPartLogin(boolean isShowWechat, boolean isShowQq, boolean isShowOneClick) {
        showwxLogin(isShowWechat);
        showqqLogin(isShowQq);
        showOneClickLogin(isShowOneClick);
    }

    private void showTvLoginTip(boolean isShow) {
        if (tvLoginTip != null) {
            tvLoginTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showOneClickLogin(boolean isShow) {
        if (tvLoginQuickPass != null) {
            tvLoginQuickPass.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showwxLogin(boolean isShow) {
        if (wxLogin != null) {
            wxLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showqqLogin(boolean isShow) {
        if (qqLogin != null) {
            qqLogin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showTvDesc(String desc) {
        // A null view or empty text leaves the current content untouched.
        if (tvDesc == null || TextUtils.isEmpty(desc)) {
            return;
        }
        String text;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(desc);
        text = "如何登录";

        // Only the first occurrence is linked. Example: for "点击如何登录查看", pos is 2 and the span
        // covers offsets 2 to 6.
        int pos = desc.indexOf(text);
        if (pos > -1) {
            stringBuilder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FE4C62)),
                    pos,
                    pos + text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            stringBuilder.setSpan(new ColorClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (!canClick) {
                        return;
                    }
                    // The link opens the login help page, whose address is built from the shared
                    // web base URL.
                    CommonWebViewActivity.start(BaseLoginAct.this, UriProvider.JAVA_WEB_URL + "/modules/rule/login_tips.html");
                }
            }, pos, pos + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvDesc.setText(stringBuilder);
        tvDesc.setHighlightColor(Color.TRANSPARENT);
        tvDesc.setMovementMethod(new LinkMovementMethod());
    }

    /**
     * 微信登录
     */
    protected void wxLogin() {
        // Same flow as qqLogin, with the WeChat login call and its own click event.
        getDialogManager().showProgressDialog(this, "请稍后");
        AuthModel.get().wxLogin("", "").subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String data) {
                getDialogManager().dismissDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                getDialogManager().dismissDialog();
                dealWithLoginError(e);
            }
        });
        StatisticManager.Instance().onEvent(BaseLoginAct.this, StatisticsProtocol.Event.EVENT_LOGIN_WX_CLICK, "点击微信登录",null);
    }
}
