/*
 * Runs a treasure-box opening screen that loads the user's key count and key price, opens boxes
 * for a chosen count and plays back the prizes won. Each open result refreshes the key count and
 * appends every prize to prizeQueue, and the prizes above level 2 also go to prizeHintQueue. Two
 * interval loops started in init drain those queues on the main thread. One flies a prize icon
 * every 100 ms, and the other stacks a text hint every 250 ms. Room events reload the key info on
 * wallet updates and close the screen on a kick-out.
 */
package com.dratavan.erban.treasure_box.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityTreasureBoxHonourBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.treasure_box.widget.dialog.BoxMoreDialog;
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
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.SimpleTextWatcher;
import treasure.box.data.model.TreasureBoxModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 宝箱活动荣耀版
 */
@ViewLayout(R.layout.activity_treasure_box_honour)
public class TreasureBoxHonourActivity extends BaseBindingActivity<ActivityTreasureBoxHonourBinding> {

    //每个秘钥多少钱
    private int keyPrice = 20;
    //当前有多少把秘钥
    private volatile int keyCount;
    //待发放的奖励队列
    private ArrayList<PrizeInfo> prizeQueue = new ArrayList<>();
    //待展示的提示队列
    private ArrayList<PrizeInfo> prizeHintQueue = new ArrayList<>();
    //宝箱类型
    private int boxType = 2;
    //开箱按钮缩放动画
    private AnimatorSet openButtonPulse;
    //礼物图标的位移动画
    private ObjectAnimator prizeIconTranslateX, prizeIconTranslateY;
    //有效高度,去掉状态栏高度
    private int availableHeight;

    /**
     * Copies the server's key count and price. keyPrice replaces the default of 20 and drives the
     * cost text that the count watcher in init shows.
     */
    private void updateKeyInfo(KeyInfo info) throws Exception {
        setKeyCount(info.getKeyNum());
        keyPrice = info.getKeyPrice();
    }

    /**
     * Filter for the hint loop: the tick value is ignored, and only a non-empty queue lets a tick
     * through.
     */
    private boolean hasHintsQueued(Long l) throws Exception {
        return prizeHintQueue.size() > 0;
    }

    /**
     * Takes hints first-in first-out, one per tick, so a burst of prizes is spread over several
     * 250 ms ticks.
     */
    private void showNextHint(Long l) throws Exception {
        showPrizeHint(prizeHintQueue.remove(0));
    }

    /**
     * An error ends the interval subscription, so a fresh loop is started to keep draining the
     * queue.
     */
    private void onHintLoopError(Throwable throwable) throws Exception {
        startHintLoop();
    }

    private boolean hasPrizesQueued(Long l) throws Exception {
        return prizeQueue.size() > 0;
    }

    /**
     * Removes the head prize. When it has an image URL, restarts both translation animators, shows
     * ivPrize and loads the image into it. A prize with an empty URL is dropped without animation.
     * The X animator hides ivPrize when it ends, so each icon is visible for about 100 ms.
     */
    private void showNextPrizeImage(Long l) throws Exception {
        final String first = prizeQueue.get(0).getPrizeImgUrl();
        if (prizeQueue.size() > 0) {
            prizeQueue.remove(0);
        }
        if (!TextUtils.isEmpty(first)) {
            if (prizeIconTranslateX != null) {
                prizeIconTranslateX.start();
            }
            if (prizeIconTranslateY != null) {
                prizeIconTranslateY.start();
            }
            mBinding.ivPrize.setVisibility(View.VISIBLE);
            mBinding.prizeAnimView.startAnimation();
            ImageLoader2.loadImage(context, first, mBinding.ivPrize);
        }
    }

    /**
     * Restarts the prize loop after an error, since the failed interval stream no longer emits.
     */
    private void onPrizeLoopError(Throwable throwable) throws Exception {
        startPrizeLoop();
    }

    private void clearHintViews() {
        mBinding.llPrizeHint.removeAllViews();
    }

    /**
     * Kept as one shared instance so showPrizeHint can cancel and repost it, leaving at most one
     * pending clear.
     */
    private final Runnable clearHintsTask = () -> clearHintViews();

    /**
     * Runs through doOnError, so the button is re-enabled and the message shown before the error
     * reaches the subscriber, whose own error handler does nothing.
     */
    private void onOpenBoxError(Throwable throwable) throws Exception {
        mBinding.ivOpen.setEnabled(true);
        toast(throwable.getMessage());
    }

    /**
     * Re-enables the button, stores the remaining key count and queues every prize for the icon
     * loop. It then re-emits the prizes one by one so openBox can choose which become hints.
     */
    private ObservableSource<PrizeInfo> handleOpenResult(OpenBoxResult result) throws Exception {
        mBinding.ivOpen.setEnabled(true);
        setKeyCount(result.getRemainKeyNum());
        prizeQueue.addAll(result.getPrizeItemList());
        return Observable.fromIterable(result.getPrizeItemList());
    }

    private void enqueueHint(PrizeInfo prizeInfo) throws Exception {
        prizeHintQueue.add(prizeInfo);
    }

