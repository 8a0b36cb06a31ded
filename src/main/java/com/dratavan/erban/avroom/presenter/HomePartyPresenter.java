/*
 * Presenter behind a multi-seat voice room's main screen. It turns view actions (seat clicks,
 * locking, taking or leaving a seat, dating mode, text messages, praise) into server or IM
 * requests and reports results back to the RoomMainView. Room state is read from the
 * AvRoomDataManager singleton: the current RoomInfo, the seat map and mode flags. Most public
 * methods therefore return early while no current room is set. Requests are mostly RxJava streams
 * whose results are logged, and some are bound to the presenter lifecycle. leaveModeActive
 * remembers the last leave-mode state seen, and two flags drop repeated lock and unlock taps while
 * a request is pending.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.avroom.view.RoomMainView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.utils.AppStateUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.helper.AtProxy;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RequestUpmicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomInfoAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInWorldInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.exception.AntiSpamHitException;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.HomePartyModel;
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Depends on AvRoomDataManager.get().mCurrentRoomInfo being set before seat, dating or message
 * calls; with it null those calls do nothing.
 */
public class HomePartyPresenter extends BaseMvpPresenter<RoomMainView> {

    private final HomePartyModel homePartyModel;
    private final AvRoomModel avRoomModel;
    /**
     * Used by handleMicQueueRefresh to turn each seat's JSON value into a MicMemberInfo.
     */
    private Gson gson;

    /**
     * Created lazily by closeLeaveModeMic on its first call that passes the leave-mode and seat
     * checks, then reused.
     */
    private RoomSettingModel roomSettingModel;
    //防连击
    private boolean canLockMic = true;
    /**
     * False only while an unlock request started by unlockMic is pending; both of that request's
     * callbacks set it back to true.
     */
    private boolean canUnlockMic = true;
    private final SuperAdminModel superAdminModel;
    /**
     * Last leave-mode state seen, set by initLeaveModeState and onLeaveModeChanged, so that only
     * real transitions are acted on.
     */
    private boolean leaveModeActive = false;

    /**
     * avRoomModel is the shared instance from AvRoomModel.get(); the other models are created
     * fresh for each presenter.
     */
    public HomePartyPresenter() {
        gson = new Gson();
        homePartyModel = new HomePartyModel();
        avRoomModel = AvRoomModel.get();
        superAdminModel = new SuperAdminModel();
    }

