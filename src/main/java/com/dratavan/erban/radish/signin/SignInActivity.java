/*
 * Drives a daily sign-in screen: it shows a streak reward grid, a cumulative reward panel, a
 * rolling prize-pool number, a draw notice marquee and a reminder switch. The activity only asks
 * the bound presenter for data, and the results come back through the view callbacks
 * (showSignDetail, showSignGold, showSignDraw and the others), which redraw the widgets.
 * signDetail holds the latest detail snapshot and is read by the click handlers. goldPoolValue
 * holds the pool figure on screen, and firstLoad decides whether a pool change is set silently or
 * animated. Make-up sign-ins run as a separate RxJava chain: an optional share, then the make-up
 * request, then a refresh.
 */
package com.dratavan.erban.radish.signin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogActions;
import com.dratavan.erban.radish.helper.PrizeAnimUiHelper;
import com.dratavan.erban.radish.signin.adpter.RewardListAdapter;
import com.dratavan.erban.radish.signin.adpter.RewardTotalNoticeAdapter;
import com.dratavan.erban.radish.signin.supplement.SupplementSignDialog;
import com.dratavan.erban.radish.signin.presenter.SignInPresenter;
import com.dratavan.erban.radish.signin.view.DrawNoticeMarqueeAdapter;
import com.dratavan.erban.radish.signin.view.RuleDialog;
import com.dratavan.erban.radish.signin.view.SignInView;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.erban.utils.CertificationDialogHelper;
import com.dratavan.erban.utils.NumberFormatter;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReceiveTotalRewardInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.ReplenishSignInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RewardNoticeInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.RsPlatformType;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDetailInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignDrawInfo;
import com.dratavan.xchat_android_core.radish.signin.bean.SignInfo;
import com.dratavan.xchat_android_core.radish.task.bean.PrizeAnim;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RadishNotEnoughException;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 签到页面
 */
