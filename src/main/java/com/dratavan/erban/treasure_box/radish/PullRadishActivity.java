/*
 * Runs a bottom-anchored screen where the user picks a count and opens boxes with keys, then
 * animates the prizes won. openBox checks the count and key balance, plays the button and box
 * animations and requests the opening. About half a second later it feeds every prize into
 * pendingPrizes and the higher-level ones into pendingHints. Two interval timers started in init
 * drain those queues on the main thread, flying one prize image every 100 ms and adding one hint
 * row every 250 ms. Key and diamond counts come from requestKeyInfo on each resume, from each open
 * result and from chat-room wallet events.
 */
package com.dratavan.erban.treasure_box.radish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import treasure.box.data.model.TreasureBoxModel;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.common.callback.AnimationCallback;
import com.dratavan.erban.databinding.ActivityPullRadishBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.treasure_box.bean.KeyInfo;
import com.dratavan.treasure_box.bean.OpenBoxResult;
import com.dratavan.treasure_box.bean.PrizeInfo;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@ViewLayout(R.layout.activity_pull_radish)
public class PullRadishActivity extends BaseBindingActivity<ActivityPullRadishBinding> implements View.OnClickListener {
    /**
     * Number of keys the user has. It is -1 until the first key info or open result arrives, and
     * canOpenBox treats -1 as still loading.
     */
    private volatile int remainingKeys = -1;

    /**
     * Screen height minus status bar height, set in onCreate. It sizes the window and sets the end
     * point of the vertical prize flight.
     */
    private int contentHeight;

    /**
     * Prizes waiting for the fly-out animation. onBoxOpened fills it and showNextPrize drains it,
     * one prize per 100 ms tick.
     */
    private ArrayList<PrizeInfo> pendingPrizes = new ArrayList<>();

    /**
     * Prizes above level 2 waiting to appear as hint rows. showNextHint drains it, one per 250 ms
     * tick.
     */
    private ArrayList<PrizeInfo> pendingHints = new ArrayList<>();

    /**
     * Box type sent with both the key info request and the open request.
     */
    private int boxType = 1;

    private ObjectAnimator moveXAnimator;

    private ObjectAnimator moveYAnimator;

    private AnimatorSet scaleAnimator;

    /**
     * Kept as one instance so showPrizeHint can cancel the pending clear before posting it again.
     */
    private final Runnable clearHintsTask = () -> {
        clearHints();
    };


    private void onKeyInfoLoaded(KeyInfo keyInfo) throws Exception {
        setRemainingKeys(keyInfo.getKeyNum());
    }

    /**
     * Filter for the hint timer, so ticks with an empty queue do nothing.
     */
    private boolean hasPendingHints(Long aLong) throws Exception {
        return pendingHints.size() > 0;
    }

    /**
     * Takes the oldest hint first, so hints show in the order the prizes were returned.
     */
    private void showNextHint(Long aLong) throws Exception {
        PrizeInfo prizeInfo = pendingHints.remove(0);
        showPrizeHint(prizeInfo);
    }

    /**
     * An error ends the interval subscription, so a new timer is started to keep the queue
     * draining.
     */
    private void onHintTimerError(Throwable throwable) throws Exception {
        startHintTimer();
    }

    private boolean hasPendingPrizes(Long aLong) throws Exception {
        return pendingPrizes.size() > 0;
    }

    /**
     * Pops the head of pendingPrizes. When it has an image, this starts both move animators from
     * the beginning and loads the image into ivPrize; moveXAnimator's end listener hides it again.
     */
    private void showNextPrize(Long aLong) throws Exception {
        String url = pendingPrizes.get(0).getPrizeImgUrl();
        // remove it, simply cache the image URL
        if (pendingPrizes.size() > 0) {
            pendingPrizes.remove(0);
        }
        // An empty URL skips the animation, so that prize is dropped and the next tick moves on to
        // the following one.
        if (!TextUtils.isEmpty(url)) {
            if (moveXAnimator != null) {
                moveXAnimator.start();
            }
            if (moveYAnimator != null) {
                moveYAnimator.start();
            }
            mBinding.ivPrize.setVisibility(View.VISIBLE);
            mBinding.prizeAnimView.startAnimation();
            ImageLoader2.loadImageIfAlive(context, url, mBinding.ivPrize);
        }
    }

