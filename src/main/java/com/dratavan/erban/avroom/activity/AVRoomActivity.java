/*
 * Runs a live voice room screen. It reads the room and entry source from the starting intent and
 * builds a vertical three-page ViewPager2: the real room page sits in the middle, with placeholder
 * pages on either side for swiping to the previous or next single room. After layout,
 * checkRoomEntry either loads the room and enters it through the presenter or reuses the room
 * already joined. The RoomView callbacks move on from there: onRoomInfoLoaded shows a password
 * prompt or enters, and onRoomEntered shows the room page. Chat room events go through
 * onRoomEvent, and the shared AvRoomDataManager singleton holds the current room and mic state.
 * The static start helpers build the intent that onCreate and onNewIntent read back.
 */
package com.dratavan.erban.avroom.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.NewUserGiftDialog;
import com.dratavan.erban.avroom.dialog.SingleRoomTipDialog;
import com.dratavan.erban.avroom.fragment.FakeSingleRoomBackFragment;
import com.dratavan.erban.avroom.fragment.FakeSingleRoomFragment;
import com.dratavan.erban.avroom.fragment.HomePartyFragment;
import com.dratavan.erban.avroom.fragment.InputPwdDialogFragment;
import com.dratavan.erban.avroom.presenter.AvRoomPresenter;
import com.dratavan.erban.avroom.redpackage.RedPackageOpenDialog;
import com.dratavan.erban.avroom.view.RoomView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.GlideImageSpan;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.patriarch.helper.PatriarchConfirmDialog;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.widget.NobleOpenNoticeView;
import com.dratavan.erban.ui.widget.dialog.MonsterDialog;
import com.dratavan.erban.ui.widget.dialog.RequestUpMicDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RequestUpmicAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.monsterhunting.manager.MonsterDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.patriarch.event.CloseMinRoomEvent;
import com.dratavan.xchat_android_core.patriarch.event.ImPushMsgPmLimitTimeEvent;
import com.dratavan.xchat_android_core.patriarch.event.PmDismissAllLimitDialogEvent;
import com.dratavan.xchat_android_core.patriarch.exception.PmRoomLimitException;
import com.dratavan.xchat_android_core.redpackage.RedPackageModel;
import com.dratavan.xchat_android_core.redpackage.RedPackageNotifyInfo;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowGiftDialogEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.dragonball.DragonBallModel;
import com.dratavan.xchat_android_core.room.pk.event.PKStateEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.util.SAdminOptUtil;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_library.utils.ActivityUtil2;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间Activity：加载房间数据、房间背景和房主信息
 */
@CreatePresenter(AvRoomPresenter.class)
public class AVRoomActivity extends BaseMvpActivity<RoomView, AvRoomPresenter> implements View.OnClickListener, RoomView {
    private static final String TAG = "AVRoomActivity";
    /**
     * Written only by onPKStateEvent, which sets it from the latest PK state event and sets false
     * for a null event. It is static, so the value outlives this activity and is shared by every
     * instance.
     */
    public static boolean pkCreated = false;

    /**
     * Background view. It is cleared and hidden in onNewIntent when the room changes, and its
     * animation is stopped in onDestroy.
     */
    private SVGAImageView bgSvgaView;

    /**
     * Room shown on this page. It starts from the ROOM_INFO extra, which can be null, and is then
     * replaced by onRoomInfoLoaded and onEnterRoomSuccess. showOfflineRoom and the home page
     * button read its uid.
     */
    private RoomInfo roomInfo;
    /**
     * Inflated at most once, by showOfflineRoom; after that offlineLayout is used instead.
     */
    private ViewStub offlineStub;


    /**
     * Created at most once per page, in onEnterRoomSuccess, and set back to null when the
     * next-room page starts scrolling in.
     */
    private SingleRoomTipDialog singleRoomTipDialog;//单人房间提示
    /**
     * Looked up once, the first time the offline stub is inflated. updateOwnerView does nothing
     * while avatarBg, avatarView or nickText is still null.
     */
    private RelativeLayout offlineLayout;
    private ImageView headWearView;
    /**
     * Created lazily by getRequestUpMicDialog and reused for every later request.
     */
    private RequestUpMicDialog requestUpMicDialog;
    private TextView nickText;
    private CircleImageView avatarView;
    private ImageView avatarBg;
    /**
     * Taken from fragments index 1 by checkRoomEntry and showHomePartyPage. It stays null until
     * then, which is why every caller checks it first.
     */
    private HomePartyFragment homePartyFragment;

    private void fetchRoomInfo() {
        // Requests the room for roomUid, passed as a decimal string. Used on first entry, when the
        // same room is opened again, and when onNewIntent switches to another room.
        getMvpPresenter().requestRoomInfo(String.valueOf(roomUid));
    }

    /**
     * Entry source, forwarded unchanged to every enterRoom call. It is read from the intent in
     * onCreate and again in onNewIntent, and is 0 when the extra is absent.
     */
    private int fromType = 0;
    private InputPwdDialogFragment pwdDialog;
    /**
     * getStringExtra gives null when startRoomFull left these out because they were empty, so
     * these two fields can be null despite the initial empty string.
     */
    private String fromNick = "";
    private String fromUid = "";

    /**
     * Asks for the room password before entering. Confirming enters with the current source
     * values, and cancelling closes the page without entering.
     */
    private void showRoomPwdDialog(final RoomInfo info) {
        if (!isValid()) {
            return;
        }
        // Showing a DialogFragment after the state has been saved would throw, so the page closes
        // instead of prompting.
        if (afterOnSavedInstanceState) {
            finish();
            return;
        }
        // The dialog receives the room password together with its title and button texts.
        pwdDialog = InputPwdDialogFragment.newInstance(this.getString(com.dratavan.erban.R.string.input_pwd),
                this.getString(com.dratavan.erban.R.string.ok), this.getString(com.dratavan.erban.R.string.cancel),
                info.getRoomPwd());

        pwdDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranslucentNoTitle);
        if (getSupportFragmentManager() == null) return;
        // A prompt still shown (e.g. the one restored, without its listener, when the phone turned the page)
        // gives way to this one.
        Fragment shownPwdDialog = getSupportFragmentManager().findFragmentByTag("pwdDialog");
        if (shownPwdDialog != null) ((DialogFragment) shownPwdDialog).dismiss();
        // Shown under the tag "pwdDialog", the same tag the lookup above searches for.
        pwdDialog.show(getSupportFragmentManager(), "pwdDialog");