@BindPresenter(SignInPresenter.class)
public class SignInActivity extends BaseMvpActivity<SignInView, SignInPresenter>
        implements SignInView, IOSSwitchView.OnSwitchStateChangeListener, ShareDialog.OnShareListener,
        RewardTotalNoticeAdapter.OnReceiveClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.switch_sign_in_notice)
    TutuSwitchView switchSignInNotice; // 提醒开关
    @BindView(R.id.layout_total_reward)
    View mRewardTotal; // 本轮累计奖励列表
    @BindView(R.id.rv_reward_list)
    RecyclerView rvRewardList; // 连续签到奖励列表
    @BindView(R.id.view_bg_content)
    View viewBgContent;
    @BindView(R.id.view_content_line)
    View viewContentLine;
    @BindView(R.id.bmv_sign_in)
    BetterMarqueeView bmvSignIn;    // 簽到頁抽奖公告
    @BindView(R.id.iv_horn)
    ImageView ivHorn;
    @BindView(R.id.tv_award_info)
    TextView tvAwardInfo;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.cl_reward_anim_container)
    ConstraintLayout clRewardAnimContainer;
    //抽中嘟寶頁面
    @BindView(R.id.iv_reward_bg)
    ImageView ivRewardBg;
    @BindView(R.id.iv_reward_content)
    ImageView ivRewardContent;
    // 签到图标，按钮根据状态切换图标
    @BindView(R.id.iv_sign_in_logo)
    ImageView ivSignInLogo;
    @BindView(R.id.tv_sign_in_op)
    TextView tvSignInOp;
    @BindView(R.id.tv_pool_tips)
    TextView tvPoolTips;
    @BindView(R.id.rtv_gold_pool)
    RollingTextView rtvGoldPool;
    @BindView(R.id.line_left_short)
    View lineLeftShort;
    @BindView(R.id.line_right_short)
    View lineRightShort;
    @BindView(R.id.scl_top)
    ConstraintLayout sclTop;
    @BindView(R.id.stv_explain)
    SuperTextView stvExplain;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    /**
     * Stays true until the first showSignDetail call that carries data. While it is true,
     * updateGoldPool replaces the pool instead of adding to it and does not animate.
     */
    private boolean firstLoad = true; //根据奖池变化是否动画，第一次加载不动画
    /**
     * Latest detail from the presenter; it may be null before the first response arrives or after
     * a null response. Every click path checks it before use.
     */
    private SignDetailInfo signDetail;
    private RewardListAdapter rewardAdapter;
    private PrizeAnimUiHelper prizeAnimHelper;
    private RewardTotalNoticeAdapter totalNoticeAdapter;
    /**
     * Platform picked in the plain share dialog, kept until showShareImage receives the image to
     * post there.
     */
    private Platform platform; // 分享
    /**
     * Created lazily and reused for every request. showLoadingDialog and dismissLoading are its
     * only users.
     */
    private ConfirmDialog loadingDialog; //公共loading，net request时使用


    /**
     * Client-side copy of the pool figure, so sign and draw results can be applied as deltas
     * without asking for the detail again.
     */
    private long goldPoolValue = 0;//展示的奖池数字

    /**
     * Gives the rolling view "," and the ten digits as its character order, so each changed
     * character scrolls upward through that sequence over 300 ms. The starting value is set with
     * animation off.
     */
    private void initGoldPool() {
        rtvGoldPool.setText(NumberFormatter.format(goldPoolValue), false);
        rtvGoldPool.addCharOrder(",");
        rtvGoldPool.addCharOrder("0123456789");
        rtvGoldPool.setCharStrategy(com.yy.mobile.rollingtextview.strategy.Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
        rtvGoldPool.setAnimationDuration(300L);
    }

    /**
     * 检查补签分享
     * <p>
     * 1表示分享，其他补签
     */
    private void checkReplenishShare(ReplenishSignInfo info, SingleEmitter<RsPlatformType> emitter) throws
            Exception {
        // Type 1 means the make-up costs a share. The Single completes only after a platform is
        // tapped in the dialog, and that tap carries the platform forward. Any other type
        // completes at once with no share and no platform.
        if (info.getType() == 1) {
            ShareDialog signDialog = new ShareDialog(context);
            signDialog.setShareType(4);
            signDialog.setOnShareListener(new ShareDialog.OnShareListener() {
                @Override
                public void onSharePlatformClick(Platform platform) {
                    emitter.onSuccess(new RsPlatformType(true, platform));
                }
            });
            signDialog.show();
        } else {
            emitter.onSuccess(new RsPlatformType(false, null));
        }
    }

    /**
     * Shows the dialog-manager progress dialog before the network steps start. The subscriber in
     * doReplenish dismisses it on both success and error.
     */
    private void showReplenishProgress(RsPlatformType rsPlatformType) throws Exception {
        getDialogManager().showProgressDialog(context, true);
    }

    /**
     * 分享图片
     */
    private SingleSource requestShareImage(String placeHolder) throws Exception {
        // Asks the model for a share image with fixed arguments (1, null, null). The string that
        // comes in is not passed on.
        return getMvpPresenter().getSignInModel().getShareImage(1, null, null);

    }

    /**
     * 补签请求
     */
    private SingleSource requestReplenishSign(int signDay, String placeHolder) throws Exception {
        return getMvpPresenter().getSignInModel().replenishSign(signDay);
    }

    /**
     * 带分享的补签流程
     */
    private SingleSource replenishWithShare(final int signDay, RsPlatformType rsPlatformType) throws Exception {
        // Seeds the chain with an empty string, so with no share needed the make-up request starts
        // right away. When a share is needed, the string that reaches requestReplenishSign is
        // whatever the share step emits.
        Single<String> placeHolder = Single.just("");
        if (rsPlatformType.isConsumeShare()) {
            placeHolder = placeHolder
                    .flatMap((Function<String, SingleSource<String>>) placeHolderResult -> requestShareImage(placeHolderResult))
                    .flatMap(sharePath -> {
                        // An empty image path ends the chain with this message. No share and no
                        // make-up request follow, and doReplenish toasts the message.
                        if (TextUtils.isEmpty(sharePath)) {
                            return Single.error(new Throwable("获取分享图片失败"));
                        } else {
                            return Single.just(sharePath);
                        }
                    })
                    .flatMap(sharePath -> ShareModel.get().shareImageForSignIn(rsPlatformType.getPlatform(), sharePath));
        }
        // Runs last in both paths, so the make-up request is sent only after a required share has
        // succeeded.
        return placeHolder.flatMap(platformResult -> requestReplenishSign(signDay, platformResult));
    }

    /**
     * 请求补签
     */
    private void doReplenish(ReplenishSignInfo replenishSignInfo, final int signDay) {
        // Order matters here. The share choice happens first, then the main thread shows progress,
        // then the network chain runs. An error at any step skips the rest and lands in
        // acceptThrowable with a null result.
        Single.<RsPlatformType>create(emitter -> checkReplenishShare(replenishSignInfo, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(rsPlatformType -> showReplenishProgress(rsPlatformType))
                .<SignInfo>flatMap(rsPlatformType -> replenishWithShare(signDay, rsPlatformType))
                .subscribe(new DontWarnObserver<SignInfo>() {
                    @Override
                    public void acceptThrowable(SignInfo signInfo, Throwable throwable) {
                        super.acceptThrowable(signInfo, throwable);
                        getDialogManager().dismissDialog();
                        // A non-null result means the make-up succeeded. The page reloads with
                        // isSign=true and then a dialog names the prize.
                        if (signInfo != null) {
                            refreshSignData(true);
                            SupplementSignDialog.showSupplementSignSuccess(context, getDialogManager(), signInfo.getPrizeName());
                        } else {
                            // A shortage of the paid currency gets its own dialog. Every other
                            // failure, including the empty-image error above, shows the
                            // throwable's message.
                            if (throwable instanceof RadishNotEnoughException) {
                                DialogActions.showRadishNotEnough(context, getDialogManager());
                            } else {
                                toast(throwable.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 点击补签卡片
     */
    private void onRewardItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Looks up the card by adapter position. A null item ends the click with no request.
        final RewardNoticeInfo noticeInfo = rewardAdapter.getItem(position);
        if (noticeInfo == null) {
            return;
        }

        // The remaining-chance check runs only when a detail is loaded. With signDetail still null
        // the request for make-up info goes ahead anyway.
        if (signDetail != null && !signDetail.isCanReplenishSign()) {
            toast("本轮已用完补签机会");
            return;
        }
        getMvpPresenter().getSignInModel().getReplenishSignInfo(noticeInfo.getSignDays())
                .compose(RxHelper.bindActivity(SignInActivity.this))
                .subscribe(new BeanObserver<ReplenishSignInfo>() {
                    @Override
                    public void onSuccess(ReplenishSignInfo replenishSignInfo) {
                        // The day passed here is the card's sign day. It travels on through the
                        // signDay parameter into doReplenish.
                        showReplenishConfirm(replenishSignInfo, noticeInfo.getSignDays());
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 刷新页面数据
     */
    private void refreshSignData(boolean isSign) {
        // Three separate presenter loads. Each answers through its own show or error callback, so
        // they may finish in any order.
        getMvpPresenter().loadSignDetail(isSign);
        getMvpPresenter().loadRewardTotalNotice();
        getMvpPresenter().loadRewardTodayNotice();
    }

    /**
     * 已经领取奖金
     */
    private void showDrawGoldResult(long goldNum) {
        // The first six characters, the fixed prefix before the number, get one color, and the
        // number plus the currency word get another. For a gain of 120 the text is "本次瓜分获得120钻石",
        // so 0–6 gets the first span and 6–11 the second. The button is then disabled.
        tvSignInOp.setBackgroundResource(R.drawable.bg_draw_gold);
        String word = "本次瓜分获得" + goldNum + "钻石";
        SpannableString spannableString = new SpannableString(word);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#9B40FC"));
        spannableString.setSpan(colorSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF3B6E"));
        spannableString.setSpan(colorSpan2, 6, word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvSignInOp.setText(spannableString);
        tvSignInOp.setEnabled(false);
    }

    /**
     * 更新奖池
     */
    private void updateGoldPool(long goldNum) {
        // Example: the first detail brings 1000, which is stored and shown without animation.
        // Later a sign adds 50 and shows 1050 with rolling. A draw of 200 passes −200 and shows
        // 850.
        if (firstLoad) {
            goldPoolValue = goldNum;
        } else {
            goldPoolValue += goldNum;
        }
        rtvGoldPool.setText(NumberFormatter.format(goldPoolValue), !firstLoad);
    }

    /**
     * 更新签到和领橙宝按钮状态
     */
    private void updateSignButton(SignDetailInfo signInfo) {
        // Four states are checked in this order. A value of 2 means the gold share was already
        // taken: the button is disabled and shows the amount. A value of 1 means a draw is open:
        // the button is enabled. Otherwise a signed-in day gives a disabled "signed" state and an
        // unsigned day gives an enabled sign button. The draw value wins over isSign.
        if (signInfo.getIsDrawGold() == 2) {
            //已经领取橙宝
            tvSignInOp.setBackgroundResource(R.drawable.bg_draw_gold);
            String word = "本次瓜分获得" + signInfo.getDrawGoldNum() + "钻石";
            tvSignInOp.setText(word);
            tvSignInOp.setTextSize(15);
            tvSignInOp.setEnabled(false);
            // Replaces the plain text set just above with the two-color version and sets the same
            // background and disabled state.
            showDrawGoldResult(signInfo.getDrawGoldNum());
        } else {
            if (signInfo.getIsDrawGold() == 1) { // 试试运气
                tvSignInOp.setBackgroundResource(R.drawable.icon_sign_draw_gold);
                tvSignInOp.setText(getString(R.string.label_draw_gold));
                tvSignInOp.setTextSize(18);
                tvSignInOp.setEnabled(true);
            } else if (signInfo.isSign()) { // 已签到
                tvSignInOp.setBackgroundResource(R.drawable.icon_sign_in_ed_status);
                tvSignInOp.setText(getString(R.string.status_today_has_sign_in));
                tvSignInOp.setTextSize(18);
                tvSignInOp.setEnabled(false);
            } else {
                // This branch leaves the text size as the earlier branches last set it.
                tvSignInOp.setBackgroundResource(R.drawable.icon_sign_in_un_status);
                tvSignInOp.setText(getString(R.string.status_point_me_to_sign_in));
                tvSignInOp.setEnabled(true);
            }
        }
    }

    /**
     * 设置switch
     *
     * @param show true:on,false:off
     */
    private void setRemindSwitch(boolean show) {
        switchSignInNotice.setOn(show);
    }

    /**
     * 更新累计签到天数
     */
    private void updateSignDayText(int day, String draw_gold_date) {
        // At 28 days the sentence ends with the qualification wording. The seven-character fixed
        // prefix gets one color and everything after index 7 gets a highlight color.
        if (day == 28) {
            String tmp = day + "天,";
            String allDay = "本轮累计已签到" + tmp + "获得瓜分资格!";
            SpannableString spannableString = new SpannableString(allDay);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#979797"));
            spannableString.setSpan(colorSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FE3E53"));
            spannableString.setSpan(colorSpan2, 7, allDay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvSignDay.setText(spannableString);
        } else {
            // A draw date counts only when it is non-empty and not the literal text "null".
            // Example: day 12 with a date of length L gives 0–7 plain, 7–9 highlighted ("12"),
            // 9–11 plain ("天 "), 11–11+L highlighted, and the last two characters ("瓜分") plain.
            if (draw_gold_date != null && !TextUtils.isEmpty(draw_gold_date) && !draw_gold_date.equals("null")) {
                String tmp = String.valueOf(day);
                String allDay = "本轮累计已签到" + tmp + "天 " + draw_gold_date + "瓜分";
                SpannableString spannableString = new SpannableString(allDay);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#979797"));
                spannableString.setSpan(colorSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FE3E53"));
                spannableString.setSpan(colorSpan2, 7, 7 + tmp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#979797"));
                spannableString.setSpan(colorSpan3, 7 + tmp.length(), 7 + tmp.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#FE3E53"));
                spannableString.setSpan(colorSpan4, 7 + tmp.length() + 2, 7 + tmp.length() + 2 + draw_gold_date.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(Color.parseColor("#979797"));
                spannableString.setSpan(colorSpan5, 7 + tmp.length() + 2 + draw_gold_date.length(), 7 + tmp.length() + 2 + draw_gold_date.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSignDay.setText(spannableString);
            } else {
                // With no usable date, day 5 gives "本轮累计已签到5天": 0–7 plain, 7–8 highlighted, 8–9
                // plain.
                String tmp = String.valueOf(day);
                String allDay = "本轮累计已签到" + tmp + "天";
                SpannableString spannableString = new SpannableString(allDay);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#979797"));
                spannableString.setSpan(colorSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#FE3E53"));
                spannableString.setSpan(colorSpan2, 7, 7 + tmp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#979797"));
                spannableString.setSpan(colorSpan3, 7 + tmp.length(), 7 + tmp.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSignDay.setText(spannableString);
            }
        }
    }

    /**
     * 签到获得
     */
    private void showAwardInfo(String awardInfo) {
        // Null-checked because this can run from a presenter callback.
        if (tvAwardInfo != null) {
            tvAwardInfo.setText("今日获得" + awardInfo);
        }
    }

    /**
     * 显示公共loading
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(this);
        }
        // Set to non-cancelable on every show, so the user cannot close it while a request is
        // still running. Only dismissLoading closes it.
        loadingDialog.setDialogCancelable(false);
        loadingDialog.showLoading(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * 直接设置奖池值
     */
    private void setGoldPoolDirect(long goldNum) {
        // Sets an absolute value without animation. Used when a detail reload asks for the pool to
        // be resynced.
        goldPoolValue = goldNum;
        rtvGoldPool.setText(NumberFormatter.format(goldPoolValue), false);
    }

    /**
     * 关闭网络请求的loading
     */
    private void dismissLoading() {
        // Closes the dialog only if it is showing, so error callbacks can call this even when no
        // loading dialog was opened.
        if (loadingDialog != null && loadingDialog.isLoadingShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * 补签确认后发起补签
     */
    public void replenish(ReplenishSignInfo replenishSignInfo, int signDay) {
        doReplenish(replenishSignInfo, signDay);
    }

    /**
     * 展示补签信息dialog
     */
    private void showReplenishConfirm(ReplenishSignInfo replenishSignInfo, int signDay) {
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        String operation;

        // Type 1 asks the user to share. Any other type shows the price in the paid currency. The
        // button label changes to match.
        if (replenishSignInfo.getType() == 1) {
            spanTextBuilder
                    .append("分享好友", new ForegroundColorSpan(getResources().getColor(R.color.appColor)))
                    .append(" 即可获得补签机会\n").append("分享后返回蓝鲸派对才有效哦~",
                    new ForegroundColorSpan(getResources().getColor(R.color.color_999999)));
            operation = "分享好友";
        } else {
            spanTextBuilder
                    .append("本次补签需要消耗 ")
                    .append(replenishSignInfo.getPrice() + "萝卜", new ForegroundColorSpan(getResources().getColor(R.color.appColor)));
            operation = "确定";
        }

        // The confirm listener gets this activity, the make-up info and the card's sign day.
        getDialogManager().showOkCancelDialog("补签", spanTextBuilder.build(), operation, true, new ReplenishConfirmListener(this, replenishSignInfo, signDay));
    }

    @SuppressLint("CheckResult")
    private void loadDrawNotice() {
        getMvpPresenter().loadDrawNotice();
    }

    @Override
    public void onSignDetailError(String msg) {
        toast(msg);
    }

    @Override
    public void onReceiveRewardError(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public void showSignDetail(SignDetailInfo data, boolean needUpdateGoldPool) {
        // Stored before the null check, so a null detail clears the snapshot that the click
        // handlers read.
        signDetail = data;
        if (signDetail != null) {

            setRemindSwitch(signDetail.getSignRemind());

            // The first load sets the pool silently. After that the pool is overwritten only when
            // the caller asks for it, so local deltas from sign and draw stay on screen otherwise.
            if (firstLoad) {
                updateGoldPool(signDetail.getShowGoldNum());
            } else if (needUpdateGoldPool) {
                setGoldPoolDirect(signDetail.getShowGoldNum());
            }
            firstLoad = false;

            updateSignButton(signDetail);
            if (signDetail.isSign()) {
                showAwardInfo(signDetail.getShowText());
            }
            updateSignDayText(signDetail.getTotalDay(), signDetail.getDrawGoldDate());
            // Both this method and showRewardTotalNotice push the detail into the total-reward
            // adapter, so it gets the detail whichever response arrives first.
            if (totalNoticeAdapter != null) {
                totalNoticeAdapter.setSignDetail(signDetail);
            }
            if (rewardAdapter != null) {
                // The grid gets today's status and whether make-up is still allowed, and uses them
                // to render the cards.
                rewardAdapter.setSignStatus(signDetail.isSign(), signDetail.getTodaySignDay());
                rewardAdapter.setCanReplenishSign(signDetail.isCanReplenishSign());
            }
        }
    }

    @Override
    public void showRewardTotalNotice(List<RewardNoticeInfo> noticeInfoList) {
        // The adapter is built on the first list and wraps the included mRewardTotal layout. This
        // activity listens for its receive taps.
        if (totalNoticeAdapter == null) {
            totalNoticeAdapter = new RewardTotalNoticeAdapter(mRewardTotal);
            totalNoticeAdapter.setOnReceiveClickListener(this);
        }
        totalNoticeAdapter.setData(noticeInfoList);
        if (signDetail != null) {
            totalNoticeAdapter.setSignDetail(signDetail);
        }
    }

    @Override
    public void showDrawNotice(List<DrawNoticeInfo> noticeInfoList) {
        // The horn icon hides when the list is null or empty. A new marquee adapter is built and
        // the marquee restarts on every call.
        ivHorn.setVisibility(CollectionUtils.isEmpty(noticeInfoList)?View.GONE:View.VISIBLE);
        DrawNoticeMarqueeAdapter adapter = new DrawNoticeMarqueeAdapter(context, noticeInfoList);
        bmvSignIn.setAdapter(adapter);
        bmvSignIn.startMarquee();
    }

    /**
     * Load failures for this panel are ignored, and the panel keeps its previous content.
     */
    @Override
    public void onRewardTotalNoticeError(String msg) {

    }

    @Override
    public void onSignRemindError(String msg) {
        // Re-enables the switch that onStateSwitched disabled, so the user can try again.
        switchSignInNotice.setEnabled(true);
        toast(msg);
    }

    @Override
    public void onSignError(String msg) {
        //签到失败限制连点避免多个错误提示弹出
        long nowTime = SystemClock.uptimeMillis();
        // Drops a toast that comes within 2000 ms of the last one shown. Only shown toasts move
        // lastToastTime. Example: errors at 10000, 11500 and 12100 ms uptime show the first and
        // the third.
        if ((nowTime - lastToastTime) < 2000) {
            return;
        }
        lastToastTime = nowTime;
        ToastUtils.show(msg);
    }

    @Override
    public void onSignRemindSwitched() {
        // Re-enables the switch once the server confirms the change.
        switchSignInNotice.setEnabled(true);
    }

    private long lastToastTime = 0;
    /**
     * Id of the cumulative reward being claimed, set just before the claim request.
     */
    private long totalRewardId = -1;

    @Override
    public void showSignGold(long goldNum) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_SUCCESS,
                "签到成功-发现页");
        // A positive amount is added to the local pool with animation, unless firstLoad is still
        // true, in which case it replaces the pool. The detail is then reloaded to update the
        // button and texts.
        if (goldNum > 0) {
            updateGoldPool((int) goldNum);
            toast("签到成功，奖金池已增加" + goldNum + "钻石");
        }
        getMvpPresenter().loadSignDetail();
    }

    @Override
    public void onReceiveClick(long rewardId) {
        // The loading dialog stays up until showReceiveTotalReward or onReceiveRewardError closes
        // it.
        showLoadingDialog();
        this.totalRewardId = rewardId;
        getMvpPresenter().receiveTotalReward(totalRewardId);
    }

    @Override
    public void showSignDraw(SignDrawInfo signDrawInfo) {
        dismissLoading();
        // A draw takes its amount out of the pool, so the delta passed is negative.
        updateGoldPool(0 - signDrawInfo.getGoldNum());
        // Prize type 4 is used for the draw result and type 3 for cumulative rewards. The helper
        // decides how each type is shown.
        prizeAnimHelper.setPrizeType(4);
        prizeAnimHelper.show(PrizeAnim.formatDrawGold(signDrawInfo));
        getMvpPresenter().loadSignDetail();
    }

    @Override
    public void showRewardTodayNotice(List<RewardNoticeInfo> noticeInfoList) {
        // Null-checked, although onCreate creates the adapter before the first load is asked for.
        if (rewardAdapter != null) {
            rewardAdapter.setNewData(noticeInfoList);
        }
    }

    /**
     * Failures here and for the draw notice below are ignored, and the views keep their previous
     * data.
     */
    @Override
    public void onRewardTodayNoticeError(String msg) {

    }

    @Override
    public void onDrawNoticeError(String msg) {

    }

    @Override
    public void onSignDrawError(String error) {
        dismissLoading();
        toast(error);
    }

    @Override
    public void onBackPressed() {

        // The first back press closes a visible prize overlay. The activity finishes only when no
        // overlay is up.
        if (prizeAnimHelper.hideIfVisible()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must come before any use of the annotated view fields.
        ButterKnife.bind(this);
        initTitleBar("签到");

        prizeAnimHelper = new PrizeAnimUiHelper();
        // The helper must be ready before any prize result arrives, because showSignDraw and
        // showReceiveTotalReward call it without a null check.
        prizeAnimHelper.init(this, findViewById(R.id.cl_reward_anim_container), 2, getDialogManager());

        loadDrawNotice();

        initGoldPool();

        rewardAdapter = new RewardListAdapter(R.layout.item_reward_notice, null);
        // Four columns. Vertical scrolling is turned off so the grid does not scroll by itself.
        rvRewardList.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRewardList.setAdapter(rewardAdapter);

        switchSignInNotice.setOnSwitchStateChangeListener(this);

        rewardAdapter.setOnItemClickListener((adapter, view, position) -> onRewardItemClick(adapter, view, position));

        // The first load passes false. The page-wide loads run last, after every adapter and
        // listener is in place.
        refreshSignData(false);
    }

    @OnClick({R.id.cl_reward_anim_container, R.id.tv_sign_in_op, R.id.tv_sign_in_normal_share, R.id.tv_activity_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_reward_anim_container:
                // Tapping the reward overlay hides it.
                clRewardAnimContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_sign_in_op://签到或者试试手气
                if (signDetail != null) {
                    // An open draw takes priority over signing. If the day is already signed and
                    // no draw is open, the tap does nothing.
                    if (signDetail.getIsDrawGold() == 1) {
                        showDrawGoldDialog();
                    } else {
                        if (!signDetail.isSign()) {
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_IN_CLICK,
                                    "签到按钮-签到页");
                            getMvpPresenter().sign();
                        }
                    }
                }
                break;
            case R.id.tv_sign_in_normal_share:
                // Plain share, not linked to make-up. The chosen platform comes back to
                // onSharePlatformClick on this activity.
                ShareDialog signDialog = new ShareDialog(this);
                signDialog.setShareType(4);
                signDialog.setOnShareListener(this);
                signDialog.show();
                break;
            case R.id.tv_activity_rule:
                new RuleDialog(this)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSharePlatformClick(Platform platform) {

        // The platform is saved first because the image arrives later, in showShareImage.
        this.platform = platform;
        showLoadingDialog();
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_SHARE_CLICK,
                "签到-分享");
        getMvpPresenter().loadShareImage( 1,  null, null);
    }

    @Override
    public void showShareImage(String result) {
        dismissLoading();
        // Posts only when an image path exists and a platform was chosen. After the post succeeds,
        // a new model instance reports the share. Share failures are ignored.
        if (!TextUtils.isEmpty(result) && platform != null) {
            ShareModel.get().shareImageForSignIn(platform, result)
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            new SignInModel().signShare();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    @Override
    public void onShareImageError(String error) {
        // A failed image load only closes the loading dialog. Nothing is shared.
        dismissLoading();
    }

    @Override
    public void showReceiveTotalReward(ReceiveTotalRewardInfo receiveTotalRewardInfo) {
        dismissLoading();
        prizeAnimHelper.setPrizeType(3);
        prizeAnimHelper.show(PrizeAnim.formatReceiveTotalRewardInfo(receiveTotalRewardInfo));
        // Only the cumulative panel is reloaded after a claim. The detail and pool are left as
        // they are.
        getMvpPresenter().loadRewardTotalNotice();
    }

    @Override
    public void onStateSwitched(boolean isChecked) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_REMIND_SWITCH,
                "签到提醒开关" + isChecked);
        // Disabled until onSignRemindSwitched or onSignRemindError, so a second toggle cannot be
        // sent while the first is still running.
        switchSignInNotice.setEnabled(false);
        getMvpPresenter().switchSignRemind();
    }

    /* 试试手气 */
    @Override
    public void showDrawGoldDialog() {
        if (signDetail == null) {
            return;
        }
        // Runs only while a draw is open. A certification check must pass before the loading
        // dialog and the draw request start, and showSignDraw or onSignDrawError then closes the
        // dialog.
        if (signDetail.getIsDrawGold() == 1) {//试试手气
            new CertificationDialogHelper(this, new CertificationDialogHelper.CertificationCallback() {
                @Override
                public void onProceed() {
                    showLoadingDialog();
                    getMvpPresenter().loadSignDraw();
                }
            }).checkCertification(true);
        }
    }

}