    /**
     * Same restart as the hint timer: the failed subscription is gone, so a fresh one resumes
     * draining.
     */
    private void onPrizeTimerError(Throwable throwable) throws Exception {
        startPrizeTimer();
    }

    private void clearHints() {
        mBinding.llPrizeHints.removeAllViews();
    }

    /**
     * Runs through doOnError on the open request. It enables the button that openBox disabled and
     * shows the error message.
     */
    private void onOpenBoxError(Throwable throwable) throws Exception {
        mBinding.ivOpen.setEnabled(true);
        ToastUtils.show(throwable.getMessage());
    }

    /**
     * Called once per successful open, after the delay. It re-enables the button, takes the
     * remaining key count from the server and queues every prize for the fly animation. It then
     * emits the prizes one by one so openBox can pick out hints.
     */
    private ObservableSource<PrizeInfo> onBoxOpened(OpenBoxResult result) throws Exception {
        mBinding.ivOpen.setEnabled(true);
        setRemainingKeys(result.getRemainKeyNum());
        pendingPrizes.addAll(result.getPrizeItemList());
        return Observable.fromIterable(result.getPrizeItemList());
    }

    private void queueHint(PrizeInfo prizeInfo) throws Exception {
        pendingHints.add(prizeInfo);
    }

    /**
     * A kick-out from the room closes this screen. Wallet updates refresh the diamond label and
     * the cached wallet.
     */
    private void onRoomEvent(RoomEvent roomEvent) throws Exception {
        switch (roomEvent.getEvent()) {
            case RoomEvent.KICK_OUT_ROOM:
                finish();
                break;
            case RoomEvent.WALLET_UPDATE:
                // wallet update
                WalletInfo walletInfo = roomEvent.getWalletInfo();
                updateDiamondCount(walletInfo.getDiamondNum());
                break;
            default:
        }
    }

    /**
     * Called from onResume, so the key count is fetched again each time the screen returns to the
     * foreground.
     */
    @SuppressLint("CheckResult")
    private void requestKeyInfo() {
        // request key information
        TreasureBoxModel.get().getKeyInfo(boxType)
                .compose(bindToLifecycle())
                .subscribe((keyInfo) -> onKeyInfoLoaded(keyInfo),
                        (throwable) -> ToastUtils.show(throwable.getMessage()));
    }