    /**
     * The cached flag is read before the room-type checks, so CP and KTV rooms still record it
     * even though they skip the seat handling below.
     */
    public void initLeaveModeState() {
        leaveModeActive = AvRoomDataManager.get().isLeaveMode();
        // In other rooms a manager who finds someone on the boss seat asks closeLeaveModeMic to
        // end leave mode.
        if (!AvRoomDataManager.get().isCpRoom() && !AvRoomDataManager.get().isOpenKTV()) {
            RoomQueueInfo roomQueueInfo =
                    AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC);
            //处于离开模式，下麦
            if (AvRoomDataManager.get().isManager()) {
                if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null) {
                    // micUid is null here, so in closeLeaveModeMic only the isManager() branch can
                    // let the request through; it still needs leave mode on and the owner's seat
                    // to be POSITION_BOSS_MIC.
                    closeLeaveModeMic(AvRoomDataManager.POSITION_BOSS_MIC, null);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public void loadSingleRoomRanking() {
        // Single rooms rank by month and all other rooms by day; page 1 is always requested.
        String type = AvRoomDataManager.get().isSingleRoom() ? "month" : "day";
        RoomContributeListModel.get()
                .getSingleRoomRanking(1, type)
                .compose(bindToLifecycle())
                .compose(RxHelper.handleBeanData())
                .subscribe(this::onRankingLoaded, Throwable::printStackTrace);
    }

    /**
     * A result that arrives after the view detaches is dropped.
     */
    private void onRankingLoaded(RoomContributeDataInfo info) throws Exception {
        if (getMvpView() == null) return;
        getMvpView().showRoomRankAvatars(info.getRankings());
    }

    /**
     * Sends the room owner's uid (roomInfo.getUid()) with the auth ticket. A tap while canLockMic
     * is false is ignored, and with no current room the flag is left untouched.
     */
    public void lockMic(int micPosition) {
        if (!canLockMic) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // The flag is cleared only once a room is current, and is set again when the request ends.
        canLockMic = false;

        String roomUid = String.valueOf(roomInfo.getUid());
        // Both side-effect hooks set the flag back, so the next tap works whether the request
        // succeeds or fails. The empty error consumer keeps a failure from being reported to
        // RxJava as unhandled.
        homePartyModel.lockMicroPhone(micPosition, roomUid, AuthModel.get().getTicket())
                .doOnSuccess(s -> onLockMicSuccess(roomUid, s))
                .doOnError(e -> onLockMicFail(roomUid, e))
                .subscribe(s -> { }, e -> { });
    }

    /**
     * Logs the reply and re-enables locking.
     */
    private void onLockMicSuccess(String roomUid, String msg) throws Exception {
        Logger.e("用户%1$s锁坑成功: %2$s", String.valueOf(roomUid), msg);
        canLockMic = true;
    }

    /**
     * RxHelper.getNotEmptyError supplies the logged text; locking is re-enabled the same way as on
     * success.
     */
    private void onLockMicFail(String roomUid, Throwable throwable) throws Exception {
        Logger.e("用户%1$s锁坑失败: %2$s", String.valueOf(roomUid), RxHelper.getNotEmptyError(throwable));
        canLockMic = true;
    }

    /**
     * Owners, room admins and super admins get the seat menu instead of taking the seat
     * themselves. Everyone else goes through the single-room, locked-seat and queue checks before
     * the view's onUpMicClick is called.
     */
    public void onMicPositionClicked(int position, MicMemberInfo chatRoomMember) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // The current uid as a string is used for the owner and admin checks and is passed on to
        // the view.
        String userId = String.valueOf(AuthModel.get().getCurrentUid());
        if (AvRoomDataManager.get().isRoomOwner(userId) ||
                AvRoomDataManager.get().isRoomAdmin(userId) ||
                SuperAdminUtil.isSuperAdmin()) {
            // 房主自己上麦
            if (AvRoomDataManager.get().isRoomOwner(userId) && roomInfo.isLeaveMode() && !AvRoomDataManager.get().isSingleRoom()) {
                ToastUtils.show("请先关闭离开模式");
                return;
            }
            // Parses userId back to a long and opens the owner menu for the clicked seat.
            notifyMicMemberUpdate(position, Long.parseLong(userId));
        } else {

            // 单人模式
            if (AvRoomDataManager.get().isSingleRoom()) {
                if (AvRoomDataManager.get().isCurrentUserOnMic()) {
                    ToastUtils.show("你已经在麦上啦");
                } else {
                    // 向主播申请上麦
                    ToastUtils.show("让主播抱你上麦进行更多互动吧~");
                    // Fetches the current user's info first so the request message carries it.
                    UserModel.get().getCurrentUserInfo().subscribe(this::requestUpmic, Throwable::printStackTrace);
                }
                return;
            }
            // 如果是锁麦的坑
            RoomQueueInfo clickedQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
            // A position with no entry in the seat map is ignored.
            if (clickedQueueInfo == null) return;
            // A locked seat never leads to onUpMicClick. In queue mode the user gets a tip that
            // depends on whether they already hold a seat; otherwise nothing is shown.
            if (clickedQueueInfo.mRoomMicInfo.isMicLock()) {
                // 判断是否处于排麦模式
                if (AvRoomDataManager.get().isQueuingMicro()) {
                    String tip = AvRoomDataManager.get().isCurrentUserOnMic() ? "你已经在麦上啦" : "要排麦才可以上麦哦~";
                    ToastUtils.show(tip);
                    return;
                } else {
                    // 不能上锁的麦
                    return;
                }
            }
            // 处于排麦模式，且已经报名排麦，不在麦上
            if (AvRoomDataManager.get().isQueuingMicro() && AvRoomDataManager.get().myIsInQueue) {
                ToastUtils.show("取消报名才可以上麦哦！");
                return;
            }
            getMvpView().onUpMicClick(position, userId, false);
        }
    }

    /**
     * Adapter with the Consumer signature so it can be passed as a method reference to subscribe.
     */
    private void requestUpmic(UserInfo info) throws Exception {
        sendRequestUpmicMessage(info);
    }

    /**
     * 发送上麦请求界面的信息
     */
    private void sendRequestUpmicMessage(UserInfo info) {
        // The attachment carries the current user's info and goes to the current room's id as a
        // custom chat-room message. The send result is ignored.
        RequestUpmicAttachment attachment = new RequestUpmicAttachment(0);
        attachment.setUserInfo(info);
        ChatRoomMessage message = ChatRoomMessageBuilder.
                createChatRoomCustomMessage(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() + "",
                        attachment);
        IMNetEaseManager.get().sendChatRoomMessage(message, false).subscribe();
    }

    @SuppressLint("CheckResult")
    public void refreshMicQueue(RoomQueueInfo originQueueInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // delay shifts the successful result by one second and does not repeat the query.
        homePartyModel.queryRoomMicInfo(String.valueOf(roomInfo.getRoomId()))
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> handleMicQueueRefresh(originQueueInfo, list),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // 麦序获取失败
                                throwable.printStackTrace();
                                Logger.e("断网重连获取队列信息失败....");
                            }
                        });
    }

    /**
     * Each entry's key is a seat position and its value is that seat member's JSON. Keys missing
     * from mMicQueueMemberMap are skipped, and an empty or null list resets every seat instead.
     */
    private void handleMicQueueRefresh(RoomQueueInfo originQueueInfo, List list) throws Exception {
        if (!CollectionUtils.isEmpty(list)) {
            List<Entry<String, String>> entryList = list;
            JsonParser parser = new JsonParser();
            JsonObject jsonObject;
            for (Entry<String, String> entry : entryList) {
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap
                        .get(Integer.parseInt(entry.key));
                if (null != roomQueueInfo) {
                    // The parsed member replaces whatever was stored for that seat, and the entry
                    // is written back through addRoomQueueInfo.
                    jsonObject = parser.parse(entry.value).getAsJsonObject();
                    if (jsonObject != null) {
                        roomQueueInfo.mChatRoomMember = gson.fromJson(jsonObject, MicMemberInfo.class);
                    }
                    AvRoomDataManager.get().addRoomQueueInfo(entry.key, roomQueueInfo);
                }
            }
        } else {
            AvRoomDataManager.get().resetMicMembers();
        }
        if (getMvpView() != null) {
            getMvpView().refreshMicList();
        }

        // originQueueInfo is the seat as it was before the refresh. Only a complete snapshot with
        // a member and seat info is checked.
        if (originQueueInfo != null
                && originQueueInfo.mChatRoomMember != null
                && originQueueInfo.mRoomMicInfo != null) {
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get()
                    .getRoomQueueMemberInfoByMicPosition(originQueueInfo.mRoomMicInfo
                            .getPosition());
            String originAccount = originQueueInfo.mChatRoomMember.getAccount();
            if (roomQueueInfo != null) {
                MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
                // The old member is seated again when the server shows the seat empty or still
                // held by the same account. For example, if account A was at position 3 and the
                // server returns nothing for 3, A is re-seated; if account B now holds 3, nothing
                // happens.
                if (micMemberInfo == null || Objects.equals(originAccount, micMemberInfo.getAccount())) {
                    // 如果列表中本来就没人，但是原来有人，则清除列表中原来的人
                    roomQueueInfo.mChatRoomMember = null;
                    // Passing reconnect=true skips the KTV, dragon and gift-value dialogs, and
                    // isAdmin=true makes a successful request call
                    // GiftValueMrg.handleReconnect(true).
                    handleUpMic(originQueueInfo.mRoomMicInfo.getPosition(), originAccount, true, true);
                }
            }
        }
        // The cached seat snapshot is cleared after every successful refresh, whether or not
        // anyone was re-seated.
        IMNetEaseManager.get().mCacheRoomQueueInfo = null;
        Logger.e("断网重连获取队列信息成功...." + list);
    }

    /**
     * Looks up the seat at the position and passes its mRoomMicInfo to the owner menu. An unknown
     * position or a detached view shows nothing.
     */
    private void notifyMicMemberUpdate(int position, long currentUid) {
        RoomQueueInfo presentRoomQueueInfo = AvRoomDataManager.get().
                getRoomQueueMemberInfoByMicPosition(position);
        // 刷新麦上用户信息
        if (null == presentRoomQueueInfo) return;
        if (getMvpView() != null) {
            getMvpView().showOwnerMicMenu(presentRoomQueueInfo.mRoomMicInfo, position, currentUid);
        }
    }

    /**
     * Sends the room owner's uid. DontWarnObserver hands over either the reply or an error
     * message, and a non-null errorMsg is treated as failure.
     */
    public void openMic(int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        homePartyModel.openMicroPhone(position, roomInfo.getUid())
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String msg, String errorMsg) {
                        super.accept(msg, errorMsg);
                        if (errorMsg != null) {
                            Logger.e("用户%1$s开麦失败: %2$s", String.valueOf(roomInfo.getUid()), errorMsg);
                        } else {
                            Logger.e("用户%1$s开麦成功: %2$s", String.valueOf(roomInfo.getUid()), msg);
                        }
                    }
                });
    }

    /**
     * Same request shape as openMic; both outcomes are only logged, and the empty consumers keep
     * errors from being treated as unhandled.
     */
    public void closeMic(int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        homePartyModel.closeMicroPhone(position, roomInfo.getUid())
                .doOnSuccess(s -> Logger.e("用户%1$s闭麦成功: %2$s", String.valueOf(roomInfo.getUid()), s))
                .doOnError(e -> Logger.e("用户%1$s闭麦失败: %2$s", String.valueOf(roomInfo.getUid()), RxHelper.getNotEmptyError(e)))
                .subscribe(s -> { }, e -> { });
    }

    /**
     * The current uid is used only in the log lines; the server call receives the position alone.
     */
    public void downMic(int position, boolean needRequestWhenError) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        homePartyModel.downMicroPhone(position, new CallBack<String>() {
            @Override
            public void onSuccess(String message) {
                Logger.e("用户%1$s下麦成功：%2$s", uid, message);
                // onKickDownMic is called only when needRequestWhenError is false. A failure only
                // logs, whatever the flag.
                if (!needRequestWhenError) {
                    if (getMvpView() != null) {
                        getMvpView().onKickDownMic();
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                Logger.e("用户%1$s下麦失败：%2$s----", uid, error);
            }
        });
    }

    public void unlockMic(int position) {
        if (!canUnlockMic) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // The request goes out only when the current user is a room admin or the owner. The uid
        // sent is the room owner's uid. The flag is cleared only then, and is set again when the
        // request ends.
        String uid = String.valueOf(roomInfo.getUid());
        if (AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner(uid)) {
            canUnlockMic = false;
            // Both callbacks restore canUnlockMic, so a failed request does not leave unlocking
            // blocked.
            homePartyModel.unLockMicroPhone(position, uid, AuthModel.get().getTicket())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            Logger.e("用户%1$s解麦成功: %2$s", String.valueOf(uid), s);
                            canUnlockMic = true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.e("用户%1$s解麦失败: %2$s", String.valueOf(uid),
                                    throwable.getMessage());
                            canUnlockMic = true;
                        }
                    });
        }
    }

    /**
     * Advances dating mode for the room owner's uid; errors reach the user as a toast of the
     * throwable's message.
     */
    public void nextDating() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        homePartyModel.datingNext(roomInfo.getUid())
                .compose(bindToLifecycle())
                .doOnError(throwable -> ToastUtils.show(throwable.getMessage()))
                .subscribe(s -> { }, throwable -> { });
    }

    /**
     * A user who already holds a seat is never invited. Inviting yourself takes the seat directly;
     * anyone else gets an IM invitation whose result is only logged.
     */
    public void inviteToMic(BaseInfo targetUserInfo, int position) {
        long uid = targetUserInfo.getUid();
        if (AvRoomDataManager.get().isOnMic(uid) == true) { // mic has contain it
            return;
        }
        if (AvRoomDataManager.get().isCurrentUser(uid)) {
            // Goes through handleUpMic with reconnect=true, which skips the confirmation dialogs
            // and clears haveStartDragon.
            upMicByAdmin(position, String.valueOf(uid), true);
        } else {
            homePartyModel.inviteMicroPhone(targetUserInfo, position)
                    .compose(bindUntilEvent(PresenterEvent.DESTROY))
                    .subscribe(new BiConsumer<ChatRoomMessage, Throwable>() {
                        @Override
                        public void accept(ChatRoomMessage chatRoomMessage, Throwable throwable) throws Exception {
                            if (throwable != null) {
                                Logger.e("邀请用户%d上麦失败!!!" + uid);
                            } else {
                                Logger.e("邀请用户%d上麦成功!!!" + uid);
                            }
                        }
                    });
        }
    }

    /**
     * Filter for the five-minute attention hint. The timer value is ignored, and it fails when the
     * user is already a room fan or the view is detached.
     */
    private boolean isNotRoomFans(Long aLong) throws Exception {
        return !AvRoomDataManager.get().isRoomFans && getMvpView() != null;
    }

    /**
     * Picks open or close from the current dating flag, so repeated calls alternate the mode as
     * long as the flag is updated in between.
     */
    public void toggleDating() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        if (!AvRoomDataManager.get().isDatingMode()) {
            homePartyModel.datingOpen(roomInfo.getUid())
                    .compose(bindToLifecycle())
                    .doOnError(throwable -> ToastUtils.show(throwable.getMessage()))
                    .subscribe(s -> { }, throwable -> { });
        } else {
            homePartyModel.datingClose(roomInfo.getUid())
                    .compose(bindToLifecycle())
                    .doOnError(throwable -> ToastUtils.show(throwable.getMessage()))
                    .subscribe(s -> { }, throwable -> { });
        }
    }

    /**
     * Passes isAdmin=false, so a successful seat request calls GiftValueMrg.requestUpMic instead
     * of handleReconnect.
     */
    public void upMicByAdmin(int position, String uid, boolean isReconnect) {
        handleUpMic(position, uid, isReconnect, false);
    }

    /**
     * Goes straight to upMicroPhone with the given room, skipping the current-room lookup and the
     * dialog checks in handleUpMic.
     */
    public void upMicWithRoom(int position, String uid, boolean isReconnect, RoomInfo roomInfo) {
        upMicroPhone(position, uid, isReconnect, roomInfo, false);
    }

    @SuppressLint("CheckResult")
    public void selectDatingPartner(long uid) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        homePartyModel.datingSelect(uid, AppStateUtils.getCurrentUid(), roomInfo.getUid())
                .compose(bindToLifecycle())
                .subscribe(s -> ToastUtils.show("选择成功"), throwable -> ToastUtils.show(throwable.getMessage()));
    }

    /**
     * Nothing is sent when there is no current room or the text is empty.
     */
    public void sendRoomTextMessage(String content, AtProxy proxy) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || TextUtils.isEmpty(content)) return;
        IMNetEaseManager.get().sendTextMsg(roomInfo.getRoomId(), content, proxy)
                .subscribe(new BiConsumer<ChatRoomMessage, Throwable>() {
                    @Override
                    public void accept(ChatRoomMessage message, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            // An anti-spam rejection is logged separately from other send
                            // failures; neither outcome is shown to the user.
                            if (throwable instanceof AntiSpamHitException) {
                                Log.e("sendTextMsg", throwable.getMessage());
                            } else {
                                Logger.e("发送房间信息失败:" + throwable.getMessage());
                            }
                        } else {
                            // The success branch clears the input only while the view is attached. The
                            // message is added to the local list right away instead of waiting for
                            // an echo.
                            if (getMvpView() != null) {
                                getMvpView().clearInputText();
                            }
                            IMNetEaseManager.get().addMessagesImmediately(message);
                            Logger.e("发送房间信息成功:" + message.getUuid());
                        }

                    }
                });
    }

    /**
     * roomInfo must not be null because its room id is read at once. On success, isAdmin picks
     * between GiftValueMrg.requestUpMic for this seat and handleReconnect(true).
     */
    public void upMicroPhone(int position, String uid, boolean isReconnect, RoomInfo roomInfo, boolean isAdmin) {
        homePartyModel.upMicroPhone(position, uid, String.valueOf(roomInfo.getRoomId()), isReconnect,
                new CallBack<String>() {
                    @Override
                    public void onSuccess(String message) {
                        Logger.e("用户%1$s上麦成功：%2$s", uid, message);
                        if (!isAdmin) {
                            GiftValueMrg.get().requestUpMic(position, uid);
                        } else {
                            GiftValueMrg.get().handleReconnect(true);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // Failure code 110 also asks the view to redraw the seats; every failure
                        // is logged.
                        if (code == 110 && getMvpView() != null) {
                            getMvpView().refreshMicroView();
                        }
                        Logger.e("用户%1$s上麦失败：%2$s----", uid, error);
                    }
                });
    }

    /**
     * For a normal request the checks run in order: KTV with the user already seated, then a
     * started dragon, then gift values shown with the user seated. The first match opens its
     * dialog instead of sending. For example, in a KTV room a seated user who taps another seat
     * gets the KTV dialog even if a dragon has started.
     */
    public void handleUpMic(int position, String uid, boolean reconnect, boolean isAdmin) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        if (!reconnect) {
            if (roomInfo.isOpenKTV() && AvRoomDataManager.get().isCurrentUserOnMic()) {
                if (getMvpView() != null) {
                    getMvpView().showKtvUpMicDialog(position, uid, reconnect, roomInfo);
                }
            } else if (AvRoomDataManager.get().haveStartDragon) {
                if (getMvpView() != null) {
                    getMvpView().showDragonUpMicDialog(position, uid, reconnect, roomInfo);
                }
            } else if (AvRoomDataManager.get().isShowGiftValue() && AvRoomDataManager.get().isCurrentUserOnMic()) {
                if (getMvpView() != null) {
                    getMvpView().showGiftValueUpMicDialog(position, uid, reconnect, roomInfo);
                }
            } else {
                upMicroPhone(position, uid, reconnect, roomInfo, isAdmin);
            }
        } else {
            // A reconnect clears the dragon flag and always sends the request directly.
            AvRoomDataManager.get().haveStartDragon = false;
            upMicroPhone(position, uid, reconnect, roomInfo, isAdmin);
        }
    }

    @SuppressLint("CheckResult")
    public void praise(int position, long uid) {
        PraiseModel.get().praise(uid, true)
                .subscribe(new BiConsumer<String, Throwable>() {
                    @Override
                    public void accept(String s, Throwable throwable) throws Exception {
                        if (getMvpView() == null) return;
                        if (throwable == null) {
                            getMvpView().onFollowOwnerSuccess(position);
                        } else {
                            getMvpView().onFollowOwnerFailed(throwable.getMessage());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void reportMissionThree2() {
        MentoringRelationshipModel.get()
                .reportMissionThree(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid())
                .compose(bindUntilEvent(PresenterEvent.PAUSE))
                .subscribe((s, throwable) -> onMissionThreeResult(s, throwable));
    }

    /**
     * On success the view is asked to show the mentoring gift prompt; an error only prints its
     * stack trace.
     */
    private void onMissionThreeResult(String s, Throwable throwable) throws Exception {
        if (throwable == null) {
            getMvpView().showMentoringSendGift();
        } else {
            throwable.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void startPraiseTimer(long uid) {
        // Three minutes after the call the app checks whether the current user has praised uid. If
        // not and the view is attached, the first follow prompt is shown. In a non-single room it
        // waits four more minutes (seven in all) and checks again, and shows the second prompt
        // only if uid is the room owner and praise is still missing.
        Single.timer(180000L, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .flatMap(aLong ->
                        PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), uid))
                .toObservable()
                .filter(aBoolean -> isNotPraised(aBoolean))
                .doOnNext(isPraised -> onPraiseTimeout(isPraised))
                .filter(aBoolean -> !AvRoomDataManager.get().isSingleRoom())
                .delay(4L, TimeUnit.MINUTES)
                .firstElement()
                .flatMapSingleElement(aLong ->
                        PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), uid))
                .toObservable()
                .filter(aBoolean -> isRoomOwnerAndNotPraised(uid, aBoolean))
                .doOnNext(isPraised -> onPraiseCheckFinished(isPraised))
                .subscribe();
        // Runs on its own timer: five minutes after the call, the attention hint appears on the
        // main thread if the user is not a room fan and the view is still attached. Both chains
        // stop when the presenter is destroyed.
        Observable.timer(5L, TimeUnit.MINUTES)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .filter(aLong -> isNotRoomFans(aLong))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onAttentionHintTimeout(aLong));
    }

    /**
     * Side effect of the first check; the Boolean passed in is always false here because of the
     * filter before it.
     */
    private void onPraiseTimeout(Boolean isPraised) throws Exception {
        getMvpView().showFollowOwnerMessage();
    }

    /**
     * Passes only when uid is not yet praised and the view is attached.
     */
    private boolean isNotPraised(Boolean aBoolean) throws Exception {
        return !aBoolean && getMvpView() != null;
    }

    /**
     * The second prompt is only for the room owner: uid must equal getRoomUid(), praise must still
     * be missing and the view must be attached.
     */
    private boolean isRoomOwnerAndNotPraised(long uid, Boolean aBoolean) throws Exception {
        return AvRoomDataManager.get().getRoomUid() == uid && !aBoolean && getMvpView() != null;
    }

    /**
     * Reached only after isNotRoomFans passed, on the main thread.
     */
    private void onAttentionHintTimeout(Long aLong) throws Exception {
        getMvpView().showAttentionHint();
    }

    /**
     * Reached only after the second check passed.
     */
    private void onPraiseCheckFinished(Boolean aBoolean) throws Exception {
        getMvpView().showFollowOwnerMessageV2();
    }

    @SuppressLint("CheckResult")
    public void checkInMiniWorld(long uid) {
        long currentUid = AuthModel.get().getCurrentUid();
        MiniWorldModel.getInstance().checkInWorld(uid, currentUid)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .compose(RxHelper.handleSchAndExce())
                .subscribe(new BiConsumer<MiniWorldInWorldInfo, Throwable>() {
                    @Override
                    public void accept(MiniWorldInWorldInfo miniWorldInWorldInfo, Throwable throwable) throws Exception {
                        if (getMvpView() == null) return;
                        if (throwable == null && miniWorldInWorldInfo != null && !miniWorldInWorldInfo.isInWorld()) {
                            getMvpView().loadWorldSuccess(miniWorldInWorldInfo);
                        }
                    }
                });
    }

    /**
     * The result of the super-admin operation is not observed.
     */
    public void roomOperate(int operateType) {
        superAdminModel.roomOperate(operateType).subscribe();
    }

    /**
     * Ends leave mode, but never in a single room. The room must be in leave mode and micPosition
     * must be the seat the room owner holds; the caller must then be a manager or be micUid.
     */
    public void closeLeaveModeMic(int micPosition, String micUid) {
        if (AvRoomDataManager.get().isSingleRoom()) {
            return;
        }
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // The owner's current seat is looked up by room uid, so a click on any other seat does not
        // end leave mode.
        int ownerMicPosition = AvRoomDataManager.get().getMicPosition(AvRoomDataManager.get().getRoomUid());
        //允许下麦的情况：
        //1.麦处于坑位
        //2.房间正处于离开模式
        if (currentRoomInfo != null && currentRoomInfo.isLeaveMode() && micPosition == ownerMicPosition) {
            if (roomSettingModel == null) {
                roomSettingModel = new RoomSettingModel();
            }
            if (AvRoomDataManager.get().isManager() || String.valueOf(AuthModel.get().getCurrentUid()).equals(micUid)) {
                roomSettingModel.leaveModeClose(currentRoomInfo.getUid())
                        .subscribe(new BeanObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // After success, and only when gift values are shown, the boss
                                // seat is reported to GiftValueMrg as vacated using the current
                                // user's uid. Errors are ignored.
                                if (AvRoomDataManager.get().isShowGiftValue()) {
                                    GiftValueMrg.get()
                                            .requestDownMic(AvRoomDataManager.POSITION_BOSS_MIC, String.valueOf(AuthModel.get().getCurrentUid()));
                                }
                            }

                            @Override
                            public void onErrorMsg(String error) {
                            }
                        });
            }
        }
    }

    /**
     * Reacts only to a change against the cached state. For example, with the cached value true
     * and the room now false, the cache becomes false and the owner's boss-seat gift value is
     * released; a second call with the room still false returns early.
     */
    public void onLeaveModeChanged() {
        if (leaveModeActive == AvRoomDataManager.get().isLeaveMode()) {
            return;
        }
        leaveModeActive = AvRoomDataManager.get().isLeaveMode();
        if (!leaveModeActive && (AvRoomDataManager.get().isShowGiftValue())) {
            GiftValueMrg.get().handleDownMic(AvRoomDataManager.POSITION_BOSS_MIC, String.valueOf(AvRoomDataManager.get().getRoomUid()));
        }
    }

    public void sendPublicScreenNotice(boolean isCloseScreen) {
        String content;
        if (isCloseScreen) {
            // When closing, the first current message goes into the close-screen list before the
            // notice.
            ChatRoomMessage messageContent = IMNetEaseManager.get().getFirstMessageContent();
            IMNetEaseManager.get().addCloseScreenMessages(messageContent);
            // The closing text depends on whether a super admin closed the screen; reopening
            // always uses the admin text.
            if (AvRoomDataManager.get().isCloseScreenBySAdmin()) {
                content = "系统检测涉嫌违规，予以关闭公屏消息警告";
            } else {
                content = "管理员已关闭聊天公屏";
            }
        } else {
            content = "管理员已开启聊天公屏";
        }
        RoomInfoAttachment attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN);
        // The notice is built as a custom message for the current room and only handed to
        // addCloseScreenMessages; it is not passed to sendChatRoomMessage here.
        ChatRoomMessage message =
                ChatRoomMessageBuilder.
                        createChatRoomCustomMessage(AvRoomDataManager.get().getRoomId() + "",
                                attachment);
        message.setContent(content);
        IMNetEaseManager.get().addCloseScreenMessages(message);
    }

    /**
     * Reports the current user entering the room owned by roomInfo.getUid(). The result, delayed
     * one second, is not used.
     */
    public void reportUserRoomIn() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        long uid = AuthModel.get().getCurrentUid();
        avRoomModel.userRoomIn(String.valueOf(uid), roomInfo.getUid())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
}
