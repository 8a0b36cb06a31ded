/*
 * Shows app-wide popups (room effects, level-ups, lottery, recall, upgrade prompts and apprentice
 * notices) over whichever activity is currently resumed. After register(), EventBus events arrive
 * on the main thread, and room-effect events come from an Rx observable. Each handler looks up the
 * top activity through getTopActivity() and gives up when none is resumed. Most handlers also
 * return early when AppStateUtils reports popups blocked. The room-effect dialog is the only state
 * kept between calls, and one instance is reused while it stays open.
 */
package com.dratavan.erban.application;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.pelridor.erban.upgrade.UpgradeChecker;
import com.dratavan.erban.ui.widget.LevelUpDialog;
import com.dratavan.erban.ui.widget.RecallDialog;
import com.dratavan.erban.ui.widget.dialog.RoomEffectDialog;
import com.dratavan.erban.ui.widget.lottery_dialog.LotteryDialog;
import com.dratavan.erban.utils.AppStateUtils;
import com.dratavan.tutu.mentoring_relationship.dialog.GrabApprenticesNoticeDialog;
import com.dratavan.xchat_android_core.activity.bean.LotteryInfo;
import com.dratavan.xchat_android_core.level.event.CharmLevelUpEvent;
import com.dratavan.xchat_android_core.level.event.LevelUpEvent;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomBannerEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.GrabApprenticesDataEvent;
import com.dratavan.xchat_android_core.recall.bean.CheckLostUserInfo;
import com.dratavan.xchat_android_core.recall.event.CheckLostUserEvent;
import com.dratavan.xchat_android_core.upgrade.event.ImPushUpdateAppEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;

import android.annotation.SuppressLint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 全局弹窗管理：房间特效、等级升级、抽奖、召回等 </p>
 *
 */
public class EffectDialogHost {
    /**
     * The one room-effect dialog in use; it is null when none is open, and it is cleared on
     * dismiss or on a failed show so the next event builds a fresh dialog.
     */
    @Nullable
    private RoomEffectDialog roomEffectDialog;

    private EffectDialogHost() {

    }

    /**
     * Holder idiom: the instance is created lazily the first time getInstance() touches this
     * class, and JVM class initialisation makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final EffectDialogHost instance = new EffectDialogHost();
    }

    public static EffectDialogHost getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Dropping the reference lets the next effect event create a new dialog tied to whatever
     * activity is on top at that time, not the one this dialog was built for.
     */
    private void onEffectDialogDismiss(DialogInterface dialog) {
        roomEffectDialog = null;
    }

    private void showRoomEffect(RoomBannerEvent roomBannerEvent) throws Exception {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        // If a dialog is already open, its content is swapped via updateEvent instead of stacking
        // a second dialog; show() is called only when it is not already visible.
        if (roomEffectDialog == null) {
            roomEffectDialog = new RoomEffectDialog(topActivity, roomBannerEvent);
            roomEffectDialog.setOnDismissListener(EffectDialogHost.this::onEffectDialogDismiss);
        } else {
            roomEffectDialog.updateEvent(roomBannerEvent);
        }
        if (!roomEffectDialog.isShowing()) {
            roomEffectDialog.show();
        }
    }

    /**
     * 获得顶部Activity
     */
    public Activity getTopActivity() {
        // The resumed activity is held weakly, so both a missing reference and a collected
        // activity yield null, and every caller treats null as "nothing to show on".
        WeakReference<Activity> activityRef = ActivityStateHolder.getInstance().getResumedActivity();
        if (activityRef == null || activityRef.get() == null) {
            return null;
        }
        return activityRef.get();
    }

    /**
     * 注册事件总线并监听房间特效
     */
    @SuppressLint("CheckResult")
    public void register() {
        EventBus.getDefault().register(this);
        // The effect-stream subscription is set up each time register() is called, and
        // unregister() does not touch it, so calling register() once is what keeps room effects
        // from being shown more than once.
        IMNetEaseManager.get().getChatRoomEffectEventObservable()
                .subscribe(roomBannerEvent -> {
                    try {
                        showRoomEffect(roomBannerEvent);
                    } catch (Exception e) {
                        // Any failure while building or showing the dialog discards it, so the
                        // next event starts over with a new instance.
                        roomEffectDialog = null;
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 取消注册事件总线
     */
    public void unregister() {
        // Detaches only the EventBus handlers in this class.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImPushUpdateAppEvent(ImPushUpdateAppEvent event) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Upgrade prompts ignore the popup-blocked flag but need an activity that can host an
        // AppCompat dialog and is an RxAppCompatActivity; otherwise the event is silently dropped.
        if (ActivityUtil.isCanShowAppCompatDialog(topActivity)) {
            if (topActivity instanceof RxAppCompatActivity) {
                UpgradeChecker.checkUpgrade2((RxAppCompatActivity) topActivity, false, true);
            }
        }
    }

    /**
     * 魅力等级升级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCharmLevelUpActivity(CharmLevelUpEvent event) {
        if (AppStateUtils.isPopupBlocked()) {
            return;
        }
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        // The same dialog serves both level kinds; the boolean is false here and true for the
        // user-level event below.
        LevelUpDialog.start(topActivity, event.getLevelName(), false);
    }


    /**
     * 用户等级升级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLevelUpActivity(LevelUpEvent event) {
        if (AppStateUtils.isPopupBlocked()) {
            return;
        }
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        LevelUpDialog.start(topActivity, event.getLevelName(), true);
    }

    /**
     * 收徒啦: a newcomer to grab came in; the notice drops from the top of the screen on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGrabApprentices(GrabApprenticesDataEvent event) {
        Activity topActivity = getTopActivity();
        // The instanceof test also rejects a null top activity, so no separate null check is
        // needed.
        if (!AppStateUtils.isPopupBlocked() && topActivity instanceof FragmentActivity) {
            new GrabApprenticesNoticeDialog().showGrabApprenticesNotice(((FragmentActivity) topActivity).getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryActivity(LotteryInfo info) {
        if (AppStateUtils.isPopupBlocked()) {
            return;
        }
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        LotteryDialog.start(topActivity);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRecallStatus(CheckLostUserEvent event) {
        if (AppStateUtils.isPopupBlocked()) {
            return;
        }
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        // Recall is skipped entirely when no logged-in user is cached.
        if (UserModel.get().getCacheLoginUserInfo() == null) {
            return;
        }

        CheckLostUserInfo checkLostUserInfo = event.getData();
        // Locally stored flag; once it is true, the recall dialog is never shown again regardless
        // of the event.
        Boolean value = (Boolean) SharedPreferenceUtils.get("go_back_once", false);
        // Short-circuit order matters: checkLostUserInfo is only read after isFailed() is false,
        // and the dialog needs a lost user who has not yet claimed the award.
        if (!value && !event.isFailed() && checkLostUserInfo.isLostUser() && !checkLostUserInfo.isClaimedAward()) {
            RecallDialog.start(activity);
        }
    }
}