    /**
     * Ticks from time zero every 250 ms until the lifecycle binding ends it. observeOn moves the
     * ticks to the main thread because they touch hint views.
     */
    @SuppressLint("CheckResult")
    private void startHintTimer() {
        // consume hints one by one
        Observable.interval(0, 250L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((timer) -> hasPendingHints(timer))
                .subscribe((aLong) -> showNextHint(aLong),
                        (throwable) -> onHintTimerError(throwable));
    }

    @SuppressLint("CheckResult")
    private void startPrizeTimer() {
        // Faster than the hint timer: one prize every 100 ms, so an open that returns 20 prizes
        // takes about 20 × 100 = 2000 ms of flights.
        Observable.interval(0, 100L, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((aLong) -> hasPendingPrizes(aLong))
                .subscribe((aLong) -> showNextPrize(aLong),
                        (throwable) -> onPrizeTimerError(throwable));
    }

    /**
     * canOpenBox returns true when the open must not go ahead: a count of 0, keys not loaded yet,
     * or too few keys.
     */
    @SuppressLint("CheckResult")
    private void openBox(int times /* 拔的次数 */) {
        // if not enough keys, go to pick keys
        if (canOpenBox(times)) {
            return;
        }
        // disable the button
        mBinding.ivOpen.setEnabled(false);
        // The button stays disabled until onBoxOpened or onOpenBoxError enables it again, so
        // repeated taps cannot start overlapping opens.
        mBinding.guideView.setVisibility(View.GONE);
        mBinding.boxAnimView.startAnimation();
        // The pivot sits at the bottom edge, so the 0.9 squash of scaleAnimator shrinks the button
        // toward its base.
        mBinding.ivOpen.setPivotY(mBinding.ivOpen.getHeight());
        scaleAnimator.start();
        // start to open box
        long start = System.currentTimeMillis();
        // Request errors are handled in doOnError, which is why the subscriber's error handler is
        // empty. The delay is 500 ms minus the time since start, which is near zero when the chain
        // is built, so results arrive about half a second after the tap. Only prizes above level 2
        // become hints; onBoxOpened has already queued all of them for the fly animation.
        TreasureBoxModel.get().openBox(boxType, times, true)
                .compose(bindToLifecycle())
                .doOnError(throwable -> onOpenBoxError(throwable))
                // transform into stream of multiple prizes
                .toObservable()
                .delay(500 + (start - System.currentTimeMillis()), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((openBoxResult) -> onBoxOpened(openBoxResult))
                .filter((prizeInfo) -> prizeInfo.getPrizeLevel() > 2)
                .subscribe((prizeInfo) -> queueHint(prizeInfo),
                        (throwable) -> {
                            // the request error is already shown by doOnError
                        });

    }

    /**
     * Keeps PayModel's cached wallet in step with the label. Nothing is written when there is no
     * cached wallet.
     */
    private void updateDiamondCount(double number) {
        mBinding.tvDiamondNum.setText(NumberFormatUtils.format(number));
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            walletInfo.setDiamondNum(number);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PullRadishActivity.class));
    }


    @SuppressLint("CheckResult")
    private void observeRoomEvents() {
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe((event) -> onRoomEvent(event));
    }

    /**
     * Each call pushes the 3 s clear back, so the hint list empties 3 s after the last hint. Rows
     * are 21 dp tall with a 5 dp gap. Past six rows the oldest is removed, and every row slides up
     * from 21 dp so the list appears to scroll.
     */
    private void showPrizeHint(PrizeInfo prizeInfo) {
        mBinding.llPrizeHints.removeCallbacks(clearHintsTask);
        mBinding.llPrizeHints.postDelayed(clearHintsTask, 3 * 1000L);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_box_prize_hint, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dip2px(21));
        params.setMargins(0, 0, 0, ScreenUtil.dip2px(5));
        view.setLayoutParams(params);
        // Levels 4 and 5 get their own backgrounds. Any other level, such as 3, uses the v3
        // background.
        switch (prizeInfo.getPrizeLevel()) {
            default:
                view.setBackgroundResource(R.drawable.bg_box_prize_hint_v3);
                break;
            case 4:
                view.setBackgroundResource(R.drawable.bg_box_prize_hint_v4);
                break;
            case 5:
                view.setBackgroundResource(R.drawable.bg_box_prize_hint_v5);
                break;
        }
        mBinding.llPrizeHints.addView(view);
        if (mBinding.llPrizeHints.getChildCount() > 6) {
            mBinding.llPrizeHints.removeViewAt(0);
        }
        for (int i = 0; i < mBinding.llPrizeHints.getChildCount(); i++) {
            ObjectAnimator.ofFloat(mBinding.llPrizeHints.getChildAt(i), "translationY", ScreenUtil.dip2px(21), 0)
                    .setDuration(200L)
                    .start();
        }
        TextView prizeName = view.findViewById(R.id.tv_prize_name);
        TextView prizeNum = view.findViewById(R.id.tv_prize_num);
        prizeName.setText(prizeInfo.getPrizeName());
        prizeNum.setText("x" + prizeInfo.getPrizeNum());
    }

    /**
     * Updates the field and the label together, so the shown count matches what canOpenBox checks.
     */
    private void setRemainingKeys(int remainingKeys) {
        this.remainingKeys = remainingKeys;
        mBinding.tvKeyNum.setText(this.remainingKeys + "");
    }

    /**
     * Returns true when opening must be refused, after telling the user why. The reasons are a
     * zero count, keys still unknown (-1), or fewer keys than the count; the last one shows a
     * dialog leading to key collection. Example: with 5 keys and a count of 10, the dialog appears
     * and no request is sent.
     */
    private boolean canOpenBox(int times) {
        if (times == 0) {
            ToastUtils.show("拔萝卜次数不能为0!");
            return true;
        }
        if (remainingKeys == -1) {
            ToastUtils.show("数据加载中,请稍后...");
            return true;
        }
        if (remainingKeys < times) {
            getDialogManager().showOkDialog("参与活动获得萝卜铲", "去参与", new PullRadishDialogListener(this));
            return true;
        }
        return false;
    }

    private void openRadishKeyPage() {
        DialogWebViewActivity.start(context, UriProvider.getRadishKey());
    }