    /**
     * WALLET_UPDATE reloads the keys and shows the new diamond count, KICK_OUT_ROOM closes the
     * screen, and other events are ignored.
     */
    private void onRoomEvent(RoomEvent roomEvent) throws Exception {
        switch (roomEvent.getEvent()) {
            case RoomEvent.WALLET_UPDATE:
                loadKeyInfo();
                updateDiamondNum(roomEvent.getWalletInfo().getDiamondNum());
                break;
            case RoomEvent.KICK_OUT_ROOM:
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void loadKeyInfo() {
        // bindToLifecycle ends the request with the activity, so a late reply does not reach the
        // views after the screen is gone.
        TreasureBoxModel.get().getKeyInfo(boxType)
                .compose(bindToLifecycle())
                .subscribe(info -> updateKeyInfo(info), throwable -> toast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void startHintLoop() {
        // Ticks start at once and repeat every 250 ms. observeOn moves the queue checks to the
        // main thread, where openBox also adds hints, so the list is touched from one thread.
        Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(along -> hasHintsQueued(along))
                .subscribe(along -> showNextHint(along), throwable -> onHintLoopError(throwable));
    }

    @SuppressLint("CheckResult")
    private void startPrizeLoop() {
        // Same pattern as the hint loop with a 100 ms period, so at most ten prize icons are shown
        // per second.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(along -> hasPrizesQueued(along))
                .subscribe(along -> showNextPrizeImage(along), throwable -> onPrizeLoopError(throwable));
    }

    @SuppressLint("CheckResult")
    private void openBox(int count) {
        // Stops here for a zero count or too few keys, and checkKeyCount has already told the
        // user.
        if (checkKeyCount(count)) return;
        // Disabling the button blocks a second open until handleOpenResult or onOpenBoxError
        // enables it again.
        mBinding.ivOpen.setEnabled(false);
        mBinding.openAnimView.startAnimation();
        // Puts the pivot at the bottom so the pulse squeezes the button towards its base.
        mBinding.ivOpen.setPivotY(mBinding.ivOpen.getHeight());
        openButtonPulse.start();
        long start = System.currentTimeMillis();
        // The delay is computed while the chain is built, just after start is read, so it comes to
        // about 300 ms. flatMap then splits the result into single prizes, and only levels above 2
        // are queued as hints. For example, a result with levels 1, 3 and 5 queues three icons and
        // two hints.
        TreasureBoxModel.get().openBox(boxType, count, true)
                .compose(bindToLifecycle())
                .doOnError(throwable -> onOpenBoxError(throwable))
                .toObservable()
                // 结果至少延迟300ms再展示
                .delay(start - System.currentTimeMillis() + 300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(openResult -> handleOpenResult(openResult))
                .filter(prizeItem -> prizeItem.getPrizeLevel() > 2)
                .subscribe(prizeItem -> enqueueHint(prizeItem), throwable -> {
                    // The open error is already shown by onOpenBoxError.
                });
    }

    /**
     * Shows the formatted value and writes it into the cached wallet, if one is loaded, so later
     * reads from PayModel see the same number.
     */
    private void updateDiamondNum(double diamondNum) {
        mBinding.tvDiamondNum.setText(NumberFormatUtils.format(diamondNum));
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            walletInfo.setDiamondNum(diamondNum);
        }
    }

    @SuppressLint("CheckResult")
    private void observeRoomEvents() {
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(this::onRoomEvent);
    }

    private void showPrizeHint(PrizeInfo item) {
        // Each new hint pushes the clear back to 3 s after the latest hint, so the stack empties
        // only after 3 s with no new hints.
        mBinding.llPrizeHint.removeCallbacks(clearHintsTask);
        mBinding.llPrizeHint.postDelayed(clearHintsTask, 3000);
        LinearLayout item_box_prize_hint = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_box_prize_hint, null);
        // The fixed 21 dp row height matches the 21 dp slide distance used below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(21));
        params.setMargins(0, 0, 0, ScreenUtil.dip2px(5));
        item_box_prize_hint.setLayoutParams(params);
        int prizeLevel = item.getPrizeLevel();
        // Levels 3 to 5 get their own background, and any other level falls back to the level 3
        // look.
        switch (prizeLevel) {
            case 3:
                item_box_prize_hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v3);
                break;
            case 4:
                item_box_prize_hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v4);
                break;
            case 5:
                item_box_prize_hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v5);
                break;
            default:
                item_box_prize_hint.setBackgroundResource(R.drawable.bg_box_prize_hint_v3);
                break;
        }
        mBinding.llPrizeHint.addView(item_box_prize_hint);
        // Keeps at most six rows by dropping the oldest one at the top once a seventh is added.
        if (mBinding.llPrizeHint.getChildCount() > 6) {
            mBinding.llPrizeHint.removeViewAt(0);
        }
        int count = mBinding.llPrizeHint.getChildCount();
        // Every row, not just the new one, slides up from 21 dp below its place in 200 ms, so the
        // whole stack seems to scroll up one row.
        for (int i = 0; i < count; i++) {
            View child = mBinding.llPrizeHint.getChildAt(i);
            ObjectAnimator.ofFloat(child, "translationY", ScreenUtil.dip2px(21), 0).setDuration(200).start();
        }
        ((TextView) item_box_prize_hint.findViewById(R.id.tv_prize_name)).setText(item.getPrizeName());
        ((TextView) item_box_prize_hint.findViewById(R.id.tv_prize_num)).setText("x" + item.getPrizeNum());
    }

