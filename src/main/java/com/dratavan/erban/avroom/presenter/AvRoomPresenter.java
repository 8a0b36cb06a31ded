/*
 * Runs the audio room screen's side of entering, leaving and watching a room, keeping the shared
 * AvRoomDataManager singleton in step with the chat room. From creation until destroy it polls the
 * online count, whether or not a room is entered. enterRoom chains the chat-room enter call,
 * rebuilds the current RoomInfo and the seat map from the chat room's extension map, fills seated
 * members, starts the audio engine and then tells the view. Any failure on that chain lands in
 * handleEnterRoomError, which turns the error message into a view callback and a log entry. The
 * poller and the enter chain both read and write mCurrentRoomInfo, and the enter chain also owns
 * mMicQueueMemberMap.
 */
package com.dratavan.erban.avroom.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;
import com.tencent.bugly.crashreport.CrashReport;
import com.dratavan.erban.avroom.view.RoomView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.manager.AudioEngineManager;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;
import com.dratavan.xchat_android_core.monsterhunting.model.MonsterHuntingModel;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.room.anotherroompk.RoomPKModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.MicQueueModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.QueuingMicMemeberInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.event.QueuingMicNotEmptyEvent;
import com.dratavan.xchat_android_core.room.wishlist.WishListModel;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.SuperAdminDataMrg;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.manager.AppManager;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the audio room screen: it enters and leaves the room, polls the online count, and
 * routes load results and errors to the RoomView. Every view callback is guarded by a null check,
 * except hideRoomLoading in enterRoom and the monster list handlers.
 */
public class AvRoomPresenter extends BaseMvpPresenter<RoomView> {