    /**
     * Runs from a task posted to boxAnimView, so the box's top and bottom are laid out. The prize
     * moves down to contentHeight minus the box's vertical centre minus 29 dp. With contentHeight
     * 1800 px, box top 400 and bottom 1000, and 29 dp = 87 px, the end offset is 1800 - 700 - 87 =
     * 1013 px.
     */
    private void prepareMoveAnimation() {
        moveYAnimator = ObjectAnimator.ofFloat(mBinding.ivPrize, "translationY", 0,
                contentHeight - (mBinding.boxAnimView.getBottom() + mBinding.boxAnimView.getTop()) / 2F - ScreenUtil.dip2px(29))
                .setDuration(100);
        moveYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void init() {
        mBinding.setClick(this);
        // Both axes squash to 0.9 and back over 200 ms, and the set plays them together.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mBinding.ivOpen, "scaleX", 1, 0.9F, 1).setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mBinding.ivOpen, "scaleY", 1, 0.9F, 1).setDuration(200);
        scaleAnimator = new AnimatorSet().setDuration(200);
        scaleAnimator.play(animatorY).with(animatorX);
        // Moves the prize right by half the screen width less 34 dp. Its end listener hides the
        // image, so after each flight ivPrize stays gone until showNextPrize shows it again.
        moveXAnimator = ObjectAnimator.ofFloat(mBinding.ivPrize, "translationX", 0, ScreenUtil.screenWidth / 2F - ScreenUtil.dip2px(34))
                .setDuration(100L);
        moveXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        moveXAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.ivPrize.setVisibility(View.GONE);
            }
        });
        // Posted because the box view's bounds are zero until layout runs.
        mBinding.boxAnimView.post(this::prepareMoveAnimation);
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            mBinding.tvDiamondNum.setText(NumberFormatUtils.format(walletInfo.getDiamondNum()));
        }
        // Caps typed counts at 200: a larger value is replaced with "200" and the cursor goes
        // after its three digits. Setting the text fires the watcher again, which then finds 200
        // and stops.
        mBinding.etCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int number = StringUtils.toInt(mBinding.etCount.getText().toString(), 0);
                if (number > 200) {
                    mBinding.etCount.setText("200");
                    mBinding.etCount.setSelection(3);
                    ToastUtils.show("一次性最多只能拔200次");
                }
            }
        });
        // Returns the box animation to its first frame when it ends, ready for the next open.
        mBinding.boxAnimView.setCallback(new AnimationCallback() {
            @Override
            public void onAnimationFinished() {
                mBinding.boxAnimView.stepToFrame(0, false);
            }
        });
        // Both queue timers run for the life of the screen and sit idle while their queues are
        // empty.
        startPrizeTimer();
        startHintTimer();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                RadishMoreDialog dialog = new RadishMoreDialog(context);
                dialog.showSafely();
                break;
            case R.id.iv_get_diamond:
                ChargeActivity.start(this);
                break;
            // Minus never goes below 1. Plus stops at 9999, but the text watcher then caps
            // anything over 200. Unparseable text reads as 0, so either button then gives 1.
            case R.id.iv_sub:
                mBinding.etCount.setText(String.valueOf(Math.max(StringUtils.toInt(mBinding.etCount.getText().toString(), 0) - 1, 1)));
                mBinding.etCount.setSelection(mBinding.etCount.length());
                break;
            case R.id.iv_add:
                mBinding.etCount.setText(String.valueOf(Math.min(StringUtils.toInt(mBinding.etCount.getText().toString(), 0) + 1, 9999)));
                mBinding.etCount.setSelection(mBinding.etCount.length());
                break;
            case R.id.iv_open:
                // Empty or unparseable text opens with a count of 0, which canOpenBox refuses with
                // a toast.
                openBox(StringUtils.toInt(mBinding.etCount.getText().toString(), 0));
                break;
            case R.id.tv_rank:
                RadishRankingActivity.start(this);
                break;
            case R.id.iv_get_key:
                DialogWebViewActivity.start(context, UriProvider.getRadishKey());
                break;
            case R.id.root_view:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before the window is sized. prepareMoveAnimation reads it later from its posted
        // task.
        this.contentHeight = ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(context);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        // Anchors the shortened window to the bottom, leaving the status bar area uncovered.
        window.setGravity(Gravity.BOTTOM);
        observeRoomEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestKeyInfo();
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

    /**
     * Public entry point to the key web page, the same page that iv_get_key opens.
     */
    public void openRadishKey() {
        openRadishKeyPage();
    }

}