        // The listener is attached right after show. Confirm reuses the room captured here
        // together with the fromType, fromNick and fromUid field values at the moment of the
        // click.
        pwdDialog.setResultListener(new InputPwdDialogFragment.OnPwdResultListener() {
            @Override
            public void onConfirm() {
                getMvpPresenter().enterRoom(info, fromType, fromNick, fromUid);
            }

            @Override
            public void onCancel() {
                // Cancelling closes the page itself: nothing was entered, so there is no room to
                // stay in.
                pwdDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Exactly three pages, built in onCreate: 0 is the previous-room placeholder, 1 the real room
     * page, 2 the next-room placeholder. The code reads them by these fixed indexes.
     */
    private List<Fragment> fragments; // fragment列表
    private long roomUid; // 进入的房间uid
    private FragmentStateAdapter pagerAdapter;
    private ViewPager2 viewPager;
    boolean initialized = true;

    /**
     * Shows the joined room on the middle page and sets swiping, the background and any pending
     * gift dialog.
     */
    private void showHomePartyPage(boolean needEnterRoom) {
        getMvpPresenter().loadActionDialog(2);
        homePartyFragment = (HomePartyFragment) fragments.get(1);
        // Swiping between single rooms is allowed only in a single room while the current user is not
        // on the mic.
        viewPager.setUserInputEnabled(AvRoomDataManager.get().isSingleRoom() && !AvRoomDataManager.get().isCurrentUserOnMic());
        // Jumps to the middle page without animation.
        viewPager.setCurrentItem(1, false);
        // needEnterRoom is true only when checkRoomEntry finds the room already joined. In that
        // case only the background is redrawn, from the shared current room.
        if (needEnterRoom) {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null && homePartyFragment != null) {
                homePartyFragment.showRoomBackground(roomInfo);
            }
        }
        // A gift id from the start intent opens the gift dialog once. Resetting it to 0 stops a
        // later call, such as the next room entry, from opening the dialog again.
        if (giftId != 0) {
            RoomEventBus.get().post(new ShowGiftDialogEvent().setGiftId(giftId));
            giftId = 0;
        }
    }

    /**
     * 0 means no gift was requested. Set from the giftId extra in onCreate and onNewIntent.
     */
    private int giftId;

    /**
     * 根据当前roomUid加载房间数据
     */
    private void checkRoomEntry() {
        // Must run after onCreate has filled fragments, which is why onCreate posts this call.
        homePartyFragment = (HomePartyFragment) fragments.get(1);
        // On first entry or after a change of room, this shows the progress dialog and then either
        // fetches the room or reuses the one passed as ROOM_INFO. Otherwise the room is already
        // joined, so only the page is shown.
        if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomUid)) {
            showLoadingDialog();
            if (roomInfo == null) {
                fetchRoomInfo();
            } else {
                onRoomInfoLoaded(roomInfo);
            }
        } else {
            showHomePartyPage(true);
        }
    }

    @Override
    public void onBackPressed() {
        // While the noble notice is visible, a back press only hides it; the next back press
        // leaves the page.
        if (nobleNoticeView != null && nobleNoticeView.getVisibility() == View.VISIBLE) {
            nobleNoticeView.setVisibility(View.GONE);
        } else {
            exitOnBackPressed();
        }
    }

    /**
     * Called when switching to another room. It only empties the tracking list, and the room page
     * dismisses its own dialogs.
     */
    private void clearRedPackageDialogs() {
        if (redPackageDialogs != null) {
            redPackageDialogs.clear();
        }
        if (homePartyFragment != null) {
            homePartyFragment.dismissRoomDialogs();
        }
    }

    private void exitOnBackPressed() {
        // Marks the room as destroyable before the default back handling; onResume sets the flag
        // back to true.
        AvRoomDataManager.get().roomNoDestory = false;
        super.onBackPressed();
    }

    /**
     * dispatchTouchEvent ignores the returned value, so listeners can watch touches but cannot
     * consume them.
     */
    public interface TouchEventListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    private void handlePmLimitDismiss() {
        // Tells every subscriber to close its limit dialogs, then exits the room through the
        // presenter.
        EventBus.getDefault().post(new PmDismissAllLimitDialogEvent());
        getMvpPresenter().exitRoom();
    }

    /**
     * Error hook for clearDragonBarObservable. It only shows the error message.
     */
    private void onDragonBarError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    /**
     * The string result of the clear is not used. After a successful clear the kick-out is handled
     * as it would have been without one.
     */
    private void onDragonBallResult(RoomEvent roomEvent, String result) throws Exception {
        handleKickOutEvent(roomEvent.getReason());
    }

    private void closeRoomToMini() {
        // Closes this page and then posts CloseMinRoomEvent for other subscribers.
        finish();
        EventBus.getDefault().post(new CloseMinRoomEvent());
    }

    /**
     * Runs when the red packet stream completes. The packet from the notifyInfo extra is shown
     * unless DemoCache already stores its id as a key. Example: notice id A with a stored map
     * holding A is skipped; a null map lets A show.
     */
    private void showPendingRedPackage(RedPackageNotifyInfo notifyInfo, Map redPackMap) throws Exception {
        if (notifyInfo != null && (redPackMap == null || !redPackMap.containsKey(notifyInfo.getRedEnvelopeId())))
            showRedPackageDialog(notifyInfo);
    }

    /**
     * Listeners registered through addTouchListener. Duplicates are allowed, and
     * removeTouchListener removes one occurrence per call.
     */
    private ArrayList<TouchEventListener> touchListeners = new ArrayList<TouchEventListener>();

    public void addTouchListener(TouchEventListener touchEventListener) {
        touchListeners.add(touchEventListener);
    }