    private final AvRoomModel avRoomModel = AvRoomModel.get();
    /**
     * One parser, reused for the room and mic-queue JSON held in the chat room's extension map.
     */
    private final Gson gson = new Gson();
    /**
     * Set in onSubscribe when polling starts and disposed, then nulled, in onDestroyPresenter; it
     * is the only handle that stops the interval timer.
     */
    private Disposable onlineJobDisposable;

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
        // The timer starts here, before any room is entered; ticks simply return until a current
        // room exists.
        startOnlineMemberPolling();
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        // The check lets destroy run even if polling never subscribed, and nulling leaves no stale
        // handle behind.
        if (onlineJobDisposable != null) {
            onlineJobDisposable.dispose();
            onlineJobDisposable = null;
        }
    }

    /**
     * Declared to throw Exception so it fits the RxJava Consumer used by doOnError in
     * requestRoomInfo.
     */
    private void showError(Throwable throwable) throws Exception {
        if (getMvpView() != null) {
            getMvpView().onLoadError(throwable);
        }
    }

    /**
     * Room id 0 counts as no room, so a successful response whose data has roomId 0 goes to the
     * closed branch of handleRoomResult.
     */
    private boolean isNormalRoomInfo(RoomInfo target) {
        return target != null && target.getRoomId() != 0;
    }

    /**
     * Handles three outcomes. A null result is reported as a network error. Success with a usable
     * room notifies the view. Success without a room shows the room as closed and logs. Failure
     * reports the server code and logs it.
     */
    private void handleRoomResult(String targetUid, @Nullable RoomResult result) throws Exception {
        if (result == null) {
            if (getMvpView() != null) {
                getMvpView().onLoadError(new Throwable("网络错误"));
            }
        } else if (result.isSuccess()) {
            RoomInfo roomInfo = result.getData();
            if (isNormalRoomInfo(roomInfo)) {
                // In queuing mode the first page (page 1, 20 entries) of the queue is fetched and
                // an event is posted only if it has at least one member; the view is told about
                // the room at once, without waiting for this request, and an error here posts
                // nothing.
                if (AvRoomDataManager.get().isRoomInQueuingMicMode(roomInfo)) {
                    MicQueueModel.get().loadMicQueueList(roomInfo.getUid(), 1, 20)
                            .subscribe((result1, throwable) -> {
                                if (throwable == null) {
                                    List<QueuingMicMemeberInfo> infos = result1.getQueue();
                                    if (infos != null && infos.size() > 0) {
                                        EventBus.getDefault().post(new QueuingMicNotEmptyEvent());
                                    }
                                }
                            });
                }
                if (getMvpView() != null) {
                    getMvpView().onRoomInfoLoaded(roomInfo);
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().onRoomClosed();
                }
                // The log records the target uid, the current uid and a fixed reason text.
                StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_ROOM_GET)
                        .append("targetUid", targetUid)
                        .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                        .append("error", "{code: "
                                + " reason: RoomInfo == null || RoomInfo.getRoomId() == 0"
                                + "}"));
            }
        } else {
            if (getMvpView() != null) {
                // RxHelper turns the failed result into a Throwable so the view gets the same
                // onLoadError path as a network failure.
                getMvpView().onLoadError(RxHelper.createThrowable(result));
            }
            // The log carries the server code and RxHelper's message for the failed result.
            StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_ROOM_GET)
                    .append("targetUid", targetUid)
                    .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                    .append("error", "{code:" + result.getCode()
                            + "  reason:" + RxHelper.getValidMessage(result)
                            + "}"));
        }
    }

    private void startOnlineMemberPolling() {
        // The first tick comes after 1 second and then one every 10 seconds, on the app executor,
        // until onlineJobDisposable is disposed.
        Observable.interval(1, 10, TimeUnit.SECONDS, Schedulers.from(AppManager.get().getExecutor()))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        onlineJobDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The current room is read fresh on each tick, so a newly entered room is
                        // polled without restarting the timer.
                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        if (roomInfo == null) {
                            return;
                        }
                        Log.d("AvRoomPresenter", "onNext: roomInfo in startGetOnlineMemberNumberJob: " + roomInfo);
                        Log.d("AvRoomPresenter", "onNext: has login in IM: " + AuthModel.get().isImLogin());
                        // Each tick starts its own request, bound to the presenter's DESTROY event
                        // and delivered on the main thread.
                        avRoomModel.startGetOnlineMemberNumberJob(roomInfo.getRoomId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                                .subscribe(new Consumer<ChatRoomInfo>() {
                                    @Override
                                    public void accept(ChatRoomInfo chatRoomInfo) throws Exception {
                                        if (chatRoomInfo == null) {
                                            return;
                                        }
                                        int onlineNum = chatRoomInfo.getOnlineUserCount();

                                        // Only counts of 10 or less have the super admins taken
                                        // off, clamped at zero: 5 online with 2 admins shows 3, 1
                                        // online with 2 admins shows 0, and 11 online stays 11.
                                        if (onlineNum <= 10) {
                                            onlineNum -= SuperAdminDataMrg.get().getSAdminList().size();
                                            if (onlineNum < 0) {
                                                onlineNum = 0;
                                            }
                                        }
                                        // The adjusted count is written back so other readers of
                                        // the shared room see the number the view shows.
                                        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                                            AvRoomDataManager.get().mCurrentRoomInfo.onlineNum = onlineNum;
                                        }
                                        if (getMvpView() != null) {
                                            getMvpView().onOnlineCountChanged(onlineNum);
                                        }
                                        // SuperAdminDataMrg gets the adjusted count, not the raw
                                        // one.
                                        SuperAdminDataMrg.get().updateList(onlineNum);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed tick is only printed; the next tick sends a new
                                        // request.
                                        throwable.printStackTrace();
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the error, then matches its message to a code: each code sets a log reason and
     * mostly one view callback, for example Throwable("404") calls onRoomClosed. In every case the
     * failure is logged under the IM topic with the raw message as its code.
     */
    private void handleEnterRoomError(Throwable throwable) {
        throwable.printStackTrace();
        CrashReport.postCatchedException(throwable);

        // The room uid is taken from the current room at failure time, or an empty string when
        // there is none.
        String roomUid = AvRoomDataManager.get().mCurrentRoomInfo != null ? String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getUid()) : "";
        String msg;
        // A Throwable with no message is matched as "null" and takes the default branch.
        switch (String.valueOf(throwable.getMessage())) {
            // handleEnterChatRoomResult raises this code after the chat-room enter call has
            // already returned, so the room is exited before the view hears of it.
            case "-1101":
                msg = "云信进入聊天室后,返回的聊天室信息异常";
                exitRoom();
                if (getMvpView() != null) {
                    getMvpView().onRoomStatusError(-1, throwable.getMessage());
                }
                break;
            // The codes 404 and 13002 both count as a closed room; enterRoom also raises 13002
            // itself when the target uid matches the public chat hall.
            case "404":
                msg = "聊天室不存在";
                if (getMvpView() != null) {
                    getMvpView().onRoomClosed();
                }
                break;
            case "13002":
                msg = "聊天室不存在";
                if (getMvpView() != null) {
                    getMvpView().onRoomClosed();
                }
                break;
            case "414":
                msg = "参数错误";
                if (getMvpView() != null) {
                    getMvpView().onRoomStatusError(-1, "参数错误");
                }
                break;
            case "403":
                msg = "无权限";
                if (getMvpView() != null) {
                    getMvpView().onRoomStatusError(-1, "无权限");
                }
                break;
            case "13003":
                msg = "黑名单用户禁止进入聊天室";
                if (getMvpView() != null) {
                    getMvpView().onEnterRoomBlacklisted();
                }
                break;
            case "13001":
                msg = "IM主连接状态异常";
                if (getMvpView() != null) {
                    getMvpView().onRoomStatusError(-1, "IM主连接状态异常");
                }
                break;
            // For 500 the failure is only logged; the view gets no callback.
            case "500":
                msg = "服务器内部错误";
                break;
            // Unknown messages, and the "null" of a messageless Throwable, pass the raw message,
            // which may be null, to the view.
            default:
                msg = "网络异常";
                if (getMvpView() != null) {
                    getMvpView().onRoomStatusError(-1, throwable.getMessage());
                }
                break;
        }

        StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_IM_LOG, LogProtocol.Event.EVENT_IM_CHANNEL)
                .append("roomUid", roomUid)
                .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                .append("type", "1")
                .append("error", "{code:" + throwable.getMessage()
                        + ",  reason:" + msg
                        + "}"));

        // ROOM_EXIT is broadcast on every enter failure, whatever the code.
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_EXIT));
    }

    /**
     * With no accounts the seat map is emitted at once; otherwise the members are fetched, each
     * one's extension is merged into its seat on the main thread, and the same shared map is
     * emitted.
     */
    private Observable<SparseArray<RoomQueueInfo>> fetchQueueMembers(List<String> accounts) {
        if (CollectionUtils.isEmpty(accounts)) {
            SparseArray<RoomQueueInfo> members = AvRoomDataManager.get().mMicQueueMemberMap;
            return Observable.just(members);
        } else {
            return IMNetEaseManager.get().fetchRoomMembersByIds(accounts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(chatRoomMembers -> {
                        for (ChatRoomMember member : chatRoomMembers) {
                            AvRoomDataManager.get().updateQueueChatRoomMemberExtension(member);
                        }
                        SparseArray<RoomQueueInfo> members = AvRoomDataManager.get().mMicQueueMemberMap;
                        return Single.just(members);
                    }).toObservable();
        }
    }

    /**
     * Each entry's key is a seat position as a string and its value is a member JSON object. Only
     * positions already present in mMicQueueMemberMap are filled, and others are skipped. A key
     * that is not a number makes Integer.parseInt throw, which fails the enter chain into
     * handleEnterRoomError.
     */
    private List<String> parseMicQueueMembers(List<Entry<String, String>> stringEntryList) {
        List<String> accounts = new ArrayList<>();

        if (!CollectionUtils.isEmpty(stringEntryList)) {
            JsonParser parser = new JsonParser();
            for (Entry<String, String> entry : stringEntryList) {
                // For example key "2" looks up seat 2, which handleEnterChatRoomResult must
                // already have created from micQueue.
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(Integer.parseInt(entry.key));
                if (roomQueueInfo == null) continue;
                JsonObject jsonObject = parser.parse(entry.value).getAsJsonObject();
                if (jsonObject != null) {
                    MicMemberInfo micMemberInfo = gson.fromJson(jsonObject, MicMemberInfo.class);
                    // Each parsed member's account is collected so fetchQueueMembers can ask the
                    // chat room for those members.
                    accounts.add(micMemberInfo.getAccount());
                    roomQueueInfo.mChatRoomMember = micMemberInfo;
                }
                AvRoomDataManager.get().mMicQueueMemberMap.put(Integer.valueOf(entry.key), roomQueueInfo);
            }
        }

        return accounts;
    }

    @Nullable
    private ObservableSource<List<Entry<String, String>>> handleEnterChatRoomResult(@Nullable EnterChatRoomResultData resultData) {
        AvRoomDataManager.get().mEnterChatRoomResultData = resultData;
        if (resultData != null) {
            ChatRoomInfo chatRoomInfo = resultData.getRoomInfo();
            if (chatRoomInfo != null) {
                // The live online count is saved on the old room object first so that it can be
                // carried into the rebuilt one below.
                AvRoomDataManager.get().mCurrentRoomInfo.onlineNum = chatRoomInfo.getOnlineUserCount();
                Map<String, Object> map = chatRoomInfo.getExtension();
                if (map != null) {
                    String roomStr = (String) map.get("roomInfo");
                    if (!TextUtils.isEmpty(roomStr)) {
                        final RoomInfo roomInfo = gson.fromJson(roomStr, RoomInfo.class);
                        // The chat room's own id, parsed from its string form, replaces whatever
                        // id the JSON held.
                        roomInfo.setRoomId(Long.parseLong(chatRoomInfo.getRoomId()));
                        // The extension JSON replaces the whole object, so these fields are copied
                        // from the previous room; otherwise they would keep the values parsed from
                        // the JSON.
                        roomInfo.setServerRedEnvelopeSwitch(AvRoomDataManager.get().mCurrentRoomInfo.serverRedEnvelopeSwitch);
                        roomInfo.onlineNum = AvRoomDataManager.get().mCurrentRoomInfo.onlineNum;
                        roomInfo.setCanOpenSituationPuzzle(AvRoomDataManager.get().mCurrentRoomInfo.isCanOpenSituationPuzzle());
                        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
                    }
                    String micQueue = (String) map.get("micQueue");
                    if (!TextUtils.isEmpty(micQueue)) {
                        GiftValueMrg.get().clearObsever();
                        final Map<String, String> stringMap = gson.fromJson(micQueue, new TypeToken<Map<String, String>>() {
                        }.getType());
                        // Each key is a seat position and each value a RoomMicInfo JSON; every
                        // seat starts with a null member until parseMicQueueMembers fills it.
                        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                            RoomQueueInfo roomQueueInfo = new RoomQueueInfo(gson.fromJson(entry.getValue(), RoomMicInfo.class), null);
                            AvRoomDataManager.get().mMicQueueMemberMap.put(Integer.valueOf(entry.getKey()), roomQueueInfo);
                        }
                        return avRoomModel.queryRoomMicInfo(chatRoomInfo.getRoomId());
                    }
                }
            }

        }

        // Reached when the result, its room info, the extension map or a non-empty micQueue is
        // missing, even if roomInfo was parsed above; handleEnterRoomError treats this code by
        // exiting the room.
        return Observable.error(new Throwable("-1101"));
    }

    @SuppressLint("CheckResult")
    private void loadRoomPkAndWishGifts() {
        // These two loads run apart from the enter chain and only push their results into the
        // shared LiveData fields.
        if (AvRoomDataManager.get().isOpenAnotherPKMode()) {
            RoomPKModel.INSTANCE.getRoomPKData(AvRoomDataManager.get().getRoomUid())
                    .compose(bindToLifecycle())
                    .subscribe(roomPkBean -> AvRoomDataManager.get().roomPkLiveData.setValue(roomPkBean));
        }

        if (AvRoomDataManager.get().isHasOpenWishGift()) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WISHLIST_POP_SHOW, "礼物心愿气泡曝光");
            WishListModel.INSTANCE.getRoomWishGiftListWithJava()
                    .compose(bindToLifecycle())
                    .subscribe(wishGiftBeans -> AvRoomDataManager.get().wishGiftLiveData.setValue(wishGiftBeans));
        }
    }

    // 送出新人礼物
    @SuppressLint("CheckResult")
    public void checkNewUserGift() {
        // Room owners never get the new-user gift; for others, when the cached flag is set, the
        // gift is fetched after 3 seconds and any error is dropped.
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        if (isRoomOwner) {
            return;
        }
        boolean isNewUserGift = DemoCache.readNewUserGift();
        if (isNewUserGift) {
            Single.timer(3, TimeUnit.SECONDS)
                    .flatMap(aLong -> AvRoomModel.get().getNewUserGift())
                    .compose(bindToLifecycle())
                    .subscribe(giftInfo -> showNewUserGift(giftInfo), throwable -> {
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void enterRoom(RoomInfo info, int fromType, String fromNick, String fromUid) {
        if (info != null) {
            // 防止公聊大厅id和房间id一致的情况
            if (!TextUtils.isEmpty(PublicChatHallDataManager.get().getPublicChatHallUid())
                    && Objects.equals(info.getUid(), Long.parseLong(PublicChatHallDataManager.get().getPublicChatHallUid()))) {
                // The clash is reported as 13002 so the view takes the room-closed path.
                handleEnterRoomError(new Throwable("13002"));
                return;
            }
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) {
                // Entering the same room again only hides the view's loading instead of
                // re-entering. A different current room is left first.
                if (roomInfo.getUid() == info.getUid()) {
                    getMvpView().hideRoomLoading();
                    return;
                } else {
                    exitRoom();
                }
            }
            // The server's room info is stored in the shared manager before the chat-room entry
            // begins.
            AvRoomDataManager.get().updateServiceRoomInfo(info);
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_LIST_TYPE, "区分房间类型:" + info.getRoomTypeLable());
            loadRoomPkAndWishGifts();
            // The uid is captured now, so the audio engine starts with the user who began the
            // entry.
            long currentUid = AuthModel.get().getCurrentUid();
            // Order matters: enter chat room, rebuild room and seats, fill members, fetch member
            // details, then start the audio engine. Because the DESTROY binding comes before
            // doOnNext, a presenter destroyed mid-entry never starts the engine. The argument 3 is
            // passed as given.
            avRoomModel.enterRoom(info.getRoomId(), 3, fromType, fromNick, fromUid)
                    .flatMap(resultData -> handleEnterChatRoomResult(resultData))
                    .map((entryList) -> parseMicQueueMembers(entryList))
                    .flatMap(accounts -> fetchQueueMembers(accounts))
                    .compose(bindUntilEvent(PresenterEvent.DESTROY))
                    .doOnNext(array -> AudioEngineManager.get().startRtcEngine(currentUid, info.getAudioSdkType()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(array -> {
                        onRoomEntered(array);
                    }, throwable -> {
                        handleEnterRoomError(throwable);
                    });
        } else {
            // A null room goes straight to the closed state without any network call.
            if (getMvpView() != null) {
                getMvpView().onRoomClosed();
            }
        }
    }

    public void exitRoom() {
        // On success the view gets the room the model returns; a failure is ignored.
        avRoomModel.exitRoom(new CallBack<RoomInfo>() {
            @Override
            public void onSuccess(@Nullable RoomInfo data) {
                if (getMvpView() != null) {
                    getMvpView().onRoomExited(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
            }
        });
    }

    public void loadActionDialog(int type) {
        // The type is passed through unchanged; the view gets either the banners or the failure
        // message.
        avRoomModel.getActionDialog(type, new CallBack<List<BannerInfo>>() {
            @Override
            public void onSuccess(@Nullable List<BannerInfo> data) {
                if (getMvpView() != null) {
                    getMvpView().onBannersLoaded(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (getMvpView() != null) {
                    getMvpView().onLoadBannersFailed(errorMessage);
                }
            }
        });
    }

    private void showNewUserGift(@Nullable GiftInfo giftInfo) throws Exception {
        // The flag is cleared before the URL check, so the gift is offered at most once even when
        // it has no image URL.
        DemoCache.saveNewUserGift(false);
        if (getMvpView() != null && !TextUtils.isEmpty(giftInfo.getGiftUrl())) {
            getMvpView().onGiftLoaded(giftInfo);
        }
    }

    private void onRoomEntered(SparseArray<RoomQueueInfo> roomQueueInfoSparseArray) throws Exception {
        if (getMvpView() != null) {
            getMvpView().onRoomEntered();
        }
        // After the view is told, message history since clearScreenTime is loaded and the manager
        // joins the room.
        avRoomModel.loadMessageHistory(AvRoomDataManager.get().clearScreenTime);
        IMNetEaseManager.get().joinAvRoom();
    }

    public void loadMonsterList() {
        MonsterHuntingModel.get().getRoomMonsterList()
                .compose(bindToLifecycle())
                .subscribe((serviceResult, throwable) -> {
                    handleMonsterList(serviceResult, throwable);
                });
    }

    private void handleMonsterList(ServiceResult serviceResult, Throwable throwable) throws Exception {
        // A failure is only printed. A successful result with data goes to the view, and a failed
        // result sends its server error text as a toast.
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            if (serviceResult.isSuccess()) {
                //通知控制界面显示怪物信息
                MonsterInfo monsterInfo = (MonsterInfo) serviceResult.getData();
                if (monsterInfo != null) {
                    getMvpView().onMonsterInfoLoaded(monsterInfo);
                }
            } else if (!serviceResult.isSuccess()) {
                //通知控制界面显示toast
                getMvpView().onRoomToast(serviceResult.getError());
            }
        }

    }

    /**
     * Forgets the red packets opened in the room left, so the next room shows its own.
     */
    public void clearRedPackage() {
        DemoCache.saveRedPackage(new java.util.HashMap<>());
    }

    //获取房间普通听众
    public void loadNormalChatMembers() {
        // Without a current room nothing is requested. The model call's return value is not used
        // here.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        long uid = AuthModel.get().getCurrentUid();
        avRoomModel.getNormalChatMember(String.valueOf(roomInfo.getRoomId()), uid);
    }

    @SuppressLint("CheckResult")
    public void requestRoomInfo(String targetUid) {
        // A null or empty uid sends no request.
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }
        // Both callbacks run as side effects and the subscribe handlers do nothing. The 0 argument is
        // passed as given.
        avRoomModel.requestRoomResult(targetUid, 0)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .doOnError(e -> showError(e))
                .doOnSuccess(result -> handleRoomResult(targetUid, result))
                .subscribe(result -> {
                }, e -> {
                });
    }
}