    /**
     * Writes the field and the label together, so the shown count matches the one checkKeyCount
     * tests.
     */
    private void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
        mBinding.tvKeyNum.setText("" + this.keyCount);
    }

    /**
     * Returns true when the open must not go ahead. For example, with keyCount 5 and buyCount 10
     * it shows a dialog that leads to the key page instead.
     */
    private boolean checkKeyCount(int buyCount) {
        if (buyCount == 0) {
            ToastUtils.show("开启数量不能为0!");
            return true;
        }
        if (keyCount < buyCount) {
            getDialogManager().showOkCancelDialog("参与活动获得流星", "去参与", () -> goGetKey());
            return true;
        }
        return false;
    }


    public void goGetKey() {
        openKeyPage();
    }

    private void openKeyPage() {
        DialogWebViewActivity.start(context, UriProvider.getBoxKey());
    }

    @Override
    protected void init() {
        mBinding.setClickListener(this);
        // The pulse scales ivOpen to 90% and back on both axes over 200 ms.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBinding.ivOpen, "scaleX", 1.0f, 0.9f, 1.f).setDuration(200);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBinding.ivOpen, "scaleY", 1.0f, 0.9f, 1.f).setDuration(200);
        openButtonPulse = new AnimatorSet().setDuration(200);
        openButtonPulse.play(objectAnimator2).with(objectAnimator1);
        // The horizontal flight covers half the screen width minus 34 dp in 100 ms.
        prizeIconTranslateX = ObjectAnimator.ofFloat(mBinding.ivPrize, "translationX", 0, ScreenUtil.screenWidth / 2f - ScreenUtil.dip2px(34)).setDuration(100);
        prizeIconTranslateX.setInterpolator(new AccelerateDecelerateInterpolator());
        prizeIconTranslateX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.ivPrize.setVisibility(View.GONE);
            }
        });
        // The Y animator needs ivBox's top and bottom, which are known only after layout, so it is
        // built in a posted task. Until then, showNextPrizeImage skips it through its null check.
        mBinding.ivBox.post(() -> initFloatAnimator());
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            mBinding.tvDiamondNum.setText(NumberFormatUtils.format(walletInfo.getDiamondNum()));
        }
        mBinding.etCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text that cannot be parsed counts as 0. Above 200, the field is reset to 200
                // with the cursor after its three digits. That setText fires the watcher again,
                // which then shows the cost for 200.
                int count = StringUtils.toInt(mBinding.etCount.getText().toString(), 0);
                if (count > 200) {
                    mBinding.etCount.setText("200");
                    mBinding.etCount.setSelection(3);
                    ToastUtils.show("一次性最多只能许愿200次");
                } else {
                    // The shown cost is the count times the key price.
                    mBinding.tvCost.setText("消耗" + count * keyPrice);
                }
            }
        });
        // The loops run for the whole life of the screen and wait idle until an open fills the
        // queues.
        loadKeyInfo();
        startPrizeLoop();
        startHintLoop();
    }

    private void initFloatAnimator() {
        // The vertical distance is availableHeight minus the centre of ivBox minus 55 dp. For
        // example, with availableHeight 1800 and ivBox from 600 to 1000, it is 1800 minus 800
        // minus 55 dp.
        prizeIconTranslateY = ObjectAnimator.ofFloat(mBinding.ivPrize, "translationY", 0, (availableHeight - (mBinding.ivBox.getBottom() + mBinding.ivBox.getTop()) / 2f - ScreenUtil.dip2px(55))).setDuration(100);
        prizeIconTranslateY.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // availableHeight is the screen height minus the status bar. The window gets that same
        // height and is pinned to the bottom.
        availableHeight = ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(context);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(context));
        getWindow().setGravity(Gravity.BOTTOM);
        observeRoomEvents();
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_view:
                finish();
                break;
            case R.id.iv_open:
                openBox(StringUtils.toInt(mBinding.etCount.getText().toString()));
                break;
            case R.id.tv_rank:
                BoxRankingActivity.start(this);
                break;
            case R.id.iv_add:
                // The plus and minus buttons step the count within 1 to 9999, and values above 200
                // are then cut back by the watcher in init.
                int add = StringUtils.toInt(mBinding.etCount.getText().toString(), 0) + 1;
                mBinding.etCount.setText(String.valueOf(Math.min(add, 9999)));
                break;
            case R.id.iv_sub:
                int sub = StringUtils.toInt(mBinding.etCount.getText().toString(), 0) - 1;
                mBinding.etCount.setText(String.valueOf(Math.max(sub, 1)));
                break;
            case R.id.iv_more:
                new BoxMoreDialog(context).showSafely();
                break;
            case R.id.iv_get_key:
                DialogWebViewActivity.start(context, UriProvider.getBoxKey());
                break;
        }
    }
}