    public void removeTouchListener(TouchEventListener touchEventListener) {
        touchListeners.remove(touchEventListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees each event before normal dispatch, whatever it returns.
        for (TouchEventListener listener : touchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Moves straight to the given page and closes the loading dialog. Unlike showHomePartyPage, it
     * turns swiping on without checking for a single room, only for the mic.
     */
    public void switchPage(int page) {
        hideRoomLoading();
        if (viewPager != null) {
            viewPager.setUserInputEnabled(!AvRoomDataManager.get().isCurrentUserOnMic());
            viewPager.setCurrentItem(page, false);
        }
    }

    /**
     * 进入房间成功，保存房间信息，关闭弹窗，订阅房间红包
     */
    private void onEnterRoomSuccess() {
        // Copies the shared current room into the field so that later reads, such as the offline
        // page and the home button, use the joined room.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        this.roomInfo = roomInfo;
        Logger.e("进入房间成功：" + this.roomInfo.getRoomId());
        // Entering closes the loading dialog and the password prompt before red packets may open
        // their own dialogs.
        dismissDialogs();
        subscribeRedPackages(AvRoomDataManager.get().mCurrentRoomInfo);
        // The single-room tip appears once: the stored flag is turned off before showing, and only
        // if no tip dialog exists on this page yet.
        if (AvRoomDataManager.get().isSingleRoom()) {
            if (DemoCache.readSingleRoomTip()) {
                DemoCache.saveSingleRoomTip(false);
                if (singleRoomTipDialog == null) {
                    singleRoomTipDialog = new SingleRoomTipDialog();
                    singleRoomTipDialog.show(this);
                }
            }
        }
    }

    private void onRoomEvent(RoomEvent event) {
        // Events come from the chat room observable subscribed in onCreate and bound to the
        // lifecycle. NONE and null are ignored.
        if (event == null || event.getEvent() == RoomEvent.NONE) {
            return;
        }

        switch (event.getEvent()) {
            case RoomEvent.ENTER_ROOM:
                onEnterRoomSuccess();
                break;
            case RoomEvent.KICK_OUT_ROOM:
                // 被踢出房间
                if (AvRoomDataManager.get().haveStartDragon && AvRoomDataManager.get().isCurrentUser(event.getAccount())) {
                    clearDragonBarObservable()
                            .subscribe(result -> onDragonBallResult(event, result),
                                    throwable -> handleKickOutEvent(event.getReason()));
                } else {
                    handleKickOutEvent(event.getReason());
                }
                break;
            case RoomEvent.DOWN_MIC:
            case RoomEvent.UP_MIC:
                // After any mic change, swiping is allowed only in a single room while the current
                // user is off the mic. Example: a user who goes up on the mic in a single room can
                // no longer swipe away.
                viewPager.setUserInputEnabled(AvRoomDataManager.get().isSingleRoom() && !AvRoomDataManager.get().isCurrentUserOnMic());
                break;
            case RoomEvent.ROOM_MANAGER_ADD:
            case RoomEvent.ROOM_MANAGER_REMOVE:
                // Only the user whose manager role changed sees the toast.
                final boolean isCurOwner = AvRoomDataManager.get().isCurrentUser(event.getAccount());
                if (isCurOwner) {
                    if (event.getEvent() == RoomEvent.ROOM_MANAGER_ADD) {
                        toast(R.string.set_room_manager);
                    } else if (event.getEvent() == RoomEvent.ROOM_MANAGER_REMOVE) {
                        toast(R.string.remove_room_manager);
                    }
                }
                break;
            case RoomEvent.MY_SELF_KICK_OUT_ROOM_BY_S_ADMIN:
                leaveRoom(true);
                break;
            case RoomEvent.GIFT_OUT_OF_DATE:
                showGiftExpired();
                break;
            case RoomEvent.REQUEST_UP_MIC:
                CustomAttachment attachment = (CustomAttachment) event.getChatRoomMessage().getAttachment();
                // A null or different attachment ends handling here, with no dialog.
                if (attachment == null || !(attachment instanceof RequestUpmicAttachment))
                    return;

                UserInfo userInfo = ((RequestUpmicAttachment) attachment).getUserInfo();
                // Without the requester's profile there is nothing to show, so the request is
                // dropped.
                if (userInfo == null)
                    return;
                showRequestUpMicDialog(userInfo);
                break;
            case RoomEvent.RECEIVE_RED_PACKAGE:
                subscribeRedPackages(AvRoomDataManager.get().mCurrentRoomInfo);
                break;
            case RoomEvent.RECHARGE:
                showRechargeDialog();
                break;
            case RoomEvent.RTC_ENGINE_NETWORK_CLOSE:
                toast("当前网络异常，与服务器断开连接，请检查网络");
                break;
            case RoomEvent.RTC_ENGINE_NETWORK_BAD:
                toast("当前网络不稳定，请检查网络");
                break;
            case RoomEvent.ON_OPEN_NOBLE_NOTICE://房间上方贵族进入
                NobleAttachment data = event.mRoomNobleMsgAttachment;
                if (data == null) return;
                if (data.nobleInfo == null) return;
                if (nobleNoticeView == null) {
                    // The notice view is inflated lazily, once, and reused for later nobles.
                    nobleNoticeView = (NobleOpenNoticeView) nobleNoticeStub.inflate();
                }
                nobleNoticeView.setVisibility(View.VISIBLE);
                nobleNoticeView.showNotice(data.nobleInfo, data.nick, data.type);
                break;
            case RoomEvent.MONSTER_STATUS_CHANGED://怪物状态改变
                MonsterProtocol.DataBean monsterStatus = event.getMonsterStatusAttachment().getDataBean();
                Log.e(TAG, "onRoomEventReceive: monster status changed: " + monsterStatus);
                RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                // Only monster events for the room currently joined are acted on, and only while
                // the activity is still valid.
                if (ActivityUtil2.isActivityValid(this) && currentRoomInfo != null && currentRoomInfo.getUid() == monsterStatus.getAppearRoomUid()) {
                    switch (monsterStatus.getMonsterStatus()) {
                        case 1://距离出现45秒到三分钟之间，或不到十五秒时弹窗
                            // Traced with seconds before appearance: 100 shows a dialog, 30 shows
                            // nothing, 10 shows a dialog.
                            if (monsterStatus.getBeforeAppearSeconds() <= 180
                                    && monsterStatus.getBeforeAppearSeconds() >= 45) {
                                // Each new monster dialog replaces the one showing, so at most one
                                // is on screen.
                                if (monsterDialog != null && monsterDialog.isShowing()) {
                                    monsterDialog.dismiss();
                                }
                                monsterDialog = new MonsterDialog(this, monsterStatus);
                                monsterDialog.show();
                            } else if (monsterStatus.getBeforeAppearSeconds() < 15) {
                                if (monsterDialog != null && monsterDialog.isShowing()) {
                                    monsterDialog.dismiss();
                                }
                                monsterDialog = new MonsterDialog(this, monsterStatus);
                                monsterDialog.show();
                            }
                            break;
                        case 2:
                            // Status 2 asks the presenter for the monster list, but only for this
                            // room and only while the activity is valid.
                            if (monsterStatus.getAppearRoomUid() == AvRoomDataManager.get().mCurrentRoomInfo.getUid()) {
                                if (ActivityUtil2.isActivityValid(this)) {
                                    getMvpPresenter().loadMonsterList();
                                }
                            }
                            break;
                        // Status 4 always replaces the dialog, whatever the seconds values are.
                        case 4://弹窗
                            if (monsterDialog != null && monsterDialog.isShowing()) {
                                monsterDialog.dismiss();
                            }
                            monsterDialog = new MonsterDialog(this, monsterStatus);
                            monsterDialog.show();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case RoomEvent.MONSTER_HUNTING_RESULT://打怪结果通知
                MonsterHuntingResult monsterResult = event.getMonsterHuntingResultAttachment().getResult();
                Log.e(TAG, "onRoomEventReceive: monster result has come: " + monsterResult);
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                // The result's monster decides the room. A result for another room is ignored.
                if (ActivityUtil2.isActivityValid(this) && roomInfo != null && roomInfo.getUid() == monsterResult.getMonster().getAppearRoomUid()) {
                    MonsterProtocol.DataBean monster = monsterResult.getMonster();
                    //弹窗：显示结算结果
                    if (monsterDialog != null && monsterDialog.isShowing()) {
                        monsterDialog.dismiss();
                    }
                    monsterDialog = new MonsterDialog(this, monster);
                    monsterDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void showGiftExpired() {
        toast("该礼物已过期");
    }

    /**
     * Creates the dialog on first use; after that the same instance is returned.
     */
    private RequestUpMicDialog getRequestUpMicDialog() {
        if (requestUpMicDialog == null) {
            requestUpMicDialog = new RequestUpMicDialog(this);
        }
        return requestUpMicDialog;
    }

    /**
     * 加载后台图片
     */

    public static void loadRoomBackground(Context mContext, RoomInfo roomInfo, SVGAImageView bgSvgaView, String[] mPreBackPic) {
        // A null room hides the background entirely, as the final else shows.
        if (roomInfo != null) {
            //服务器有图就用。没有图根据房间类型来
            if (!StringUtils.isBlank(roomInfo.getBackPic())) {
                // Resource type 2 is loaded as an image preview and type 4 is decoded as an SVGA
                // animation. Any other type leaves the view as it was, apart from nothing being
                // reloaded.
                int type = NobleUtil.getResourceType(roomInfo.getBackPic());
                if (type == 2) {
                    bgSvgaView.clearAnimation();
                    bgSvgaView.setVisibility(View.VISIBLE);
                    // A URL equal to the cached one is not loaded again. Example: two calls with
                    // the same backPic only clear the animation and make the view visible on the
                    // second call.
                    if (!roomInfo.getBackPic().equals(mPreBackPic[0])) {
                        mPreBackPic[0] = roomInfo.getBackPic();
                        ImageLoader2.loadPreview(mContext, mPreBackPic[0], bgSvgaView);
                    }
                } else if (type == 4) {
                    bgSvgaView.clearAnimation();
                    bgSvgaView.setVisibility(View.VISIBLE);
                    if (!roomInfo.getBackPic().equals(mPreBackPic[0])) {
                        // The URL is cached before decoding, so a malformed URL is only logged,
                        // and the same URL is not tried again on later calls.
                        mPreBackPic[0] = roomInfo.getBackPic();
                        try {
                            // Decoding is asynchronous. The callback either starts the animation
                            // or hides the view when decoding fails.
                            new SVGAParser(mContext).decodeFromURL(new URL(mPreBackPic[0]), new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
                                    bgSvgaView.setVisibility(View.VISIBLE);
                                    final com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(sVGAVideoEntity);
                                    bgSvgaView.setImageDrawable(drawable);
                                    bgSvgaView.startAnimation();
                                }

                                @Override
                                public void onError() {
                                    bgSvgaView.setVisibility(View.GONE);
                                }
                            });
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // With no server picture, a built-in image is picked by room type. The cache is
                // reset, so any later server picture counts as new.
                bgSvgaView.clearAnimation();
                bgSvgaView.setVisibility(View.VISIBLE);
                // Order of choice: a CP room, which depends on whether a game is open; then a
                // single room; then the PK or normal default.
                if (roomInfo.getType() == RoomInfo.ROOM_TYPE_CP) {
                    mPreBackPic[0] = "";
                    bgSvgaView.setImageResource(roomInfo.isOpenGame ? R.drawable.room_cp_game_bg : R.drawable.bg_room_cp);
                } else if (AvRoomDataManager.get().isSingleRoom()) {
                    mPreBackPic[0] = "";
                    bgSvgaView.setImageResource(R.drawable.bg_single_room_normal_default_pic);
                } else {
                    mPreBackPic[0] = "";
                    bgSvgaView.setImageResource(AvRoomDataManager.get().isOpenPKMode() ? R.drawable.bg_room_pk : R.drawable.bg_room_normal_default_pic);
                }
            }

        } else {
            bgSvgaView.clearAnimation();
            bgSvgaView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示请求上麦的提示
     */
    private void showRequestUpMicDialog(UserInfo info) {
        // The dialog is created on demand, so this null check never fires in the shown code.
        RequestUpMicDialog dialog = getRequestUpMicDialog();
        if (dialog == null)
            return;

        // While a request dialog is showing, further requests are dropped rather than queued. The
        // user info is set after the dialog is shown.
        if (!dialog.isShowing()) {
            dialog.showDialog();
            dialog.setUserInfo(info);
        }
    }

    private ViewStub nobleNoticeStub;
    private NobleOpenNoticeView nobleNoticeView;

    private void showOfflineRoom() {
        // The gift dialog is closed before the offline view covers the room.
        if (homePartyFragment != null) {
            homePartyFragment.dismissGiftDialog();
        }
        // Without a room there is no owner to show, so the page just closes.
        if (roomInfo != null) {
            if (offlineLayout == null) {
                offlineLayout = (RelativeLayout) offlineStub.inflate();
                headWearView = offlineLayout.findViewById(R.id.iv_head_wear);
                avatarView = offlineLayout.findViewById(R.id.avatar);
                avatarBg = offlineLayout.findViewById(R.id.avatar_bg);
                nickText = offlineLayout.findViewById(R.id.nick);
            }
            // Clicks on the offline layout itself are cleared; only its two buttons react, through
            // onClick.
            offlineLayout.setOnClickListener(null);
            offlineLayout.setVisibility(View.VISIBLE);
            offlineLayout.findViewById(R.id.home_page_btn).setOnClickListener(this);
            offlineLayout.findViewById(R.id.back_btn).setOnClickListener(this);
            // The background comes from the shared current room, while the owner uid below comes
            // from this.roomInfo.
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null && homePartyFragment != null) {
                homePartyFragment.showRoomBackground(roomInfo);
            }
            // The owner profile loads asynchronously. Its subscription goes into
            // mCompositeDisposable, and errors leave the owner views unfilled.
            UserModel.get().getUserInfo(this.roomInfo.getUid()).subscribe(new SingleObserver<UserInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    updateOwnerView(userInfo);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        } else {
            finish();
        }
        // The shared room data is released on both branches, after the background has already been
        // drawn from it.
        AvRoomDataManager.get().release();
    }

    private void updateOwnerView(UserInfo userInfo) {
        // These views exist only after showOfflineRoom has inflated the offline layout.
        if (avatarBg == null || avatarView == null || nickText == null) {
            return;
        }
        if (userInfo != null) {
            ImageLoader2.loadThumbFadeIn(this, userInfo.getAvatar(), avatarBg);
            ImageLoader2.loadThumbWithMode(this,userInfo.getAvatar(), avatarView, false);
            Drawable drawable = null;
            if (userInfo.getNobleInfo() != null) {
                drawable = NobleUtil.getDrawable(this, userInfo.getNobleInfo().getBadge());
                NobleUtil.loadResource(userInfo.getNobleInfo().getHeadWear(), headWearView);
            }
            // The leading space reserves character 0 for the badge span. Example: nick "Tom" with
            // a badge gives " Tom", and the span covers index 0 to 1.
            String roomName = (drawable == null ? "" : " ") + userInfo.getNick();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(roomName);
            if (drawable != null) {
                float seekHeight = 18.0F;
                float seekWidth = 18.0F;
                // The badge is drawn at 18 by 18 dp, converted to pixels for this screen.
                drawable.setBounds(0, 0, DensityUtil.dip2px(this, seekWidth), DensityUtil.dip2px(this, seekHeight));
                spannableString.setSpan(new GlideImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Gender 1 gets the male icon; any other value gets the female one.
            Drawable genderDrawable = ContextCompat.getDrawable(this,userInfo.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);
            nickText.setCompoundDrawablesWithIntrinsicBounds(null, null, genderDrawable, null);
            nickText.setText(spannableString);
        } else {
            // With no profile, only the default avatar is set; the nick and badge keep whatever
            // they had.
            avatarView.setImageResource(R.drawable.default_user_head);
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeRedPackages(RoomInfo roomInfo) {
        // There is nothing to subscribe to without a room.
        if (roomInfo == null) return;
        // Optional notice from startRoomWithNotify or startRoomFull; null when the page was
        // started without one.
        RedPackageNotifyInfo notifyInfo = (RedPackageNotifyInfo) getIntent().getSerializableExtra("notifyInfo");
        Map redPackMap = DemoCache.readRedPackage();

        // The stream is bound to the lifecycle. Every packet is shown except the one matching the
        // notice id, which is held back and handled at completion by showPendingRedPackage.
        // Example: notice A with stream A, B shows B at once and A at completion.
        RedPackageModel.INSTANCE.getRedPackage(roomInfo.getUid())
                .compose(bindToLifecycle())
                .doOnComplete(() -> showPendingRedPackage(notifyInfo, redPackMap))
                .filter(redPackageNotifyInfo -> notifyInfo == null || !redPackageNotifyInfo.getRedEnvelopeId().equals(notifyInfo.getRedEnvelopeId()))
                .subscribe(this::showRedPackageDialog, Throwable::printStackTrace);
    }

    /**
     * Red packet dialogs currently tracked. Created lazily and trimmed by their dismiss listeners.
     */
    private List<RedPackageOpenDialog> redPackageDialogs;

    private void showRedPackageDialog(RedPackageNotifyInfo redPackageNotifyInfo) {
        // Packets that arrive while the page is paused are dropped, not queued.
        if (!resumed)
            return;

        if (redPackageDialogs == null) {
            redPackageDialogs = new java.util.ArrayList<>();
        }

        RedPackageOpenDialog redPackageOpenDialog = RedPackageOpenDialog.Companion.newInstance(redPackageNotifyInfo);

        redPackageOpenDialog.show(this);
        // The dismiss listener can only be attached if the dialog exists right after show. Without
        // it, the entry stays in the list.
        if (redPackageOpenDialog.getDialog() != null)
            redPackageOpenDialog.getDialog().setOnDismissListener(dialog -> onRedPackageDialogDismissed(redPackageOpenDialog, dialog));
        redPackageDialogs.add(redPackageOpenDialog);
        // When the list reaches 10 entries, index 9 is dismissed. Index 9 is the dialog just added
        // whenever the list was at 9 before this call.
        if (redPackageDialogs.size() >= 10)
            redPackageDialogs.get(9).dismissAllowingStateLoss();
    }

    private void onRedPackageDialogDismissed(RedPackageOpenDialog redPackageOpenDialog, DialogInterface dialogInterface) {
        redPackageDialogs.remove(redPackageOpenDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    /**
     * Created lazily by getPmLimitHelper and released in onDestroy.
     */
    PatriarchConfirmDialog pmLimitHelper;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImPushMsgPmLimitTimeEvent(ImPushMsgPmLimitTimeEvent limitTimeEvent) {
        // When the user dismisses the prompt, all limit dialogs are closed and the room is exited.
        getPmLimitHelper().showConfirm(this, limitTimeEvent.getData(), true, () -> handlePmLimitDismiss());
    }

    @Override
    public void hideRoomLoading() {
        // Dismisses whatever the shared dialog manager is showing, not only the loading dialog.
        getDialogManager().dismissDialog();
    }

    public PatriarchConfirmDialog getPmLimitHelper() {
        if (pmLimitHelper == null) {
            pmLimitHelper = new PatriarchConfirmDialog();
        }
        return pmLimitHelper;
    }

    public void showLoadingDialog() {
        // The progress dialog is shown with false for its second argument; onNewIntent uses
        // another overload with a text.
        getDialogManager().showProgressDialog(this, false);
    }

    public void showRechargeDialog() {
        // Confirming records a statistic and opens the charge screen; cancelling does nothing.
        getDialogManager().showOkCancelDialog("余额不足，是否充值",
                true, new ConfirmDialog.OkListener() {
                    @Override
                    public void onOk() {
                        //跳转充值页面
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_NOT_ENOUGH_TO_RECHARGE,
                                "余额不足_去充值:送礼物");
                        ChargeActivity.start(AVRoomActivity.this);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKStateEvent(PKStateEvent event) {
        // Null is treated as a PK that has not been created.
        pkCreated = event == null ? false : event.isCreate();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return ;
        if (homePartyFragment == null) return;
        // The background is redrawn because it can depend on PK mode, as in the default picture
        // chosen by loadRoomBackground.
        homePartyFragment.showRoomBackground(roomInfo);
    }

    public static void startRoom(Context context, long roomUid) {
        // Starts with source 0 and no extras other than the room uid.
        startRoomFromType(context, roomUid, 0);
    }

    @Deprecated
    public static void startRoomWithType(Context context, long roomUid, int fromType) {
        startRoom(context, roomUid);
    }

    /**
     * Besides the room, this also carries a red packet notice that subscribeRedPackages reads from
     * the intent.
     */
    public static void startRoomWithNotify(Context context, long roomUid, int fromType, String fromUid, @Nullable RedPackageNotifyInfo notifyInfo) {
        startRoomFull(context, roomUid, fromType, fromUid, null, notifyInfo, 0);
    }

    /**
     * Passing the whole room lets checkRoomEntry skip the fetch. No source is set, so fromType
     * reads 0.
     */
    public static void startRoomWithInfo(Context context, @NonNull RoomInfo roomInfo) {
        if (AvRoomDataManager.get().isLimitEnterRoom(String.valueOf(roomInfo.getRoomUid()))) {
            ToastUtils.show("抱歉，您暂时无法进入该房间");
            return;
        }
        Intent i = new Intent(context, AVRoomActivity.class);
        i.putExtra("ROOM_INFO", (Serializable) roomInfo);
        i.putExtra("ROOM_UID", roomInfo.getUid());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_INTO_ROOM_CLICK,
                "进入房间");
    }

    public static void startRoomWithGift(Context context, long roomUid, int giftId) {
        // Only the gift id is added; checkRoomEntry later leads to showHomePartyPage opening the
        // gift dialog.
        startRoomFull(context, roomUid, 0, null, null, null, giftId);
    }

    public static void startRoomFromType(Context context, long roomUid, int fromType) {
        startRoomFromSource(context, roomUid, fromType, null, null);
    }

    public static void startRoomFromSource(Context context, long roomUid, int fromType, @Nullable String fromNick, @Nullable String fromUid) {
        startRoomFull(context, roomUid, fromType, fromNick, fromUid, null, 0);
    }

    /**
     * Common path for most start helpers. A room under an entry limit only gets a toast and no
     * activity start.
     */
    public static void startRoomFull(Context context, long roomUid, int fromType, @Nullable String fromNick, @Nullable String fromUid, @Nullable RedPackageNotifyInfo notifyInfo, int giftId) {
        if (AvRoomDataManager.get().isLimitEnterRoom(String.valueOf(roomUid))) {
            ToastUtils.show("抱歉，您暂时无法进入该房间");
            return;
        }
        Intent i;
        i = new Intent(context, AVRoomActivity.class);
        i.putExtra("ROOM_UID", roomUid);
        i.putExtra("fromType", fromType);
        // Optional extras are added only when non-empty, non-null or non-zero, so the receiving
        // side reads its defaults for the rest.
        if (!TextUtils.isEmpty(fromNick))
            i.putExtra("fromNick", fromNick);
        if (!TextUtils.isEmpty(fromUid))
            i.putExtra("fromUid", fromUid);
        if (notifyInfo != null) {
            i.putExtra("notifyInfo", notifyInfo);
        }
        if (giftId != 0) {
            i.putExtra("giftId", giftId);
        }
        // NEW_TASK lets callers that are not activities start this page.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        // The statistic is recorded only after the activity was started; a refused room records
        // nothing.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_INTO_ROOM_CLICK,
                "进入房间");
    }

    //从师徒入口进入房间
    @Deprecated
    public static void startMentoringRoom(Context context, long roomUid) {
        // Unlike startRoomFull, this sets the shared mentoring state before starting and has no
        // entry-limit check and no statistic.
        Intent i = new Intent(context, AVRoomActivity.class);
        i.putExtra("ROOM_UID", roomUid);
        AvRoomDataManager.get().setFromMentoring(true);
        AvRoomDataManager.get().setMasterUid(roomUid);
        AvRoomDataManager.get().setIsParty(false);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 离开房间，offline为false时先退出房间
     *
     * @param offline
     */
    public void leaveRoom(boolean offline) {
        // An offline room is already gone, so only the page closes; otherwise the room is exited
        // first.
        if (!offline)
            getMvpPresenter().exitRoom();
        finish();
    }

    public void leaveRoomSilently() {
        // Exits the room and closes the page, without any toast from this method.
        leaveRoom(false);
    }

    @Override
    protected int setBgColor() {
        return R.color.black;
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The transparent status bar is applied after the base class has set its own.
        StatusBarUtil.transparencyBar(this);
    }

    /**
     * At most one monster dialog is kept. Each new one replaces the old, and onDestroy releases
     * it.
     */
    private MonsterDialog monsterDialog;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        // Keeps the screen on while the room page is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing ROOM_UID reads 0, and the fetch then asks for room "0".
        roomUid = getIntent().getLongExtra("ROOM_UID", 0);
        fromType = getIntent().getIntExtra("fromType", 0);
        fromNick = getIntent().getStringExtra("fromNick");
        fromUid = getIntent().getStringExtra("fromUid");
        giftId = getIntent().getIntExtra("giftId", 0);
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("ROOM_INFO");
        fragments = new ArrayList<>();
        bgSvgaView = findViewById(R.id.svga_image_view_bg);
        offlineStub = findViewById(R.id.vs_room_offline);
        nobleNoticeStub = findViewById(R.id.vs_noble_open_notice);
        hiPartyTipsStub = findViewById(R.id.vs_hiparty_room_tips);
        viewPager = findViewById(R.id.viewpager);
        // Room events are bound to the lifecycle, so onRoomEvent stops receiving them when the
        // activity goes away.
        IMNetEaseManager.get().getChatRoomEventObservable().compose(bindToLifecycle()).subscribe(this::onRoomEvent);
        // The statistic is recorded for every room except the user's own.
        if (roomUid != AuthModel.get().getCurrentUid()) {
            // 除自己房间，其他房间均统计
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ENTERROOM,
                    "进入别人房间");
        }
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        fragments.add(new FakeSingleRoomBackFragment());
        // The room page is told at creation whether the room is already joined, which is the
        // inverse of the first-entry check.
        fragments.add(HomePartyFragment.newInstance3(roomUid, !AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomUid)));
        fragments.add(new FakeSingleRoomFragment());
        // The adapter hands out the prebuilt instances rather than creating new ones.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        // With the middle page current and a limit of 2, all three pages stay created, so the
        // placeholders are ready for either swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // A ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Swiping stays off until entry finishes; showHomePartyPage or switchPage turns it on.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset above 0 at position 1 means a scroll toward page 2, and at position 0
                // a scroll between the previous page and the room. Each prepares the matching
                // placeholder.
                if (positionOffset > 0 && position == 1) {
                    //滑到下一个页面，拉去下一个单房间的数据过来
                    if (pagerAdapter == null || fragments.get(2) == null) return;
                    ((FakeSingleRoomFragment) fragments.get(2)).loadNextRoom();
                    if (singleRoomTipDialog != null) {
                        singleRoomTipDialog.dismissAllowingStateLoss();
                        singleRoomTipDialog = null;
                    }
                } else if (positionOffset > 0 && position == 0) {
                    if (pagerAdapter == null || fragments.get(0) == null) return;
                    ((FakeSingleRoomBackFragment) fragments.get(0)).showNextRoom();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling on page 2 or page 0 starts a room switch. Swiping is locked until the
                // switch lands and showHomePartyPage or switchPage turns it back on.
                if (state == ViewPager2.SCROLL_STATE_IDLE && viewPager.getCurrentItem() == 2) {
                    //用户离开页面后先锁定不允许滑动了,然后判断，进入对应页面后再解锁
                    showLoadingDialog();
                    ((FakeSingleRoomFragment) fragments.get(2)).requestSwitch();
                    viewPager.setUserInputEnabled(false);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && viewPager.getCurrentItem() == 0) {
                    showLoadingDialog();
                    ((FakeSingleRoomBackFragment) fragments.get(0)).requestSwitch();
                    viewPager.setUserInputEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        // The middle page is the real room, so the pager starts there without animation.
        viewPager.setCurrentItem(1, false);
        // Posted so checkRoomEntry runs after onCreate returns and the fragments list and adapter
        // are in place.
        viewPager.post(() -> {
            checkRoomEntry();
        });
    }

    public Single<String> clearDragonBarObservable() {
        // Bound to the lifecycle. An error shows a toast, and success turns off haveStartDragon.
        return DragonBallModel.get().clearDragonBar()
                .compose(bindToLifecycle())
                .doOnError(this::onDragonBarError)
                .doOnSuccess(result -> AvRoomDataManager.get().haveStartDragon = false);
    }

    @Override
    protected void onDestroy() {
        // The whole teardown is wrapped so that an exception is reported to Bugly and
        // super.onDestroy still runs.
        try {
            getDialogManager().dismissDialog();
            if (AvRoomDataManager.get().haveStartDragon) {
                // This clear is not bound to the lifecycle, so it can still complete after the
                // activity is gone.
                DragonBallModel.get().clearDragonBar()
                        .subscribe(result -> AvRoomDataManager.get().haveStartDragon = false, Throwable::printStackTrace);
            }
            // The password prompt is dismissed here only if the activity is not finishing.
            if (pwdDialog != null && pwdDialog.isAdded() && !isFinishing()) {
                pwdDialog.dismiss();
                pwdDialog = null;
            }
            if (monsterDialog != null) {
                // The monster dialog is released before it is dismissed.
                monsterDialog.release();
                monsterDialog.dismiss();
                monsterDialog = null;
            }

            if (bgSvgaView.isAnimating()) {
                bgSvgaView.clearAnimation();
            }
            // Stops the EventBus handlers, such as logout and PK state, for this destroyed page.
            EventBus.getDefault().unregister(this);

            if (pmLimitHelper != null) {
                pmLimitHelper.release();
            }
            hideRoomLoading();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        super.onDestroy();
    }


    /**
     * 关闭房间处理
     */
    @Override
    public void onRoomClosed() {
        // A closed room closes the loading dialog and the password prompt, then switches to the
        // offline owner view.
        hideRoomLoading();
        dismissDialogs();
        showOfflineRoom();
    }

    /**
     * Closes the dialog manager's current dialog and the password prompt if one was created.
     */
    private void dismissDialogs() {
        getDialogManager().dismissDialog();
        if (pwdDialog != null) pwdDialog.dismiss();
    }

    private void handleKickOutEvent(ChatRoomKickOutEvent kickOutEvent) {
        // A null event is ignored and the page stays open.
        if (kickOutEvent == null) {
            return;
        }
        ChatRoomKickOutEvent.ChatRoomKickOutReason reason = kickOutEvent.getReason();
        getDialogManager().dismissDialog();
        // Being blacklisted or kicked by a manager closes the page after a toast that says whether
        // a super admin acted. An invalid room shows the offline view, and any other reason simply
        // closes.
        if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED) {
            boolean isOptBySAdmin = SAdminOptUtil.isOptBySAdmin(kickOutEvent);
            if (isOptBySAdmin) {
                toast(R.string.add_to_room_black_list_by_s_admin);
            } else {
                toast(getString(R.string.add_black_list));
            }
            finish();
        } else if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            showOfflineRoom();
        } else if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER) {
            // 进入房间限制时间
            AvRoomDataManager.get().addCurrentRoomLimitEnter();
            boolean isOptBySAdmin = SAdminOptUtil.isOptBySAdmin(kickOutEvent);
            if (isOptBySAdmin) {
                toast(R.string.kick_out_room_by_s_admin);
            } else {
                toast(getString(R.string.kick_member_by_manager));
            }
            finish();
        } else {
            finish();
        }
    }


    /**
     * RoomView接口方法------------start----------------
     */

    @Override
    public void onRoomInfoLoaded(RoomInfo roomInfo) {
        // The background is drawn before entry, so it shows even while the password prompt is
        // open.
        this.roomInfo = roomInfo;
        if (homePartyFragment != null) {
            homePartyFragment.showRoomBackground(roomInfo);
        }
        // A super admin enters directly, with no password prompt.
        if (SuperAdminUtil.isSuperAdmin()) {
            getMvpPresenter().enterRoom(roomInfo, fromType, fromNick, fromUid);
            return;
        }
        // The password is asked only on first entry or after a change of room, only when the room
        // has one, and never in the user's own room.
        if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomInfo.getUid()) && !TextUtils.isEmpty(roomInfo.getRoomPwd())
                && roomInfo.getUid() != AuthModel.get().getCurrentUid()) {
            // Nothing is shown on a page that is already closing.
            if (isFinishing()) {
                return;
            }
            showRoomPwdDialog(roomInfo);
        } else {
            getMvpPresenter().enterRoom(roomInfo, fromType, fromNick, fromUid);
        }
    }

    @Override
    public void onEnterRoomBlacklisted() {
        // Shared room data is released before closing, so the next entry starts fresh.
        hideRoomLoading();
        dismissDialogs();
        AvRoomDataManager.get().release();
        toast(getString(R.string.add_black_list));
        finish();
    }

    @Override
    public void onRoomEntered() {
        // Shows the room page first, then clears red packets, checks the new-user gift, and
        // finally closes the loading dialog.
        showHomePartyPage(false);
        getMvpPresenter().clearRedPackage();
        getMvpPresenter().checkNewUserGift();
        hideRoomLoading();
    }

    @Override
    public void onLoadBannersFailed(String msg) {

    }

    @Override
    public void onRoomExited(RoomInfo roomInfo) {
        if (roomInfo == null) return;

        // Leaving this page's own room closes the page.
        if (roomInfo.getUid() == roomUid) {
            finish();
        }
    }

    @Override
    public void onRoomToast(String msg) {
        toast(msg);
    }

    @Override
    public void onRoomStatusError(int errorCode, String errorMessage) {
        // Any room status error closes the dialogs, releases the shared room, shows the server's
        // message and closes the page.
        dismissDialogs();
        hideRoomLoading();
        AvRoomDataManager.get().release();
        toast(errorMessage);
        finish();
    }

    /**
     * RoomView接口方法------------end----------------
     */

    @Override
    public void onClick(View v) {
        // Only the two offline layout buttons register this listener.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Opens the room owner's profile and closes this page; without a room the button does
            // nothing.
            case R.id.home_page_btn:
                if (roomInfo != null) {
                    UserInfoActivity.Starter.start(this, roomInfo.getUid());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private ViewStub hiPartyTipsStub;

    @Override
    public void onBannersLoaded(List<BannerInfo> bannerInfos) {
        // Banners are passed on only while the room page is visible; otherwise they are dropped.
        if (homePartyFragment != null && homePartyFragment.isVisible()) {
            homePartyFragment.showBanners(bannerInfos);
        }
    }

    @Override
    public void onOnlineCountChanged(int onlineCount) {
        if (homePartyFragment != null) {
            homePartyFragment.onOnlineCountChanged(onlineCount);
        }
    }

    @Override
    public void onGiftLoaded(GiftInfo giftInfo) {
        new NewUserGiftDialog(giftInfo).show(this);
    }

    @Override
    public void onMonsterInfoLoaded(MonsterInfo info) {
        // Monster info is stored per appearance room uid in the shared manager, whatever its
        // status.
        MonsterDataManager.get().setMonsterInfo(info.getAppearRoomUid(), info);
        // Status 2 with a non-negative time before disappearing closes any monster dialog on
        // screen.
        if (info.getMonsterStatus() == 2 && info.getBeforeDisappearSeconds() >= 0) {
            if (monsterDialog != null && monsterDialog.isShowing()) {
                monsterDialog.dismiss();
            }
        }
    }

    @Override
    public void onLoadError(Throwable t) {
        // Closes the loading dialog before showing the outcome.
        hideRoomLoading();
        getDialogManager().dismissDialog();
        // A room limit error shows a confirm that moves the room out of the page, through
        // closeRoomToMini, instead of a toast. Any other error shows its message and closes the
        // page.
        if (t instanceof PmRoomLimitException) {
            getPmLimitHelper().showConfirm(context, t.getMessage(), false, () -> closeRoomToMini());
        } else {
            toast(t.getMessage());
            finish();
        }
    }

    /**
     * Starts true so that packets arriving before the first onResume are still shown; onPause
     * turns it off.
     */
    private boolean resumed = true;

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume marks the room as kept; only exitOnBackPressed turns this off.
        AvRoomDataManager.get().roomNoDestory = true;
        resumed = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The room page starts its screens (invite to a mic, puzzles, ...) through this activity.
        if (homePartyFragment != null) homePartyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // All extras are read again and overwrite the fields. A missing ROOM_UID reads 0, which
        // never counts as the same room.
        long newRoomUid = intent.getLongExtra("ROOM_UID", 0);
        fromType = intent.getIntExtra("fromType", 0);
        fromNick = intent.getStringExtra("fromNick");
        fromUid = intent.getStringExtra("fromUid");
        giftId = intent.getIntExtra("giftId", 0);
        // Reopening the same room refetches its info, which leads to onRoomInfoLoaded and entry
        // again.
        if (newRoomUid != 0 && newRoomUid == roomUid) {//点击同一个房间
            fetchRoomInfo();
            return;
        }
        roomUid = newRoomUid;
        // When switching, the old background and red packet dialogs are cleared and a cancelable
        // progress dialog covers the fetch. If the room counts as already joined, only roomUid
        // changes.
        if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomUid)) {//点击另一个房间
            bgSvgaView.clearAnimation();
            clearRedPackageDialogs();
            bgSvgaView.setVisibility(View.INVISIBLE);
            getDialogManager().showProgressDialog(this, getString(R.string.waiting_text), true);
            fetchRoomInfo();
        }
    }
}
