/*
 * Connects the app to the NIM chat-room and P2P messaging SDKs. The singleton's constructor
 * creates the event streams and registers SDK observers for incoming room messages, kick-outs,
 * room connection status, P2P messages, custom notifications and a P2P message filter. Room
 * messages from other rooms are dropped; the rest are dispatched by notification type or by the
 * custom attachment's first and second type, which updates the shared room state in
 * AvRoomDataManager (mic seat map, member list, admins, blacklist, room info) and informs the UI
 * through RoomEvent and RoomBannerEvent processors, EventBus or RxBus. Messages for the public
 * screen go through addMessages or addMessagesImmediately, which apply the closed-screen check and
 * checkNoNeedMsg before publishing. The sending side builds custom attachments, wraps SDK
 * callbacks or blocking requests in RxJava Singles, and sendChatRoomMessage stamps the cached
 * user's info into the message extensions.
 */
package com.dratavan.xchat_android_core.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import base.helper.common.Constants;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.antispam.AntiSpamEvent;
import com.netease.nim.uikit.common.util.AntiSpamUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMemberUpdate;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.nimlib.sdk.util.api.RequestResult;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.exception.ErrorThrowable;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.event.FamilyMineEvent;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.helper.AtProxy;
import com.dratavan.xchat_android_core.im.custom.bean.ActivityTimerAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DatingAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DatingPublishAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FirstChargeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingFamilyAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingMiniWorldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingRoomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingTeamAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyTipsAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterAttackAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterHuntingResultAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterStatusAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftValueAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomInfoAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPKAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.SysMsgAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.WelcomeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.WishListAttachment;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.toolbox.MagicToolbox;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.GrabApprenticesAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.event.GrabApprenticesDataEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfoWithCurrentMember;
import com.dratavan.xchat_android_core.miniworld.event.AudioPartyOpenEvent;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldJoinVerifiedEvent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.msg.sys.ErbanSysMsgInfo;
import com.dratavan.xchat_android_core.msg.sysv2.ErbanSysMsgV2Info;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods;
import com.dratavan.xchat_android_core.pay.event.ChargeCustomNotificationEvent;
import com.dratavan.xchat_android_core.pay.event.FirstChargeEvent;
import com.dratavan.xchat_android_core.pay.event.FirstRechargeEvent;
import com.dratavan.xchat_android_core.pay.event.NewUserChargeEvent;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.retry.ImRetryManager;
import com.dratavan.xchat_android_core.retry.ReconnectListener;
import com.dratavan.xchat_android_core.retry.RetryChatRoomMessage;
import com.dratavan.xchat_android_core.room.activitytimer.ActivityTimerEvent;
import com.dratavan.xchat_android_core.room.activitytimer.TimerBean;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowPkMatchEvent;
import com.dratavan.xchat_android_core.room.auction.bean.AuctionInfo;
import com.dratavan.xchat_android_core.room.bean.DatingNotifyInfo;
import com.dratavan.xchat_android_core.room.bean.LeaveModeAttachment;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.exception.AntiSpamHitException;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.MicQueueModel;
import com.dratavan.xchat_android_core.room.pk.attachment.RoomPkAttachment;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.attachment.QueuingMicAttachment;
import com.dratavan.xchat_android_core.room.queuing_mic.event.QueuingMicEmptyEvent;
import com.dratavan.xchat_android_core.room.queuing_mic.event.QueuingMicNotEmptyEvent;
import com.dratavan.xchat_android_core.share.bean.InAppSharingFamilyInfo;
import com.dratavan.xchat_android_core.share.bean.InAppSharingMiniWorldInfo;
import com.dratavan.xchat_android_core.share.bean.InAppSharingRoomInfo;
import com.dratavan.xchat_android_core.share.bean.InAppSharingTeamInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.SuperAdminDataMrg;
import com.dratavan.xchat_android_core.super_admin.attachment.SuperAdminOpAttachment;
import com.dratavan.xchat_android_core.super_admin.bean.SaOpInfo;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ExtensionUtils;
import com.dratavan.xchat_android_core.utils.LogUtils;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 云信IM管理类
 */
public final class IMNetEaseManager {

    /**
     * Prefix for the room introduction tip that sendDescMessage builds: the tip's content is this
     * tag, a newline, then the introduction text.
     */
    public static final String ROOM_INTRO_TAG = "[房间公告]";

    private static final String TAG = "IMNetEaseManager";

    private static final int LOAD_MESSAGE_COUNT = 10;
    /**
     * Preference key prefix. The current uid is appended, so each account keeps its own record,
     * and the stored value has the form "day,id,id,...", where day is the count of whole days
     * since the epoch.
     */
    public static final String ROOM_ENTER_DAY = "current_day_room_id";
    /**
     * One shared Gson instance, used to merge room info, parse mic info and parse queue members.
     */
    @NonNull
    private final Gson gson = new Gson();
    /**
     * Assigned last in the constructor, after the SDK observers are registered. The kick-out
     * handler uses it to quit the room, and joinAvRoom uses it to report the room entry.
     */
    private final AvRoomModel model;
    /**
     * Holder idiom: INSTANCE is created when Helper is first touched, on the first get() call, and
     * the JVM's class initialisation makes that creation happen once.
     */
    private static final class Helper {
        private static final IMNetEaseManager INSTANCE = new IMNetEaseManager();
    }

    /**
     * The first call runs the private constructor, so the SDK observers and the event processors
     * exist from that moment on.
     */
    public static IMNetEaseManager get() {
        return Helper.INSTANCE;
    }

    /**
     * Snapshot of the current user's mic seat. It is taken when the room connection turns UNLOGIN
     * or NET_BROKEN while the user is on a mic, is posted with ROOM_CHAT_RECONNECTION on every
     * later LOGINED, and is cleared only by release().
     */
    public RoomQueueInfo mCacheRoomQueueInfo;

    /**
     * 房间事件
     */
    private static PublishProcessor<RoomEvent> roomProcessor;

    /**
     * Hot stream of room events. Subscribers get only the events posted after they subscribe, and
     * onNext delivers each event on the thread that posts it.
     */
    public PublishProcessor<RoomEvent> getChatRoomEventObservable() {
        return roomProcessor;
    }

    /**
     * Stream of banner and effect events. Each event pairs a numeric banner id with its message,
     * posted by noticeRoomBannerEvent.
     */
    private static PublishProcessor<RoomBannerEvent> roomEffectProcessor;

    public PublishProcessor<RoomBannerEvent> getChatRoomEffectEventObservable() {
        return roomEffectProcessor;
    }


    private static PublishProcessor<RelationShipEvent> relationShipProcessor;

    public PublishProcessor<RelationShipEvent> getRelationShipEventObservable() {
        return relationShipProcessor;
    }

    /**
     * 房间消息事件
     */
    private static PublishSubject<ChatRoomMessage> msgProcessor;

    /**
     * Subject that addMessages and the other public-screen helpers feed; getChatRoomMsgFlowable is
     * the public view of it.
     */
    private PublishSubject<ChatRoomMessage> getChatRoomMsgPublisher() {
        return msgProcessor;
    }

    /**
     * Builds a new chain on each call. Items are buffered, subscription happens on the computation
     * scheduler and delivery is moved to the main thread, so UI subscribers receive public-screen
     * messages there rather than on the posting thread.
     */
    public Observable<ChatRoomMessage> getChatRoomMsgFlowable() {
        return getChatRoomMsgPublisher().toFlowable(BackpressureStrategy.BUFFER).toObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Static shortcut so other classes can post a room event without holding the instance.
     */
    public static void postRoomEvent(RoomEvent event) {
        get().getChatRoomEventObservable().onNext(event);
    }

    /**
     * Holds the running sequence that shows dating publish results one at a time. A new publish
     * result disposes the old sequence, and release() disposes it too.
     */
    private Disposable datingDisposable;

    /**
     * The processors are created before any observer is registered, because a registered observer
     * may post to them as soon as the SDK calls it.
     */
    private IMNetEaseManager() {
        roomProcessor = PublishProcessor.create();
        roomEffectProcessor = PublishProcessor.create();
        relationShipProcessor = PublishProcessor.create();
        msgProcessor = PublishSubject.create();
        // Each register call passes true to the SDK, which subscribes the observer; nothing in
        // this class passes false later, so the observers stay registered for the life of the
        // singleton.
        registerInComingRoomMessage();
        registerKickoutEvent();
        registerOnlineStatusChange();
        registerServerMessage();
        registerMessageFilter();
        model = AvRoomModel.get();
    }

    /**
     * 接收在线消息
     */
    private void registerInComingRoomMessage() {
        // A null or empty batch is ignored; anything else goes to dealChatMessage as a whole, so
        // flags and lists there are collected per batch.
        Observer<List<ChatRoomMessage>> incomingChatRoomMsg = list -> {
            if (CollectionUtils.isEmpty(list)) {
                return;
            }

            dealChatMessage(list);
        };
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(incomingChatRoomMsg, true);
    }

    private void registerKickoutEvent() {
        // Kick-out handler: it logs the kick, quits the room on the server when one is current,
        // tells subscribers and then releases the local room data.
        Observer<ChatRoomKickOutEvent> observer = event -> {
            // Kicks for another room are dropped here; the filter also exits that other room on
            // the SDK side.
            if (filterAnotherChatRoom(event)) {
                return;
            }
            AbsNimLog.e(TAG, "收到踢人信息");
            String account = null;
            String operator = null;
            // The extension may carry the kicked account under "account" and the operator under
            // "handleUid"; both stay null when the extension is missing.
            Map<String, Object> extension = event.getExtension();
            if (extension != null) {
                LogUtil.print("kick ext info = ", extension);
                account = (String) extension.get("account");
                operator = (String) extension.get("handleUid");
            }

            // The room id is written as an empty string when no room is current.
            StatisticManager.Instance().logToLocalFileAndSendAliyun(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_IM_LOG, LogProtocol.Event.EVENT_IM_KICKED)
                    .append("room_id", AvRoomDataManager.get().mCurrentRoomInfo != null ? String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()) : "")
                    .append("handleUid", operator)
                    .append("uid", account));
            // Server-side cleanup runs only while a room is current. A user who is waiting in the
            // mic queue of a queuing-mode room also withdraws that application.
            if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                model.quitUserRoomV2().subscribe();
                if (AvRoomDataManager.get().isQueuingMicro() && AvRoomDataManager.get().myIsInQueue) {
                    MicQueueModel.get().cancelApplyForQueuing().subscribe();
                }
            }

            // The event carries the value read from "account", the kicked user, and not the
            // "handleUid" operator.
            noticeKickOutChatMember(event, account);
            // Room data is released after the event is posted, so subscribers that handle
            // KICK_OUT_ROOM synchronously can still read the current room state.
            AvRoomDataManager.get().release();
        };
        NIMChatRoomSDK.getChatRoomServiceObserve().observeKickOutEvent(observer, true);
    }

    private void registerOnlineStatusChange() {
        // Every status change of the chat-room connection is routed to dealChatRoomOnlineStatus.
        Observer<ChatRoomStatusChangeData> onlineStatus = this::dealChatRoomOnlineStatus;

        NIMChatRoomSDK.getChatRoomServiceObserve().observeOnlineStatus(onlineStatus, true);
    }

    /**
     * 房间IM重连处理
     */
    @SuppressLint("MissingPermission")
    private void dealChatRoomOnlineStatus(ChatRoomStatusChangeData chatRoomStatusChangeData) {
        // Status changes for other rooms or the public hall are ignored. The branches run in
        // order, so NET_BROKEN is reached only when wontAutoLogin() is false for it.
        if (filterAnotherChatRoom(chatRoomStatusChangeData)) {
            return;
        }
        long myUid = AuthModel.get().getCurrentUid();
        StatusCode status = chatRoomStatusChangeData.status;
        if (status == StatusCode.CONNECTING) {//连接中
            LogUtils2.info(TAG, "连接中...");
        } else if (status == StatusCode.UNLOGIN) {
            // A specific enter error code only adds an error log line; the UNLOGIN branch goes on
            // the same way whatever the code is.
            if (NIMChatRoomSDK.getChatRoomService().getEnterErrorCode(chatRoomStatusChangeData.roomId) == 13002) {
                LogUtils2.error(TAG, "聊天室状态异常！");
            }
            LogUtils2.error(TAG, "聊天室在线状态变为UNLOGIN！");

            // A new RoomQueueInfo is built instead of keeping the map's entry, because
            // downMicroQueue later sets mChatRoomMember to null on the map's entry, while this
            // snapshot keeps the member and its gift value data.
            if (AvRoomDataManager.get().isOnMic(myUid)) {
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(myUid));
                // With no seat found for the user, nothing is cached and the handler ends here.
                if (roomQueueInfo == null) {
                    return;
                }
                mCacheRoomQueueInfo = new RoomQueueInfo(roomQueueInfo.mRoomMicInfo, roomQueueInfo.mChatRoomMember);
                mCacheRoomQueueInfo.giftValueData = roomQueueInfo.giftValueData;
            }
        } else if (status == StatusCode.LOGINING) {//登录中
            LogUtils2.info(TAG, "登录中...");
        } else if (status == StatusCode.LOGINED) {
            LogUtils2.info(TAG, "云信聊天室已登录成功");
            // The cached seat is posted again on each LOGINED until release() clears it; it is
            // never cleared here.
            if (mCacheRoomQueueInfo != null) {
                noticeImNetReLogin(mCacheRoomQueueInfo);
            }

            // Reconnect statistics: user id and network type, plus room id when a room is current.
            Map<String, String> reconnectMap = new HashMap<>(3);
            reconnectMap.put("user_id", String.valueOf(myUid));
            reconnectMap.put("net_type", String.valueOf(NetworkUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext())));

            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) {
                reconnectMap.put("room_id", String.valueOf(roomInfo.getRoomId()));
            }

            StatisticManager.Instance().onEvent(
                    BasicConfig.INSTANCE.getAppContext(),
                    StatisticsProtocol.Event.EVENT_RECONNECTION_ROOM_CHAT,
                    "重连聊天室事",
                    reconnectMap);

            // Remote log for the reconnection, with the room owner uid (empty when no room is
            // current), the user uid and a fixed type value.
            StatisticManager.Instance().sendAliyunLog(
                    LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_IM_LOG, LogProtocol.Event.EVENT_IM_CHANNEL)
                            .append("roomUid", (roomInfo != null) ? String.valueOf(roomInfo.getUid()) : "")
                            .append("uid", String.valueOf(AuthModel.get().getCurrentUid()))
                            .append("type", "3")

            );
        } else if (status.wontAutoLogin()) {//不会自动登录
            // Only logged; no seat is cached and nothing is reported for these statuses.
            LogUtils2.info(TAG, "需要重新登录（被踢或验证信息错误）...");
        } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {//网络断开
            // Lost-network statistics: user id, network type, room id when present, and an
            // is_on_mic flag.
            Map<String, String> map = new HashMap<>(4);
            map.put("user_id", String.valueOf(myUid));
            map.put("net_type", String.valueOf(NetworkUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext())));

            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null) {
                map.put("room_id", String.valueOf(roomInfo.getRoomId()));
            }
            LogUtils2.info(TAG, "网络断开...");
            // is_on_mic is "0" when the user is not on a mic, "2" when on a mic and the seat was
            // cached, and "1" when on a mic but no seat was found; in the "1" case the method
            // returns before the event is sent, so only "0" and "2" are ever reported.
            if (AvRoomDataManager.get().isOnMic(myUid)) {
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(myUid));
                if (roomQueueInfo == null) {
                    map.put("is_on_mic", "1");
                    return;
                }
                map.put("is_on_mic", "2");
                mCacheRoomQueueInfo = new RoomQueueInfo(roomQueueInfo.mRoomMicInfo, roomQueueInfo.mChatRoomMember);
                mCacheRoomQueueInfo.giftValueData = roomQueueInfo.giftValueData;
            } else {
                map.put("is_on_mic", "0");
            }

            StatisticManager.Instance().onEvent(
                    BasicConfig.INSTANCE.getAppContext(),
                    StatisticsProtocol.Event.EVENT_LOST_NETWORK,
                    "断网事件",
                    map);
        }
    }

    private void registerServerMessage() {
        // P2P messages are first passed through IMMessageManager.filterMessage, then each one is
        // handled by its attachment class.
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(imMessages -> {
                    List<IMMessage> msgs = IMMessageManager.filterMessage(imMessages);
                    for (IMMessage msg : msgs) {
                        MsgAttachment attachment = msg.getAttachment();
                        // Noble open or expiry messages refresh the user's room role only while a
                        // room with a non-zero id is current.
                        if (attachment instanceof NobleAttachment) {
                            NobleAttachment attach = (NobleAttachment) attachment;
                            // The role is refreshed for sub-types 142 and 145 only while a room is
                            // open. Otherwise this message is skipped and the rest of the batch is
                            // still handled.
                            if (attach.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_NOBLE) {
                                int second = attach.getSecond();
                                if (second == CustomAttachment.CUSTOM_MESS_SUB_OPENNOBLE || second == CustomAttachment.CUSTOM_MESS_SUB_HADEXPIRE) {
                                    RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                                    if (roomInfo != null && roomInfo.getRoomId() != 0) {//是否就在当前房间
                                        updateMyRoomRole();
                                    } else {
                                        continue;
                                    }
                                }
                            }
                        } else if (attachment instanceof CarAttachment) {
                            CarAttachment attach = (CarAttachment) attachment;
                            if (attach.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_CAR) {
                                attach.getSecond();
                            }
                        } else if (attachment instanceof SysMsgAttachment) {
                            // System messages drive family and mini-world screens through their
                            // params map.
                            SysMsgAttachment attach = (SysMsgAttachment) attachment;
                            ErbanSysMsgInfo erbanSysMsgInfo = attach.getErbanSysMsgInfo();
                            if (erbanSysMsgInfo == null)
                                return;
                            // "familyId" plus "actionType" posts a FamilyMineEvent on RxBus;
                            // "worldId" plus "actionType" posts a MiniWorldJoinVerifiedEvent on
                            // EventBus. A message carrying all three keys fires both.
                            Map<String, String> logMap = erbanSysMsgInfo.getParams();
                            if (logMap != null && logMap.get("familyId") != null &&
                                    logMap.get("actionType") != null) {
                                RxBus.getInstance().post(new FamilyMineEvent()
                                        .setFamilyId(String.valueOf(logMap.get("familyId")))
                                        .setType(AccountUtils.toInt(logMap.get("actionType"))));
                            }
                            if (logMap != null &&
                                    logMap.get("worldId") != null &&
                                            logMap.get("actionType") != null) {
                                MiniWorldJoinVerifiedEvent event = new MiniWorldJoinVerifiedEvent();
                                event.setWorldId(AccountUtils.toLong(logMap.get("worldId")));
                                event.setActionType(AccountUtils.toInt(logMap.get("actionType")));
                                EventBus.getDefault().post(event);
                            }
                        } else if (attachment instanceof AssistantAttachment) {
                            // Router types 7 and 8 set the "IS_CHECK_MY_DECORATION" preference
                            // back to false.
                            int routerType = ((AssistantAttachment) attachment).routerType;
                            if (routerType == 7 || routerType == 8) {
                                SharedPreferenceUtils.put("IS_CHECK_MY_DECORATION", Boolean.FALSE);
                            }
                        } else if (attachment instanceof GrabApprenticesAttachment) {
                            // 收徒啦: the newcomer joins the list to grab (messages tab), and the notice shows
                            MentoringRelationshipModel.get().getGrabApprenticesInfoList()
                                    .add(0, ((GrabApprenticesAttachment) attachment).getGrabApprenticesInfo());
                            // Posted after the new entry is placed at the head of the list, so
                            // subscribers already see it.
                            EventBus.getDefault().post(new GrabApprenticesDataEvent());
                        } else if (attachment instanceof FirstChargeAttachment) {
                            // 首充奖励: the first charge is done; the screens offering it (the new user's offer too) close
                            // it and show the prize, and the user is loaded again (no longer a first charger, nor offered
                            // the new user's charge)
                            FirstChargeGoods goods = ((FirstChargeAttachment) attachment).getGoods();
                            EventBus.getDefault().post(new FirstChargeEvent(goods.getChargeProdTitle(), goods.getFirstChargeRewardList()));
                            EventBus.getDefault().post(new FirstRechargeEvent());
                            EventBus.getDefault().post(new NewUserChargeEvent());
                            // Reloads the current user from the server; the result is not observed
                            // here.
                            UserModel.get().updateCurrentUserInfo().subscribe();
                        }
                    }
                }, true);
        // the server's custom notifications (account changes and charges) go to PayModel
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notification -> {
            // Custom notification content is parsed with fastjson, and only a non-null parsed
            // object is posted to EventBus.
            com.alibaba.fastjson.JSONObject content = com.alibaba.fastjson.JSON.parseObject(notification.getContent());
            if (content != null) EventBus.getDefault().post(new ChargeCustomNotificationEvent(content));
        }, true);
    }

    /**
     * Returns true when a message must not reach the public screen. Null is dropped and non-custom
     * messages are kept. Custom messages with the game attack or game end sub-type are dropped, as
     * is a monster-hunting status whose monster status is 1 with more than 15 seconds before
     * appearing. A message whose second type is queue kick, room kick or add-to-blacklist is kept
     * only when its targetNick is not the empty string; a null targetNick is kept. Every other
     * custom message is kept.
     */
    private boolean checkNoNeedMsg(ChatRoomMessage message) {
        if (message == null) {
            return true;
        }
        if (message.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
            if (customAttachment.getSecond() != CustomAttachment.CUSTOM_NOTI_SUB_GAME_ATTACK && customAttachment.getSecond() != CustomAttachment.CUSTOM_NOTI_SUB_GAME_END) {
                if (customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING) {
                    MonsterProtocol.DataBean dataBean = ((MonsterStatusAttachment) customAttachment).getDataBean();
                    if (dataBean.getMonsterStatus() == 1 && dataBean.getBeforeAppearSeconds() > 15L) {
                        return true;
                    }
                }
                if (customAttachment.getSecond() != CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK && customAttachment.getSecond() != CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM && customAttachment.getSecond() != CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK
                        || !Objects.equals("", ((RoomQueueMsgAttachment) customAttachment).targetNick)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 处理接收到的聊天室消息
     *
     * @param imMsgList
     */
    private void dealChatMessage(List<ChatRoomMessage> imMsgList) {
        // The two flags and lists gather gift and face messages across the whole batch, so
        // GiftModel and DynamicFaceModel each get one call per batch at the end instead of one per
        // message.
        boolean needUpdateGiftValue = false, needUpdateQueue = false;
        List<ChatRoomMessage> needHandleGiftMessages = new ArrayList<>();
        List<ChatRoomMessage> needHandleFaceMessages = new ArrayList<>();

        for (ChatRoomMessage msg : imMsgList) {
            // Messages for another room or for the public hall are skipped; the check also exits
            // that other room.
            if (filterAnotherChatRoom(msg)) {
                continue;
            }

            // SDK notifications update the mic queue, room info, members, admins and blacklist; a
            // notification without an attachment is skipped.
            if (msg.getMsgType() == MsgTypeEnum.notification) {
                NotificationAttachment attachment = (NotificationAttachment) msg.getAttachment();
                if (attachment == null) {
                    continue;
                }
                if (attachment.getType() == NotificationType.ChatRoomQueueChange) {
                    chatRoomQueueChangeNotice(msg);
                } else if (attachment.getType() == NotificationType.ChatRoomQueueBatchChange) {//房间队列推送
                    chatRoomQueueBatchChange(msg);
                } else if (attachment.getType() == NotificationType.ChatRoomInfoUpdated) {
                    chatRoomInfoUpdate(msg);
                } else if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                    // sendDescMessage only adds tips when the entrant is the current user; the
                    // first target account is the member who entered.
                    sendDescMessage(msg);
                    List<String> accounts = ((ChatRoomNotificationAttachment) attachment).getTargets();
                    if (CollectionUtils.isEmpty(accounts)) {
                        return;
                    }
                    chatRoomMemberIn(accounts.get(0), msg);
                    //刷新超管人员列表
                    if (UserModel.get().isMyseft(accounts.get(0))) {
                        SuperAdminDataMrg.get().firstInitList();
                    } else {
                        SuperAdminDataMrg.get().handleMemberInRoom(msg, accounts.get(0));
                    }

                } else if (attachment.getType() == NotificationType.ChatRoomMemberExit) {
                    // The first target is the member who left; the member list, PK teams and the
                    // super admin list are updated for that account.
                    List<String> accounts = ((ChatRoomNotificationAttachment) attachment).getTargets();
                    if (CollectionUtils.isEmpty(accounts)) {
                        return;
                    }
                    chatRoomMemberExit(accounts.get(0));
                    SuperAdminDataMrg.get().handleMemberOutRoom(accounts.get(0));
                } else if (attachment.getType() == NotificationType.ChatRoomManagerAdd) {//添加管理员
                    // The admin's member record is fetched from the server before it is added, so
                    // the local admin list is updated asynchronously.
                    String account = ((ChatRoomNotificationAttachment) attachment).getTargets().get(0);

                    addManagerMember(account);

                } else if (attachment.getType() == NotificationType.ChatRoomManagerRemove) {//移除管理员
                    String account = ((ChatRoomNotificationAttachment) attachment).getTargets().get(0);

                    removeManagerMember(account);
                } else if (attachment.getType() == NotificationType.ChatRoomMemberBlackAdd) {//添加黑名单
                    // The blacklist event is posted at once, while the member record is fetched
                    // and added to the local blacklist later.
                    List<String> account = ((ChatRoomNotificationAttachment) attachment).getTargets();

                    noticeChatMemberBlackAdd(account.get(0));
                    addBlankMember(account.get(0));
                } else if (attachment.getType() == NotificationType.ChatRoomMemberBlackRemove) {//移除黑名单
                    List<String> accounts = ((ChatRoomNotificationAttachment) attachment).getTargets();

                    // Removal needs no fetch and goes by account only.
                    AvRoomDataManager.get().removeBlackMember(accounts.get(0));
                } else if (attachment.getType() == NotificationType.ChatRoomMyRoomRoleUpdated) {
                    // A role update carries new extension data for the sender. The queue
                    // attachment's extension is preferred and the sender extension is the
                    // fallback; with neither, nothing changes.
                    ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();

                    Map<String, Object> updateExt = null;
                    if (attachment instanceof ChatRoomQueueChangeAttachment) {
                        updateExt = ((ChatRoomQueueChangeAttachment) attachment).getExtension();
                    }

                    if (updateExt == null && extension != null) {
                        updateExt = extension.getSenderExtension();
                    }

                    if (updateExt != null) {
                        AvRoomDataManager.get().updateQueueChatRoomMemberExtension(msg.getFromAccount(), updateExt);
                        noticeQueueMemberInfoUpdate();
                    }
                }

            } else if (msg.getMsgType() == MsgTypeEnum.tip) {
                // Tip and text messages go straight to the public screen, subject to the filters
                // in addMessages.
                addMessages(msg);
            } else if (msg.getMsgType() == MsgTypeEnum.text) {
                addMessages(msg);
            } else if (msg.getMsgType() == MsgTypeEnum.custom) {
                MsgAttachment attachment = msg.getAttachment();
                Log.e("msf log", msg.toString());
                if (attachment == null) {
                    continue;
                }

                // Custom messages: some first types are shown at once, then the switch below
                // handles each first type by its second type.
                CustomAttachment customAttachment = (CustomAttachment) msg.getAttachment();
                // Messages with these first types are shown whatever their second type is, though
                // checkNoNeedMsg still drops some, such as monster-hunting attack and end
                // messages.
                if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_AUCTION ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FOLLOW_ROOM ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MESS_TAROT ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING ||
                        customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_MINI_WORLD) {
                    addMessages(msg);
                }
                Logger.e("自定义消息:" + customAttachment);
                int second = customAttachment.getSecond();//子type
                switch (customAttachment.getFirst()) {//一级type
                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT:
                        // The gift is taken from the message or, when missing, looked up locally
                        // by id, and written back into the attachment so later consumers of this
                        // message see it.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT) {
                            needUpdateGiftValue = true;
                            GiftAttachment giftAttachment = (GiftAttachment) attachment;
                            GiftInfo giftInfo = giftAttachment.getGiftReceiveInfo().getGift();
                            if (giftInfo == null) {
                                giftInfo = GiftModel.get().findGiftInfoById(giftAttachment.getGiftReceiveInfo().getGiftId());
                            }
                            giftAttachment.getGiftReceiveInfo().setGift(giftInfo);
                            GiftModel.get().addNewGift(giftInfo);
                            needHandleGiftMessages.add(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT) {
                            needUpdateGiftValue = true;
                            MultiLuckyGiftAttachment batchAttachment = (MultiLuckyGiftAttachment) attachment;
                            // Lucky gifts register only the first display gift as new.
                            GiftModel.get().addNewGift(batchAttachment.getMultiLuckyGiftReceiveInfo().getDisplayGift().get(0));
                            needHandleGiftMessages.add(msg);
                        }
                        break;

                    // Multi-receiver gifts follow the same pattern as single gifts; the batch and
                    // lucky variants take their gift from their own receive info.
                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT:
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT) {
                            needUpdateGiftValue = true;
                            MultiGiftAttachment giftAttachment = (MultiGiftAttachment) attachment;

                            GiftInfo giftInfo = giftAttachment.getMultiGiftReceiveInfo().getGift();
                            if (giftInfo == null) {
                                giftInfo = GiftModel.get().findGiftInfoById(giftAttachment.getMultiGiftReceiveInfo().getGiftId());
                            }
                            giftAttachment.getMultiGiftReceiveInfo().setGift(giftInfo);
                            GiftModel.get().addNewGift(giftInfo);
                            needHandleGiftMessages.add(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT) {
                            needUpdateGiftValue = true;
                            GiftBatchAttachment batchAttachment = (GiftBatchAttachment) attachment;

                            GiftModel.get().addNewGift(batchAttachment.getGiftMultiReceiverInfo().getGift());

                            needHandleGiftMessages.add(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT) {
                            needUpdateGiftValue = true;
                            MultiLuckyGiftAttachment batchAttachment = (MultiLuckyGiftAttachment) attachment;
                            GiftModel.get().addNewGift(batchAttachment.getMultiLuckyGiftReceiveInfo().getDisplayGift().get(0));
                            needHandleGiftMessages.add(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT) {
                            needUpdateGiftValue = true;
                            MultiLuckyGiftAttachment batchAttachment = (MultiLuckyGiftAttachment) attachment;
                            GiftModel.get().addNewGift(batchAttachment.getMultiLuckyGiftReceiveInfo().getDisplayGift().get(0));
                            needHandleGiftMessages.add(msg);
                        }
                        break;

                    // Game messages go to the public screen with no other handling.
                    case CustomAttachment.CUSTOM_MSG_IM_GAME:
                        addMessages(msg);
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SUPER_ADMIN: {
                        if (!(attachment instanceof SuperAdminOpAttachment)) {
                            return;
                        }
                        // The target uid is read only when the operation info is present;
                        // otherwise it stays null and never matches the current user.
                        SuperAdminOpAttachment superAdminAttachment = (SuperAdminOpAttachment) attachment;
                        long myUid = AuthModel.get().getCurrentUid();
                        String tartgetUid = null;
                        if (superAdminAttachment.getInfo() != null) {
                            tartgetUid = superAdminAttachment.getInfo().getTargetUid();
                        }
                        // A super admin mic kick posts an event only for the kicked user, but the
                        // message is shown to everyone.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_DOWN_MIC) {
                            if (Objects.equals(String.valueOf(myUid), tartgetUid)) {
                                noticeKickDownMicBySAdmin(String.valueOf(tartgetUid));
                            }
                            addMessages(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_MUTE_MIC || second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_LOCK_MIC) {
                            addMessages(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_OUT_ROOM || second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_MARK_BLACK) {
                            addMessages(msg);
                            noticeReceivedKickOrBlackBySAdmin(superAdminAttachment);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_OUT_ADMIN) {
                            noticeReceivedKickOrBlackBySAdmin(superAdminAttachment);
                            addMessages(msg);
                            if (Objects.equals(String.valueOf(myUid), tartgetUid)) {
                                noticeMyselfKickOutBySAdmin(superAdminAttachment);
                            }
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_REMOVE_CP_ROOM_LIMIT || second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_REMOVE_ROOM_PWD) {
                            addMessages(msg);
                        }
                        break;
                    }

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ACTIVITY:
                        // Activity timers are forwarded to EventBus with their TimerBean.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_ACTIVITY_TIMER) {
                            TimerBean timerBean = ((ActivityTimerAttachment) msg.getAttachment()).getTimerBean();
                            if (timerBean == null) {
                                AbsNimLog.e("暴走倒计时房间消息出错了...");
                                return;
                            }
                            LogUtil.print("暴走倒计时:" + timerBean.getLimitTime());
                            EventBus.getDefault().post(new ActivityTimerEvent(timerBean));
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN://进入房间欢迎语
                        // Welcome messages reach the screen only when the attachment asks for it;
                        // other sub-types of this header are ignored.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_PUBLIC_SCREEN_WELCOME && ((WelcomeAttachment) msg.getAttachment()).isNeedAddToMsg()) {
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_SINGLE_ROOM_RANK:
                        // The single-room rank top sub-type becomes banner event 89.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_RANK_TOP) {
                            noticeRoomBannerEvent(msg, 89);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_FAIRY:
                        // Every fairy sub-type except send and ask-for is shown; the draw and
                        // convert sub-types also raise banner events 102 to 106.
                        if (second != CustomAttachment.CUSTOM_MSG_SUB_FAIRY_SEND && second != CustomAttachment.CUSTOM_MSG_SUB_FAIRY_ASK_FOR) {
                            addMessages(msg);
                        }
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L4:
                                noticeRoomBannerEvent(msg, 102);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L5:
                                noticeRoomBannerEvent(msg, 103);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L1:
                                noticeRoomBannerEvent(msg, 104);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L2:
                                noticeRoomBannerEvent(msg, 105);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L3:
                                noticeRoomBannerEvent(msg, 106);
                                break;
                            default:
                                break;
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE: {
                        // Queue messages: an invite is announced with its seat and uid and shown
                        // only in queuing mode with a non-empty target nick; a kick is always
                        // shown.
                        RoomQueueMsgAttachment queueMsgAttachment = (RoomQueueMsgAttachment) attachment;
                        long currentUid = AuthModel.get().getCurrentUid();
                        if (customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE) {
                            noticeInviteUpMic(queueMsgAttachment.micPosition, queueMsgAttachment.uid);
                            if (AvRoomDataManager.get().isQueuingMicro()
                                    && !TextUtils.isEmpty(queueMsgAttachment.targetNick)) {
                                addMessages(msg);
                            }
                        } else if (customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK) {
                            // The kicked user's own mic position is looked up here, before the
                            // seat change arrives, and sent with the kick event.
                            if (Objects.equals(queueMsgAttachment.uid, String.valueOf(currentUid))) {
                                noticeKickDownMic(AvRoomDataManager.get().getMicPosition(currentUid));
                            }
                            addMessages(msg);
                        }
                        break;
                    }

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE:
                        // Face messages are handed to DynamicFaceModel as one list after the loop.
                        needHandleFaceMessages.add(msg);
                        needUpdateQueue = true;
                        break;

                    // Queuing-mic sub-types: the queue empty and not-empty states go to EventBus,
                    // mode changes are shown, and free-mic changes are shown unless their mic
                    // position is "-1".
                    case CustomAttachment.CUSTOM_MSG_QUEUING_MIC:
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_NON_EMPTY:
                                EventBus.getDefault().post(new QueuingMicNotEmptyEvent());
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_EMPTY:
                                EventBus.getDefault().post(new QueuingMicEmptyEvent());
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_MODE_OPEN:
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_MODE_CLOSE:
                                addMessages(msg);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_OPEN:
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_CLOSE:
                                if (!Objects.equals(((QueuingMicAttachment) msg.getAttachment()).getQueuingMicInfo().getMicPos(), "-1")) {
                                    addMessages(msg);
                                }
                                break;
                            default:
                                break;
                        }
                        break;

                    // In-room PK messages update PkModel first and then tell subscribers, so
                    // PK_INFO_UPDATE handlers read the new PK state.
                    case CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK:
                        switch (second) {
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_NON_EMPTY:
                                EventBus.getDefault().post(new QueuingMicNotEmptyEvent());
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_EMPTY:
                                EventBus.getDefault().post(new QueuingMicEmptyEvent());
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_OPEN:
                                Logger.d("PK 创建消息-> msgUuid：" + msg.getUuid() + " account:" + msg.getFromAccount()
                                        + "  ClientType:" + msg.getFromClientType() + "接受到的时间：" + msg.getTime());
                                Logger.d("PK 创建消息-> attr:" + msg.getAttachment().toJson(false));
                                PkModel.get().onReceivePKCreate(((RoomPkAttachment) msg.getAttachment()).getRoomPkData());
                                noticePKInfo();
                                addMessages(msg);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_CLOSE://PK关闭消息
                                // After closing the PK, the user's own seat is updated so its
                                // group type is reset to 0.
                                PkModel.get().onClosePk();
                                pkCloseUpdateSelfMicInfo();
                                addMessages(msg);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_START: {//PK开始消息
                                Logger.d("PK 开始消息->  msgUuid：" + msg.getUuid() + " account:" + msg.getFromAccount()
                                        + "  ClientType:" + msg.getFromClientType() + "接受到的时间：" + msg.getTime());
                                Logger.d("PK 开始消息-> attr:" + msg.getAttachment().toJson(false));
                                RoomPkData data = ((RoomPkAttachment) msg.getAttachment()).getRoomPkData();
                                // The countdown is set to the full duration, so it starts from the
                                // PK length at the moment the start message is received.
                                data.setCurPkTimeUntilEnd(data.getDuration());
                                PkModel.get().onReceivePKBegin(data);
                                noticePKInfo();
                                noticePKStart();
                                addMessages(msg);
                                break;
                            }
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RESULT://PK结果消息
                                Logger.d("PK 结果消息->  msgUuid：" + msg.getUuid() + " account:" + msg.getFromAccount()
                                        + "  ClientType:" + msg.getFromClientType() + "接受到的时间：" + msg.getTime());
                                Logger.d("PK 结果消息-> attr:" + msg.getAttachment().toJson(false));
                                // A result is applied and shown only when there is no current PK
                                // or the current one is not already finished, so a repeated result
                                // message after finishing changes nothing.
                                if (PkModel.get().getCurPkInfo() == null || PkModel.get().getCurPkInfo().getPkStatus() != PkModel.STATUS_FINISHED) {
                                    PkModel.get().onReceivePKResult(((RoomPkAttachment) msg.getAttachment()).getRoomPkData());
                                    addMessages(msg);
                                }
                                break;

                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RE_START:
                                PkModel.get().onReceivePKCreate(((RoomPkAttachment) msg.getAttachment()).getRoomPkData());
                                noticePKInfo();
                                addMessages(msg);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_INVITE: {//邀请进入队伍
                                // The invite is shown only if some invitee is not already in a PK
                                // team and has a non-zero group type. For example, a map with one
                                // invitee of group type 0 is not shown, but inviteInPKTeam still
                                // runs for the whole map.
                                Map<String, RoomPKInvitedUpMicMember> map = ((RoomPkAttachment) msg.getAttachment()).getRoomPKInvitedUpMicMemberMap();
                                boolean needaddmessage = false;
                                for (Map.Entry<String, RoomPKInvitedUpMicMember> entry : map.entrySet()) {
                                    RoomPKInvitedUpMicMember invite = entry.getValue();
                                    if (PkModel.get().getTeamIdInPKMemberList(invite.getUid()) > 0 || invite.getGroupType() == 0) {
                                        continue;
                                    }
                                    needaddmessage = true;
                                }
                                if (needaddmessage) {
                                    addMessagesImmediately(msg);
                                }
                                inviteInPKTeam(map);
                                break;
                            }
                            default:
                                break;
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_RED_PACKAGE:
                        // Room diamond red packets raise a room event, and the red packet room
                        // message is shown.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_DIAMOND) {
                            noticeRoomEvent(msg, RoomEvent.RECEIVE_RED_PACKAGE);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_MSG) {
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_LUCKY_GIFT:
                        // The room lucky-bag notice becomes banner 65; the server lucky-bag notice
                        // becomes banner 66 and is also shown.
                        if (second == CustomAttachment.CUSTOM_MSG_LUCKY_GIFT_ROOM_NOTIFY) {
                            noticeRoomLuckyBagNotice(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_LUCKY_GIFT_SERVER_NOTIFY) {
                            noticeServiceLuckyBagNotice(msg);
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_DATING:
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_DATING_SELECT: {
                                DatingAttachment datingAttachment = (DatingAttachment) msg.getAttachment();
                                // A dating selection is shown only to the user it names.
                                if (datingAttachment.getDatingNotifyInfo().getUid() == AuthModel.get().getCurrentUid()) {
                                    addMessages(msg);
                                }
                                break;
                            }
                            case CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_RESULT: {
                                DatingPublishAttachment batchAttachment = (DatingPublishAttachment) msg.getAttachment();
                                // Disposing the running sequence stops results from an earlier
                                // publish once a new publish arrives.
                                if (datingDisposable != null) {
                                    datingDisposable.dispose();
                                }
                                // 逐条展示结果，每条之间按动画时长间隔
                                datingDisposable = Observable.fromIterable(batchAttachment.getDatingNotifyInfos())
                                        .concatMap((Function<DatingNotifyInfo, ObservableSource<Long>>) datingNotifyInfo -> {
                                            // Each result becomes a new local message in the
                                            // current room with a heart or like sub-type, chosen
                                            // by getHasHeart. It is shown and also posted as
                                            // DATING_PUBLISH_RESULT.
                                            DatingAttachment resultAttachment = new DatingAttachment(datingNotifyInfo.getHasHeart() ? CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_HEART : CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_LIKE);
                                            resultAttachment.setDatingNotifyInfo(datingNotifyInfo);
                                            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(AvRoomDataManager.get().getRoomId()), resultAttachment);
                                            addMessages(message);
                                            noticeRoomEvent(message, RoomEvent.DATING_PUBLISH_RESULT);

                                            // Delay before the next result: a heart result waits
                                            // for its animation plus one second, for example
                                            // svgaSecond 3 gives 3 * 1000 + 1000 = 4000 ms. A
                                            // chosen user without a heart waits
                                            // BATCH_INTEVAL_TIME, and anything else waits 0.
                                            // concatMap maps the next result only once this
                                            // timer has ended, so each result is posted after
                                            // the one before has had its time.
                                            return Observable.timer(datingNotifyInfo.getHasHeart() ? (datingNotifyInfo.getSvgaSecond() * 1000 + 1000) : (datingNotifyInfo.getHasSelectUser() ? Constants.BATCH_INTEVAL_TIME : 0), TimeUnit.MILLISECONDS);
                                        })
                                        .subscribe(aLong -> {
                                        }, Throwable::printStackTrace);
                                break;
                            }
                            // Heart and like results that arrive as messages are shown as they
                            // are.
                            case CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_LIKE:
                            case CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_HEART:
                                addMessages(msg);
                                break;
                            default:
                                break;
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_DATING_All:
                        // The room-wide dating notice becomes banner 71.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_DATING_Al_NOTIFY) {
                            noticeRoomBannerEvent(msg, 71);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MESS_HEAD_NOBLE: {
                        // The noble info comes from the attachment or, failing that, from the
                        // remote extension entry keyed by the sender's account; without either the
                        // message is ignored.
                        NobleAttachment nobleAttachment = (NobleAttachment) attachment;
                        NobleInfo nobleInfo = nobleAttachment.nobleInfo;
                        Map<String, Object> remoteExtension = msg.getRemoteExtension();
                        if (nobleInfo == null && remoteExtension != null) {
                            nobleInfo = new NobleInfo((Map) remoteExtension.get(msg.getFromAccount()));
                        }
                        if (nobleInfo == null) {
                            break;
                        }
                        // The resolved info is stored back so every handler below and every
                        // display of this message sees it.
                        nobleAttachment.nobleInfo = nobleInfo;
                        // Opening or renewing nobility is shown immediately through a RECEIVE_MSG
                        // room event.
                        if (second == CustomAttachment.CUSTOM_MESS_SUB_OPENNOBLE || second == CustomAttachment.CUSTOM_MESS_SUB_RENEWNOBLE) {
                            addMessagesImmediately(msg);
                        }
                        // A noble welcome only raises the member-in event and skips the
                        // open-effect check.
                        if (second == CustomAttachment.CUSTOM_MESS_SUB_ROOM_WELCOME) {
                            noticeNobleMemberIn(nobleAttachment);
                            break;
                        }
                        // The opening effect is announced only for levels that NobleUtil says need
                        // it.
                        if (second == CustomAttachment.CUSTOM_MESS_SUB_OPENNOBLE && NobleUtil.needShowSvgaOpenEffect(nobleInfo.getLevel())) {
                            noticeOpenNoble(nobleAttachment);
                        }
                        break;
                    }

                    case CustomAttachment.CUSTOM_MESS_HEAD_CAR:
                        // Car entry messages raise CAR_MEMBER_IN with the attachment.
                        if (second == CustomAttachment.CUSTOM_MESS_SUB_CAR_ENTER_ROOM) {
                            noticeCarMemberIn((CarAttachment) attachment);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC:
                        // The magic notices run only after the local magic list has loaded;
                        // acceptThrowable still dispatches when loading fails. The gift value
                        // update below does not wait and runs at once.
                        MagicModel.get().getLocalMagicList().subscribe(new DontWarnObserver<List<MagicInfo>>() {
                            @Override
                            public void acceptThrowable(List<MagicInfo> magicInfo, Throwable error) {
                                super.acceptThrowable(magicInfo, error);
                                if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC) {
                                    MagicAttachment magicAttachment = (MagicAttachment) attachment;
                                    noticeReceivedSingleMagic(magicAttachment);
                                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC) {
                                    MagicAllMicAttachment allMicAttachment = (MagicAllMicAttachment) attachment;
                                    noticeReceivedAllMicMagic(allMicAttachment);
                                } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_MAGIC) {
                                    // A batch magic is shown as an all-mic magic, through
                                    // MagicToolbox's conversion.
                                    MagicBatchAttachment batchAttachment = (MagicBatchAttachment) attachment;
                                    // 批量魔法转换为全麦魔法的数据展示
                                    MagicAllMicAttachment allMicAttachment = new MagicAllMicAttachment();
                                    allMicAttachment.setMultiMagicReceivedInfo(MagicToolbox.transformToMultiMagicReceivedInfo(batchAttachment.getMagicMultiReceiverInfo()));
                                    noticeReceivedAllMicMagic(allMicAttachment);
                                }
                            }
                        });
                        MagicModel.get().handleMagicGiftValue(customAttachment);
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING:
                        // Status and game-end messages both go to the status handler, results to
                        // the result handler and attacks to the attack handler.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING:
                            case CustomAttachment.CUSTOM_NOTI_SUB_GAME_END: {
                                MonsterStatusAttachment monsterStatusAttachment = (MonsterStatusAttachment) attachment;
                                Log.e(TAG, "dealChatMessage: " + monsterStatusAttachment);
                                noticeReceivedMonsterStatus(monsterStatusAttachment);
                                break;
                            }
                            case CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT: {
                                MonsterHuntingResultAttachment monsterHuntingResultAttachment = (MonsterHuntingResultAttachment) attachment;
                                Log.e(TAG, "dealChatMessage: " + monsterHuntingResultAttachment);
                                noticeReceivedMonsterResult(monsterHuntingResultAttachment);
                                break;
                            }
                            case CustomAttachment.CUSTOM_NOTI_SUB_GAME_ATTACK:
                                noticeReceivedMonsterHuntingAttack((MonsterAttackAttachment) attachment);
                                break;
                            default:
                                break;
                        }
                        // An assistant common sub-type under this header is treated as a monster
                        // award.
                        if (second == CustomAttachment.CUSTOM_MSG_ASSISTANT_COMMON_MSG) {
                            noticeReceivedMonsterAward((AssistantAttachment) attachment);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC:
                        // Room kicks and blacklisting are announced to everyone, but the message
                        // is shown only to the owner, admins and super admins.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM) {
                            noticeReceivedKickRoom((RoomQueueMsgAttachment) attachment);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK) {
                            noticeReceivedAddBlack((RoomQueueMsgAttachment) attachment);
                        }
                        if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin() || SuperAdminUtil.isSuperAdmin()) {
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_ASSISTANT_MSG:
                        // Assistant common messages are forwarded as monster awards.
                        if (second == CustomAttachment.CUSTOM_MSG_ASSISTANT_COMMON_MSG) {
                            noticeReceivedMonsterAward((AssistantAttachment) attachment);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO:
                        // Audio-quality changes are shown only when the current room's audio
                        // quality is 2.
                        if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO
                                && AvRoomDataManager.get().mCurrentRoomInfo != null
                                && AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality() == 2) {
                            addMessages(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT) {
                            // When gift effects are off, a local tip message is shown instead of
                            // the incoming message.
                            if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
                                ChatRoomMessage tip = ChatRoomMessageBuilder.createTipMessage("礼物特效");
                                tip.setContent("礼物特效");
                                addMessages(tip);
                            }
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE) {
                            addMessages(msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLEAN_SCREEN) {
                            // Clean screen: subscribers are told first, then chat room data is
                            // released, then the clean-screen message itself is added.
                            noticeRoomEvent(msg, RoomEvent.ROOM_CLEAN_SCREEN);
                            AvRoomDataManager.get().chatRoomDataRelease(true);
                            addMessages(msg);
                        } else {
                            // Any other room-info sub-type is passed on as a RECEIVE_MSG event
                            // carrying the attachment.
                            noticeUpdateRoomInfo((CustomAttachment) attachment);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_LEVEL_UP:
                        // Experience level-up notices raise their own room event.
                        if (second == CustomAttachment.CUSTOM_MSG_EXPER_LEVEL_UP_NOTICE) {
                            noticeExperLevelUpNotice(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_DRAGON_BAR:
                        // Dragon bar: start only raises an event, end and cancel are shown and
                        // raise their own events, and runaway is shown and raises
                        // DRAGON_BAR_START.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_DRAGON_BAR_START:
                                noticeDragonBarEvent(msg, RoomEvent.DRAGON_BAR_START);
                                break;
                            case CustomAttachment.CUSTOM_MSG_DRAGON_BAR_END:
                                addMessages(msg);
                                noticeDragonBarEvent(msg, RoomEvent.DRAGON_BAR_END);
                                break;
                            case CustomAttachment.CUSTOM_MSG_DRAGON_BAR_CANCEL:
                                addMessages(msg);
                                noticeDragonBarEvent(msg, RoomEvent.DRAGON_BAR_CANCEL);
                                break;
                            case CustomAttachment.CUSTOM_MSG_DRAGON_BAR_RUNAWAY:
                                addMessages(msg);
                                noticeDragonBarEvent(msg, RoomEvent.DRAGON_BAR_START);
                                break;
                            default:
                                break;
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_BOX:
                        switch (second) {
                            // A box prize for "me" is shown only to the winner.
                            case CustomAttachment.CUSTOM_MSG_SUB_BOX_ME: {
                                RoomBoxPrizeAttachment prizeAttachment = (RoomBoxPrizeAttachment) msg.getAttachment();
                                if (AuthModel.get().getCurrentUid() == prizeAttachment.getUid()) {
                                    addMessages(msg);
                                }
                                break;
                            }
                            case CustomAttachment.CUSTOM_MSG_SUB_BOX_IN_ROOM:
                            case CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM: {
                                RoomBoxPrizeAttachment prizeAttachment = (RoomBoxPrizeAttachment) msg.getAttachment();
                                // In pure mode only the winner sees box prizes, and then without a
                                // banner; otherwise everyone sees them, and notify sub-types also
                                // raise a banner through noticeBox.
                                if (AvRoomDataManager.get().isOpenPureMode()) {
                                    if (Objects.equals(Long.valueOf(prizeAttachment.getUid()), Long.valueOf(AuthModel.get().getCurrentUid()))) {
                                        addMessages(msg);
                                    }
                                } else {
                                    addMessages(msg);
                                }
                                break;
                            }
                            case CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY:
                            case CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY_BY_SVGA: {
                                RoomBoxPrizeAttachment prizeAttachment = (RoomBoxPrizeAttachment) msg.getAttachment();
                                if (AvRoomDataManager.get().isOpenPureMode()) {
                                    if (Objects.equals(Long.valueOf(prizeAttachment.getUid()), Long.valueOf(AuthModel.get().getCurrentUid()))) {
                                        addMessages(msg);
                                    }
                                } else {
                                    addMessages(msg);
                                    noticeBox(msg, second);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_SIGN_IN:
                        // Only the second-level gold carve-up sub-type of sign-in messages is
                        // shown.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_CARVE_UP_GOLD_SECOND_LEVEL) {
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_ROOM_GIFT_VALUE:
                        // A gift value sync replaces the room gift values in GiftValueMrg; a
                        // message without a value is ignored.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_GIFT_VALUE_SYNC && msg.getAttachment() instanceof RoomGiftValueAttachment) {
                            RoomGiftValueAttachment giftValueAttachment = (RoomGiftValueAttachment) msg.getAttachment();
                            if (giftValueAttachment.getRoomGiftValue() != null) {
                                GiftValueMrg.get().updateRoomGiftValue(giftValueAttachment.getRoomGiftValue(), true);
                            }
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_LEAVE_MODE:
                        // Leave-mode notices store the host's nick, gender and avatar and raise
                        // LEAVE_MODE, the same as a local leave-mode change.
                        if (second == CustomAttachment.CUSTOM_MSG_LEAVE_MODE_NOTICE) {
                            LeaveModeAttachment leaveModeAttachment = (LeaveModeAttachment) msg.getAttachment();
                            sendLeaveModeEvent(leaveModeAttachment.nick, leaveModeAttachment.gender, leaveModeAttachment.avatar);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_RADISH: {
                        //小萝卜
                        RoomBoxPrizeAttachment radishAttachment = (RoomBoxPrizeAttachment) msg.getAttachment();
                        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                        // Radish messages need the cached login user and an attachment; without
                        // either the message is dropped.
                        if (userInfo == null || radishAttachment == null) {
                            break;
                        }
                        boolean canAdd = true;
                        // canAdd is false when the user has no level info or a level below the
                        // attachment's limit. For example, a limit of 10 with level 9 hides room
                        // and notify messages, while the "me" sub-type ignores the level.
                        if (userInfo.getUserLevelVo() == null ||
                                userInfo.getUserLevelVo().getExperLevelSeq() < radishAttachment.getUserLevelLimit()) {
                            canAdd = false;
                        }
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_RADISH_ME:
                                if (AuthModel.get().getCurrentUid() == radishAttachment.getUid()) {
                                    addMessages(msg);
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_RADISH_IN_ROOM:
                            case CustomAttachment.CUSTOM_MSG_SUB_RADISH_ALL_ROOM:
                                if (canAdd) {
                                    addMessages(msg);
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_RADISH_ALL_ROOM_NOTIFY:
                            case CustomAttachment.CUSTOM_MSG_SUB_RADISH_ALL_ROOM_NOTIFY_BY_SVGA:
                                // Notify sub-types that pass the level check are shown and raise
                                // banner 96 or 97.
                                if (canAdd) {
                                    addMessages(msg);
                                    noticeRadish(msg, second);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    case CustomAttachment.CUSTOM_MSG_PUZZLE:
                        // Puzzle start, answer and close each map to their own room event.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_START) {
                            noticeRoomEvent(msg, RoomEvent.PUZZLE_START);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_ANWSER) {
                            noticeRoomEvent(msg, RoomEvent.PUZZLE_ANWSER);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_CLOSE) {
                            noticeRoomEvent(msg, RoomEvent.PUZZLE_CLOSE);
                        }
                        break;

                    case CustomAttachment.ANCHOR_ROOM_AUDIENCE_UPMIC:
                        // Requests from the audience to go up the mic reach only the room owner.
                        if (AvRoomDataManager.get().isRoomOwner()) {
                            msg.setAttachment(attachment);
                            noticeRoomEvent(msg, RoomEvent.REQUEST_UP_MIC);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_ROOM_PK: {//跨房PK
                        // Cross-room PK messages whose cUid is non-zero and differs from the
                        // current room uid are ignored; a cUid of 0 applies to any room.
                        RoomPkBean roomPkBean = ((RoomPKAttachment) msg.getAttachment()).getRoomPkBean();
                        if (roomPkBean.getCUid() != 0 && roomPkBean.getCUid() != AvRoomDataManager.get().getRoomUid()) {
                            break;
                        }
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_MATCH_TIMEOUT:
                                // Match timeouts are handled only by the owner, who also clears a
                                // running match start time and posts ShowPkMatchEvent(0).
                                if (AvRoomDataManager.get().isRoomOwner()) {
                                    noticeRoomEvent(msg, RoomEvent.ROOM_PK_TIMEOUT);
                                    if (AvRoomDataManager.get().getPkMatchStartTime() != 0) {
                                        AvRoomDataManager.get().setPkMatchStartTime(0);
                                        EventBus.getDefault().post(new ShowPkMatchEvent(0));
                                    }
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_MUTE_MIC: {
                                // The other room's anchor is muted locally when aMicStatus is 0,
                                // and the cached PK bean takes the new status and is posted again.
                                AudioEngineManager.get().setRemoteMute(roomPkBean.getAUid(), roomPkBean.getAMicStatus() == 0);
                                RoomPkBean cachedPkBean = AvRoomDataManager.get().roomPkLiveData.getValue();
                                if (cachedPkBean != null) {
                                    cachedPkBean.setAMicStatus(roomPkBean.getAMicStatus());
                                    AvRoomDataManager.get().roomPkLiveData.postValue(cachedPkBean);
                                }
                                noticeRoomEvent(msg, RoomEvent.ROOM_PK_MUTE_MIC);
                                break;
                            }
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_INVITE:
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_INVITE:
                                // Invites reach owners and admins only while no other cross-room
                                // PK mode is open.
                                if ((AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin())
                                        && !AvRoomDataManager.get().isOpenAnotherPKMode()) {
                                    noticeRoomEvent(msg, RoomEvent.ROOM_PK_INVITE);
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_REFUSE:
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_REFUSE:
                                // A refusal is shown only to the user who sent the invite.
                                if (roomPkBean.getInviteUid() == AuthModel.get().getCurrentUid()) {
                                    noticeRoomEvent(msg, RoomEvent.ROOM_PK_REFUSE);
                                    ToastUtils.show(roomPkBean.getMsg());
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_ACCEPT:
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_ACCEPT:
                                noticeRoomEvent(msg, RoomEvent.ROOM_PK_ACCEPT);
                                // On a single-room accept, the inviter's audio engine connects to
                                // the other room using its room id and anchor uid.
                                if (second == CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_ACCEPT && AuthModel.get().getCurrentUid() == roomPkBean.getInviteUid()) {
                                    AudioEngineManager.get().connectOtherRoom(String.valueOf(roomPkBean.getARoomId()), roomPkBean.getAUid());
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_UPDATE:
                            // Updates replace the cached PK bean and end any running match wait.
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_UPDATE:
                                AvRoomDataManager.get().roomPkLiveData.postValue(roomPkBean);
                                if (AvRoomDataManager.get().getPkMatchStartTime() != 0) {
                                    AvRoomDataManager.get().setPkMatchStartTime(0);
                                    EventBus.getDefault().post(new ShowPkMatchEvent(0));
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_FINISH:
                                noticeRoomEvent(msg, RoomEvent.ROOM_PK_FINISH);
                                // Finishing clears the cached PK bean.
                                AvRoomDataManager.get().roomPkLiveData.postValue(null);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_NOTIFY:
                                noticeRoomEvent(msg, RoomEvent.ROOM_PK_NOTIFY);
                                break;
                            // A single-room result keeps the result bean cached and raises the
                            // finish event.
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_RESULT:
                                AvRoomDataManager.get().roomPkLiveData.postValue(roomPkBean);
                                noticeRoomEvent(msg, RoomEvent.ROOM_PK_FINISH);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_NOTIFY:
                                noticeRoomBannerEvent(msg, 88);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_FINISH:
                                // A single-room finish clears the bean, and the owner disconnects
                                // audio from the other room.
                                AvRoomDataManager.get().roomPkLiveData.postValue(null);
                                if (AvRoomDataManager.get().isRoomOwner()) {
                                    AudioEngineManager.get().disconnectOtherRoom();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    case CustomAttachment.CUSTOM_MSG_GIFT_COMPOUND:
                        // Gift compounds raise banner 93 and are shown.
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_GIFT_COMPOUND) {
                            noticeRoomBannerEvent(msg, 93);
                            addMessages(msg);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_DRAW_GIFT_EFFECT:
                        if (customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_DRAW_GIFT_EFFECT) {
                            noticeRoomEvent(msg, RoomEvent.DRAW_GIFT_EFFECT);
                        }
                        break;

                    case CustomAttachment.CUSTOM_MSG_WISH_LIST: {
                        // Wish list: opening sets the flag and then falls through to the update,
                        // which publishes the gifts and shows a toast to the sender.
                        WishListAttachment wishGiftAttachment = (WishListAttachment) attachment;
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_WISH_LIST_OPEN:
                                AvRoomDataManager.get().setHasOpenWishGift(true);
                                // fall through
                            case CustomAttachment.CUSTOM_MSG_WISH_LIST_UPDATE:
                                // LiveData.setValue must run on the main thread, so this branch
                                // has to be reached there.
                                AvRoomDataManager.get().wishGiftLiveData.setValue(wishGiftAttachment.getGifts());
                                if (AuthModel.get().getCurrentUid() == wishGiftAttachment.getSenderUid()) {
                                    ToastUtils.show("助力成功");
                                }
                                break;
                            case CustomAttachment.CUSTOM_MSG_WISH_LIST_FINISH:
                                addMessages(msg);
                                break;
                            case CustomAttachment.CUSTOM_MSG_WISH_LIST_CELEBRATE:
                                noticeRoomEvent(msg, RoomEvent.WISH_LIST_EFFECT);
                                break;
                            case CustomAttachment.CUSTOM_MSG_WISH_LIST_CLOSE:
                                // Closing clears both the flag and the published gifts.
                                AvRoomDataManager.get().setHasOpenWishGift(false);
                                AvRoomDataManager.get().wishGiftLiveData.setValue(null);
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }
        // Each batch handler gets its own list: DynamicFaceModel the type-9 face messages and
        // GiftModel the gift messages.
        if (needUpdateQueue) {
            DynamicFaceModel.get().onReceiveChatRoomMessages(needHandleFaceMessages);
        }
        if (needUpdateGiftValue) {
            GiftModel.get().onReceiveChatRoomMessages(needHandleGiftMessages);
        }
    }

    /**
     * Each invitee that is the current user is moved onto the PK mic. For every invitee a
     * PK_INVITE_IN_TEAM event is posted while the current user is not on a mic; that check
     * concerns the current user, not the invitee.
     */
    private void inviteInPKTeam(Map<String, RoomPKInvitedUpMicMember> map) {
        for (Map.Entry<String, RoomPKInvitedUpMicMember> entry : map.entrySet()) {
            RoomPKInvitedUpMicMember invite = entry.getValue();
            if (String.valueOf(AuthModel.get().getCurrentUid()).equals(invite.getUid())) {
                AvRoomModel.get().updateOrUpMic(invite).subscribe();
            }
            if (!AvRoomDataManager.get().isCurrentUserOnMic()) {//自己不在麦上才刷新麦
                noticePKInviteUpMic(invite.getUid());
            }
        }
    }

    /**
     * 成员进入房间：记录成员信息并展示进房消息
     */
    private void chatRoomMemberIn(String account, ChatRoomMessage msg) {
        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);

        // The member-change event goes out before the member record is built.
        noticeRoomMemberChange(true, account);
        ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
        Map<String, Object> ext = null;
        // The member starts from the sender's nick and avatar, and the first target nick, when
        // present, replaces the nick.
        ChatRoomMember member = new ChatRoomMember();
        if (extension != null) {
            member.setNick(extension.getSenderNick());
            member.setAvatar(extension.getSenderAvatar());
            ext = extension.getSenderExtension();

        }

        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
        List<String> nicks = attachment.getTargetNicks();
        if (nicks != null && nicks.size() > 0) {
            member.setNick(attachment.getTargetNicks().get(0));
        }
        member.setAccount(account);
        // Entry details sit in the sender extension under the member's account. fromType,
        // fromNick, fromUid and experLevelSeq are copied into the message's remote extension,
        // defaulting to 0, "", "" and 0, and avatar replaces the member's avatar.
        if (ext != null) {
            Object info = ext.get(member.getAccount());
            if (info instanceof Map) {
                Map map = (Map) info;
                int type = 0;
                if (map.containsKey("fromType")) {
                    type = (int) map.get("fromType");
                }
                String nick = "";
                if (map.containsKey("fromNick")) {
                    nick = (String) map.get("fromNick");
                }
                String uid = "";
                if (map.containsKey("fromUid")) {
                    uid = (String) map.get("fromUid");
                }
                if (map.containsKey("avatar")) {
                    String avatar = (String) map.get("avatar");
                    member.setAvatar(avatar);
                }
                int honor = 0;
                if (map.containsKey("experLevelSeq")) {
                    honor = (int) map.get("experLevelSeq");
                }
                Map<String, Object> remoteExtension = msg.getRemoteExtension();
                if (remoteExtension == null) {
                    remoteExtension = new HashMap<>();
                }
                remoteExtension.put("fromType", type);
                remoteExtension.put("fromNick", nick);
                remoteExtension.put("fromUid", uid);
                remoteExtension.put("experLevelSeq", honor);
                msg.setRemoteExtension(remoteExtension);
            }
        }

        // The member-in notice is posted 500 ms later on the current thread's Looper, after the
        // remote extension above has been filled in.
        new Handler().postDelayed(() -> noticeMemBerInNotice(msg), 500);

        AvRoomDataManager.get().mRoomAllMemberList.add(member);

        // A message that must be hidden is passed as null, which addMessagesImmediately ignores.
        addMessagesImmediately(needToHideEnterMessage(msg) ? null : msg);
    }

    private void chatRoomMemberExit(String account) {
        boolean remove = false;
        ChatRoomMember removeMember = null;
        // The exit event is posted even when no room is current; the list cleanup needs a room.
        noticeRoomMemberChange(false, account);
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }

        // Every list entry with the account is removed. If any of them was an admin, the admin
        // list is updated using the last matching entry.
        ListIterator<ChatRoomMember> listIterator = AvRoomDataManager.get().mRoomAllMemberList.listIterator();
        while (listIterator.hasNext()) {
            ChatRoomMember mChatRoomMember = listIterator.next();
            if (Objects.equals(mChatRoomMember.getAccount(), account)) {
                if (mChatRoomMember.getMemberType() == MemberType.ADMIN) {
                    remove = true;
                }
                removeMember = mChatRoomMember;

                listIterator.remove();
            }
        }

        if (remove) {
            removeManagerMember(removeMember);
        }

        // PkModel is told in every case where a room is current, whether or not the member was in
        // the local list.
        PkModel.get().onTeamMemberExitRoom(account);
    }

    private void chatRoomQueueChangeNotice(ChatRoomMessage msg) {

        // The attachment's key is the seat position and its content is the member JSON.
        ChatRoomQueueChangeAttachment attachment = (ChatRoomQueueChangeAttachment) msg.getAttachment();
        String content = attachment.getContent();

        LogUtils.d(content);

        String key = attachment.getKey();
        switch (attachment.getChatRoomQueueChangeType()) {
            case POLL:
                // POLL removes the holder of the keyed seat.
                downMicroQueue(key);

                // The mic-time statistic is closed when the current user is on the mic after this
                // removal.
                if (AvRoomDataManager.get().isCurrentUserOnMic()) {
                    Map<String, String> logMap = new HashMap<>(2);
                    logMap.put("userUid", "" + AuthModel.get().getCurrentUid());
                    logMap.put("roomUid", "" + AvRoomDataManager.get().mCurrentRoomInfo.getUid());

                    StatisticManager.Instance().onEventEnd(
                            BasicConfig.INSTANCE.getAppContext(),
                            StatisticsProtocol.Event.EVENT_USER_ON_MIC,
                            "用户在麦上", logMap);
                }
                break;
            case OFFER:
                // OFFER places the member from the content on the keyed seat, using the sender
                // extension as member extension.
                upMicroQueue(content, key, msg.getChatRoomMessageExtension().getSenderExtension());

                if (!AvRoomDataManager.get().isCurrentUserOnMic()) {
                    StatisticManager.Instance().onEventStart(
                            BasicConfig.INSTANCE.getAppContext(),
                            StatisticsProtocol.Event.EVENT_USER_ON_MIC,
                            "用户在麦上");
                }

                break;
            default:
                break;
        }
    }


    private void chatRoomQueueBatchChange(ChatRoomMessage msg) {
        if (msg.getAttachment() instanceof ChatRoomPartClearAttachment) {
            // A partial clear lists the cleared seats as keys of its content map, and each is
            // emptied in turn; other attachments are ignored.
            ChatRoomPartClearAttachment queueAttachment = (ChatRoomPartClearAttachment) msg.getAttachment();
            Map<String, String> contentMap = queueAttachment.getContentMap();
            if (contentMap != null) {
                for (String queueKey : contentMap.keySet()) {
                    downMicroQueue(queueKey);
                }
            }
        }
    }

    private void chatRoomInfoUpdate(ChatRoomMessage msg) {
        // The extension's "type" picks what is updated: 1 room info, 2 one mic seat, 3 both; any
        // other type is ignored.
        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
        Map<String, Object> extensionMap = attachment.getExtension();

        if (extensionMap == null) {
            return;
        }
        int type = (int) extensionMap.get("type");
        LogUtils.d("chatRoomInfoUpdate type =" + type);

        if (type == 2) {//麦位信息
            roomQueueMicUpdate(extensionMap);
        } else if (type == 1) {//房间信息
            roomInfoUpdate(extensionMap);
        } else if (type == 3) {//房间信息加麦位信息
            roomQueueMicUpdate(extensionMap);
            roomInfoUpdate(extensionMap);
        }
    }

    private void roomInfoUpdate(Map<String, Object> extensionMap) {
        // Merges the partial update into the full room info. The current info is turned into a
        // map, the new keys overwrite it and the result becomes a RoomInfo. For example, old
        // {title:"A", roomId:5} and new {title:"B"} give {title:"B", roomId:5}.
        String jsonStr = (String) extensionMap.get("roomInfo");
        if (!TextUtils.isEmpty(jsonStr)) {
            LogUtils.d(jsonStr);
            String roomInfoStr = gson.toJson(AvRoomDataManager.get().mCurrentRoomInfo);

            // With no current room Gson writes "null", which parses to null, so the merge starts
            // from an empty map and the room info comes from the update alone.
            Map<String, Object> oldMap = gson.fromJson(roomInfoStr, Map.class);
            if (oldMap == null) {
                oldMap = new HashMap<>();
            }
            Map<String, Object> newMap = gson.fromJson(jsonStr, Map.class);

            for (Map.Entry<String, Object> entry : newMap.entrySet()) {
                oldMap.put(entry.getKey(), entry.getValue());
            }
            jsonStr = gson.toJson(oldMap);
            RoomInfo newRoomInfo = gson.fromJson(jsonStr, RoomInfo.class);
            if (newRoomInfo != null) {
                AvRoomDataManager.get().mCurrentRoomInfo = newRoomInfo;
                noticeRoomInfoUpdate(newRoomInfo);
            }
        }
    }

    private void roomQueueMicUpdate(Map<String, Object> extensionMap) {
        // Type 2 carries one RoomMicInfo object in "micInfo"; type 3 carries a JSON array of them.
        // An empty micInfo changes nothing.
        String micInfo = (String) extensionMap.get("micInfo");
        if (!TextUtils.isEmpty(micInfo)) {
            int type = (int) extensionMap.get("type");
            if (type == 2) {
                RoomMicInfo roomMicInfo = gson.fromJson(micInfo, RoomMicInfo.class);
                updateRoomQueueMicInfo(gson, roomMicInfo);
            } else if (type == 3) {
                List<RoomMicInfo> list = gson.fromJson(micInfo, new TypeToken<List<RoomMicInfo>>() {
                }.getType());
                for (RoomMicInfo roomMicInfo : list) {
                    updateRoomQueueMicInfo(gson, roomMicInfo);
                }
            }
        }
    }

    private void updateRoomQueueMicInfo(Gson gson, RoomMicInfo roomMicInfo) {
        if (roomMicInfo != null) {
            // Only seats already in the map are updated; a position with no entry is ignored.
            RoomQueueInfo info = AvRoomDataManager.get().mMicQueueMemberMap.get(roomMicInfo.getPosition());
            if (info != null) {
                info.mRoomMicInfo = roomMicInfo;
                if (info.mChatRoomMember != null) {
                    // When the current user holds the seat, the audio role follows the seat's mute
                    // flag.
                    if (AvRoomDataManager.get().isCurrentUser(info.mChatRoomMember.getAccount())) {
                        boolean mute = info.mRoomMicInfo.isMicMute();
                        // When the current user's seat is muted the role is set to 2; otherwise 1.
                        AudioEngineManager.get().setRole(mute ? BaseEngine.ROLE_AUDIENCE : BaseEngine.ROLE_BROADCASTER);
                    }
                }

                // The event carries the position plus one, so map key 0 is sent as 1, while the
                // up-mic and down-mic events carry the raw key.
                noticeMicPosStateChange(roomMicInfo.getPosition() + 1, info);
            }
        }
    }

    private void sendDescMessage(ChatRoomMessage msg) {
        // Room owners get no entry tips, and nothing is added when no room is current.
        if (AvRoomDataManager.get().isRoomOwner()) {
            return;
        }

        String account = msg.getFromAccount();

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // The visit record is updated for every non-owner entry message, before checking who
        // entered, and holds the room's uid.
        boolean isSave = saveCurrentDayRoomId(roomInfo.getUid());

        if (!TextUtils.isEmpty(account) && account.equals(String.valueOf(AuthModel.get().getCurrentUid()))) {//自己进入房间
            //发送房间公告
            String intro = roomInfo.getIntroduction();
            // The introduction is shown only on the first visit of the day; the hint tip below is
            // shown on every own entry.
            if (!TextUtils.isEmpty(intro) && !isSave) {
                ChatRoomMessage message = ChatRoomMessageBuilder.createTipMessage(intro);
                message.setContent(ROOM_INTRO_TAG + "\n" + intro);
                addMessagesImmediately(message);
            }
            //发送TIP消息
            ChatRoomMessage tip = ChatRoomMessageBuilder.createTipMessage("可点击房间话题查看本房间公告");
            tip.setContent("可点击房间话题查看本房间公告");
            addMessagesImmediately(tip);
        }
    }

    /**
     * 记录当天进入过的房间，已进入过返回true
     */
    private boolean saveCurrentDayRoomId(long roomId) {
        // Returns true when the room was already recorded for today. For example, the stored value
        // "5,42" on day 5 gives true for 42, appends to "5,42,43" and gives false for 43, and on
        // day 6 is reset to "6,43" with false.
        long userId = AuthModel.get().getCurrentUid();
        String idsstr = (String) SharedPreferenceUtils.get(ROOM_ENTER_DAY + userId, "");
        if (!TextUtils.isEmpty(idsstr)) {
            String ids[] = idsstr.split(",");
            // Dividing milliseconds by 1000, 60, 60 and 24 gives whole days since the epoch in
            // UTC.
            String day = String.valueOf(System.currentTimeMillis() / 1000 / 60 / 60 / 24);
            if (ids[0].equals(day)) {
                String roomIdStr = String.valueOf(roomId);
                for (String id : ids) {
                    if (id.equals(roomIdStr)) {
                        return true;
                    }
                }
                SharedPreferenceUtils.put(ROOM_ENTER_DAY + userId, idsstr + "," + roomId);
            } else {
                resetCurrentDayRoomId(roomId);
            }

        } else {
            resetCurrentDayRoomId(roomId);
        }

        return false;
    }

    private void resetCurrentDayRoomId(long roomId) {
        long userId = AuthModel.get().getCurrentUid();
        // Starts a fresh record holding today's day count and this one id.
        String day = String.valueOf(System.currentTimeMillis() / 1000 / 60 / 60 / 24) + "," + String.valueOf(roomId);
        SharedPreferenceUtils.put(ROOM_ENTER_DAY + userId, day);
    }

    /**
     * 麦位队列中移除指定的位置的成员信息
     *
     * @param pos
     */
    private void downMicroQueue(String pos) {
        // The position string is parsed with Integer.parseInt; a missing map, seat or seat holder
        // ends the method without any event.
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (!TextUtils.isEmpty(pos)) {

            if (mMicQueueMemberMap == null) {
                return;
            }
            RoomQueueInfo info = mMicQueueMemberMap.get(Integer.parseInt(pos));
            if (info == null) {
                return;
            }
            MicMemberInfo removeMicInfo = info.mChatRoomMember;
            if (removeMicInfo == null) {
                return;
            }
            RoomPkData pkData = PkModel.get().getCurPkInfo();

            // While a PK is created or finished, the member leaving the seat is synced into the PK
            // list with group type 0 and PK_INFO_UPDATE is posted.
            if (pkData != null && (pkData.getPkStatus() == PkModel.STATUS_CREATED || pkData.getPkStatus() == PkModel.STATUS_FINISHED)) {
                UserInfo userInfo = new UserInfo();
                userInfo.setUid(Long.parseLong(removeMicInfo.getAccount()));
                userInfo.setNick(removeMicInfo.getNick());
                userInfo.setAvatar(removeMicInfo.getAvatar());
                userInfo.setGender(removeMicInfo.getGender());
                PkModel.get().syncPkList(userInfo, 0);
                noticePKInfo();
            }

            String account = info.mChatRoomMember.getAccount();
            if (AvRoomDataManager.get().isCurrentUser(account)) {
                // When the current user leaves the mic, the audio role switches to 2.
                AudioEngineManager.get().setRole(BaseEngine.ROLE_AUDIENCE);
            }
            // The seat is emptied before DOWN_MIC is posted, so subscribers see the seat already
            // free.
            info.mChatRoomMember = null;

            noticeDownMic(pos, account);
        }
    }


    /**
     * 麦位队列中新增或者移动了位置的成员
     */
    private synchronized void upMicroQueue(String micInfo, String pos, Map<String, Object> exts) {
        // Synchronized on the singleton, so two seat offers never change the seat map at the same
        // time.
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (!TextUtils.isEmpty(micInfo)) {
            JsonObject json = new JsonParser().parse(micInfo).getAsJsonObject();
            if (json == null) {
                return;
            }

            // The target seat must already exist in the map; otherwise nothing changes.
            int micPos = Integer.parseInt(pos);
            RoomQueueInfo info = mMicQueueMemberMap.get(micPos);
            if (info == null) {
                return;
            }
            // The member is also synced into the PK list with its group type before the seats are
            // touched.
            MicMemberInfo newMicInfo = gson.fromJson(json, MicMemberInfo.class);
            UserInfo userInfo = new UserInfo();
            userInfo.setUid(Long.parseLong(newMicInfo.getAccount()));
            userInfo.setNick(newMicInfo.getNick());
            userInfo.setAvatar(newMicInfo.getAvatar());
            userInfo.setGender(newMicInfo.getGender());
            PkModel.get().syncPkList(userInfo, newMicInfo.getGroupType());
            noticePKInfo();

            int queueSize = mMicQueueMemberMap.size();
            if (queueSize > 0) {

                // The same account is removed from any seat it held, including the target seat, so
                // a move from seat 1 to seat 3 clears seat 1 without posting DOWN_MIC for it.
                // Every remaining holder is unmuted on the audio side.
                for (int index = 0; index < queueSize; index++) {
                    RoomQueueInfo roomQueueInfoMember = mMicQueueMemberMap.valueAt(index);
                    if (roomQueueInfoMember.mChatRoomMember != null &&
                            Objects.equals(roomQueueInfoMember.mChatRoomMember.getAccount(), newMicInfo.getAccount())) {
                        roomQueueInfoMember.mChatRoomMember = null;
                    }
                    if (roomQueueInfoMember.mChatRoomMember != null) {
                        AudioEngineManager.get().setRemoteMute(Long.parseLong(roomQueueInfoMember.mChatRoomMember.getAccount()), false);
                    }
                }
            }

            RoomQueueInfo newInfo = mMicQueueMemberMap.get(micPos);
            if (newInfo != null) {
                // A different member still on the target seat is announced as crowded off before
                // being replaced.
                if (newInfo.mChatRoomMember != null && !Objects.equals(newInfo.mChatRoomMember.getAccount(), newMicInfo.getAccount())) {
                    noticeDownCrowdedMic(micPos, newInfo.mChatRoomMember.getAccount());
                }
            }

            // With no sender extension, the cached room member's extension is used when present.
            if (exts == null) {
                ChatRoomMember mChatRoomMember = AvRoomDataManager.get().getChatRoomMember(newMicInfo.getAccount());
                if (mChatRoomMember != null && mChatRoomMember.getExtension() != null) {
                    exts = mChatRoomMember.getExtension();
                }
            }

            newMicInfo.setExtension(exts);
            info.mChatRoomMember = newMicInfo;
            AudioEngineManager.get().setRemoteMute(Long.parseLong(newMicInfo.getAccount()), false);
            // Role 2 is the default whenever the current user is not on a mic. When they are the
            // one going up, the role becomes 1 and local audio is muted.
            if (!AvRoomDataManager.get().isCurrentUserOnMic()) {
                AudioEngineManager.get().setRole(BaseEngine.ROLE_AUDIENCE);
            }
            // The user who just went up gets the broadcaster role and starts with local audio
            // muted.
            if (AvRoomDataManager.get().isCurrentUser(newMicInfo.getAccount())) {
                AudioEngineManager.get().setRole(BaseEngine.ROLE_BROADCASTER);

                AudioEngineManager.get().setMute(true);
            }
            // UP_MIC carries the raw seat key.
            noticeUpMic(Integer.parseInt(pos), newMicInfo.getAccount());
        } else {//无用户站上这个麦位
            AudioEngineManager.get().setRole(BaseEngine.ROLE_AUDIENCE);
        }
    }

    /**
     * Fetches the member record and adds it to the local blacklist. A failed fetch arrives with
     * members null and, like an empty result, adds nothing.
     */
    @SuppressLint("CheckResult")
    private void addBlankMember(String account) {
        List<String> uids = new ArrayList<>(1);
        uids.add(account);
        fetchRoomMembersByIds(uids)
                .subscribe((members, throwable) -> {
                    if (CollectionUtils.isEmpty(members)) {
                        return;
                    }

                    ChatRoomMember member = members.get(0);
                    AvRoomDataManager.get().addBlackMember(member);
                });
    }

    /**
     * 添加管理员
     *
     * @param managerMember
     */
    private void addManagerMember(ChatRoomMember managerMember) {
        // Adds an already fetched member record to the local admin list.
        AvRoomDataManager.get().addAdminMember(managerMember);
    }

    /**
     * 添加管理员
     *
     * @param account
     */
    private void addManagerMember(String account) {
        // Fetches the member record, adds it as admin and then posts ROOM_MANAGER_ADD with the
        // account, so subscribers see the updated list.
        List<String> uids = new ArrayList<>(1);
        uids.add(account);
        fetchRoomMembersByIds(uids)
                .subscribe((members, throwable) -> {
                    if (CollectionUtils.isEmpty(members)) {
                        return;
                    }
                    ChatRoomMember member = members.get(0);
                    addManagerMember(member);
                    // If the new admin is the current user, the cached member is replaced by the
                    // freshly fetched member.
                    if (AvRoomDataManager.get().isCurrentUser(member.getAccount())) {
                        AvRoomDataManager.get().mCurrentUserMember = member;
                    }

                    noticeManagerChange(true, account);
                });
    }

    /**
     * 移除管理员
     *
     * @param managerMember 管理
     */
    private void removeManagerMember(ChatRoomMember managerMember) {
        // A null member is ignored; otherwise the admin is removed by account.
        if (managerMember == null) {
            return;
        }
        String account = managerMember.getAccount();
        AvRoomDataManager.get().removeManagerMember(account);
    }

    /**
     * Fetches the member first so that the current user's cached member can be replaced with the
     * server's copy, then removes the admin and posts ROOM_MANAGER_REMOVE.
     */
    private void removeManagerMember(String account) {

        if (TextUtils.isEmpty(account)) {
            return;
        }
        List<String> uids = new ArrayList<>(1);
        uids.add(account);

        fetchRoomMembersByIds(uids)
                .subscribe(new BiConsumer<List<ChatRoomMember>, Throwable>() {
                    @Override
                    public void accept(List<ChatRoomMember> members, Throwable throwable) throws Exception {
                        if (CollectionUtils.isEmpty(members)) {
                            return;
                        } else {
                            ChatRoomMember member = members.get(0);

                            if (AvRoomDataManager.get().isCurrentUser(member.getAccount())) {
                                AvRoomDataManager.get().mCurrentUserMember = member;
                            }

                            removeManagerMember(member);
                            noticeManagerChange(false, account);
                        }
                    }
                });

    }

    /**
     * Wraps the SDK's member fetch for the current room. With no room or no accounts it fails with
     * IllegalArgumentException; SDK failures become errors carrying the code. Work starts on the
     * computation scheduler and results arrive on the main thread.
     */
    public Single<List<ChatRoomMember>> fetchRoomMembersByIds(List<String> accounts) {
        return Single.create((SingleEmitter<List<ChatRoomMember>> emitter) -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null && !CollectionUtils.isEmpty(accounts)) {
                NIMChatRoomSDK.getChatRoomService()
                        .fetchRoomMembersByIds(String.valueOf(roomInfo.getRoomId()), accounts)
                        .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                            @Override
                            public void onSuccess(List<ChatRoomMember> members) {
                                emitter.onSuccess(members);
                            }

                            @Override
                            public void onFailed(int code) {
                                emitter.onError(new Exception("错误码: " + code));
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
                return;
            }
            emitter.onError(new IllegalArgumentException("RoomInfo is null or accounts is null"));
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts ROOM_MANAGER_ADD without an account.
     */
    public void noticeManagerChange() {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_MANAGER_ADD));
    }

    /**
     * add picks ROOM_MANAGER_ADD or ROOM_MANAGER_REMOVE, and the account says whose role changed.
     */
    public void noticeManagerChange(boolean add, String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(add ? RoomEvent.ROOM_MANAGER_ADD : RoomEvent.ROOM_MANAGER_REMOVE).setAccount(account));

    }

    /**
     * Generic room event carrying the message that caused it.
     */
    public void noticeRoomEvent(ChatRoomMessage chatRoomMessage, int event) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(event).setChatRoomMessage(chatRoomMessage));
    }
    /**
     * The int is the banner id that subscribers of the effect stream switch on.
     */
    public void noticeRoomBannerEvent( @NonNull ChatRoomMessage chatRoomMessage, int event) {
        getChatRoomEffectEventObservable().onNext(new RoomBannerEvent(event,chatRoomMessage));
    }

    /**
     * Carries the cached seat so subscribers can put the user back on it after reconnecting.
     */
    public void noticeImNetReLogin(RoomQueueInfo info) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_CHAT_RECONNECTION).setRoomQueueInfo(info));
    }

    /**
     * The account argument is the one set on the event.
     */
    public void noticeKickOutChatMember(ChatRoomKickOutEvent chatRoomKickOutEvent, String operator) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM).setReason(chatRoomKickOutEvent).setAccount(operator));
    }

    private void noticeAuctionFinish(AuctionInfo auctionInfo) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.AUCTION_FINISH).setAuctionInfo(auctionInfo));
    }

    private void noticeAuctionStart(AuctionInfo auctionInfo) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.AUCTION_START).setAuctionInfo(auctionInfo));
    }

    private void noticeAuctionUpdate(AuctionInfo auctionInfo) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.AUCTION_UPDATE).setAuctionInfo(auctionInfo));
    }

    /**
     * ALL_ROOM_NOTIFY maps to banner 49, and the SVGA variant to 69.
     */
    private void noticeBox(ChatRoomMessage chatRoomMessage, int second) {
        noticeRoomBannerEvent(chatRoomMessage, second == CustomAttachment.CUSTOM_MSG_SUB_BOX_ALL_ROOM_NOTIFY ? 49 : 69);
    }

    private void noticeCarMemberIn(CarAttachment carAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.CAR_MEMBER_IN).setRoomCarMsgAttachment(carAttachment));
    }

    private void noticeChatMemberBlackAdd(String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ADD_BLACK_LIST).setAccount(account));
    }

    /**
     * Posts DOWN_CROWDED_MIC and also tells GiftValueMrg that the member left the seat.
     */
    private void noticeDownCrowdedMic(int position, String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.DOWN_CROWDED_MIC).setMicPosition(position).setAccount(account));
        GiftValueMrg.get().handleDownCrowdedMic(position, account);
    }

    /**
     * A position that is not an integer is only logged; neither the event nor GiftValueMrg is
     * told.
     */
    private void noticeDownMic(String position, String account) {
        int micPosition;
        try {
            micPosition = Integer.valueOf(position);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.DOWN_MIC).setAccount(account).setMicPosition(micPosition));
        GiftValueMrg.get().handleDownMic(micPosition, account);
    }

    private void noticeDragonBarEvent(ChatRoomMessage chatRoomMessage, int event) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(event).setChatRoomMessage(chatRoomMessage));
    }

    /**
     * Posted by joinAvRoom when a room has been entered.
     */
    private void noticeEnterMessages() {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ENTER_ROOM));
    }

    private void noticeExperLevelUpNotice(ChatRoomMessage chatRoomMessage) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_EXPER_LEVEL_UP_NOTICE).setChatRoomMessage(chatRoomMessage));
    }

    private void noticeInviteUpMic(int micPosition, String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.INVITE_UP_MIC).setAccount(account).setMicPosition(micPosition));
    }

    /**
     * Carries the seat the current user held when kicked.
     */
    private void noticeKickDownMic(int micPosition) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.KICK_DOWN_MIC).setMicPosition(micPosition));
    }

    private void noticeKickDownMicBySAdmin(String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setAccount(account).setEvent(RoomEvent.KICK_DOWN_MIC_BY_S_ADMIN));
    }

    /**
     * Posted 500 ms after a member enters, with the entry message.
     */
    private void noticeMemBerInNotice(ChatRoomMessage chatRoomMessage) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_MEMBER_IN_NOTICE).setChatRoomMessage(chatRoomMessage));
    }

    /**
     * Carries the seat entry itself, after its mic info was replaced.
     */
    private void noticeMicPosStateChange(int micPosition, RoomQueueInfo roomQueueInfo) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.MIC_QUEUE_STATE_CHANGE).setMicPosition(micPosition).setRoomQueueInfo(roomQueueInfo));
    }

    /**
     * A missing target uid is sent as an empty account.
     */
    private void noticeMyselfKickOutBySAdmin(SuperAdminOpAttachment superAdminOpAttachment) {
        String targetUid = null;
        if (superAdminOpAttachment.getInfo() != null) {
            targetUid = superAdminOpAttachment.getInfo().getTargetUid();
        }
        String account = targetUid == null ? "" : targetUid;
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.MY_SELF_KICK_OUT_ROOM_BY_S_ADMIN).setAccount(account));
    }

    private void noticeNobleMemberIn(NobleAttachment nobleAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ON_NOBLE_MEMBER_IN).setRoomNobleMsgAttachment(nobleAttachment));
    }

    private void noticeOpenNoble(NobleAttachment nobleAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ON_OPEN_NOBLE_NOTICE).setRoomNobleMsgAttachment(nobleAttachment));
    }

    private void noticePKInfo() {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.PK_INFO_UPDATE));
    }

    private void noticePKInviteUpMic(String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.PK_INVITE_IN_TEAM).setAccount(account));
    }

    private void noticePKStart() {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.PK_START));
    }

    private void noticeQueueMemberInfoUpdate() {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ON_QUEUE_MEMBER_INFO_UPDATE));
    }

    /**
     * ALL_ROOM_NOTIFY maps to banner 96, and the SVGA variant to 97.
     */
    private void noticeRadish(ChatRoomMessage chatRoomMessage, int second) {
        noticeRoomBannerEvent(chatRoomMessage, second == CustomAttachment.CUSTOM_MSG_SUB_RADISH_ALL_ROOM_NOTIFY ? 96 : 97);
    }

    private void noticeReceivedAddBlack(RoomQueueMsgAttachment queueMsgAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.OTHER_ADD_BLACK).setAccount(queueMsgAttachment.uid));
    }

    private void noticeReceivedAllMicMagic(MagicAllMicAttachment allMicAttachment) {
        getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.RECEIVED_ALL_MIC_MAGIC).setMultiMagicReceivedInfo(allMicAttachment.getMultiMagicReceivedInfo()));
    }

    /**
     * Same account rule as for self-kicks: a missing target becomes an empty account.
     */
    private void noticeReceivedKickOrBlackBySAdmin(SuperAdminOpAttachment superAdminOpAttachment) {
        String targetUid = null;
        if (superAdminOpAttachment.getInfo() != null) {
            targetUid = superAdminOpAttachment.getInfo().getTargetUid();
        }
        String account = targetUid == null ? "" : targetUid;
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.OTHER_KICK_OUT_OR_ADD_BLACK_BY_S_ADMIN).setAccount(account));
    }

    private void noticeReceivedKickRoom(RoomQueueMsgAttachment queueMsgAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.OTHER_KICK_OUT_ROOM).setAccount(queueMsgAttachment.uid));
    }

    private void noticeReceivedMonsterAward(AssistantAttachment assistantAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.MONSTER_HUNTING).setMonsterAwardAttachment(assistantAttachment));
    }

    private void noticeReceivedMonsterHuntingAttack(MonsterAttackAttachment monsterAttackAttachment) {
        getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.MONSTER_HUNTING)
                        .setMonsterAttackReceiveInfo(monsterAttackAttachment.getMonsterAttackReceiveInfo()));
    }

    private void noticeReceivedMonsterResult(MonsterHuntingResultAttachment monsterHuntingResultAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.MONSTER_HUNTING_RESULT).setMonsterHuntingResultAttachment(monsterHuntingResultAttachment));
    }

    private void noticeReceivedMonsterStatus(MonsterStatusAttachment monsterStatusAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.MONSTER_STATUS_CHANGED).setMonsterStatusAttachment(monsterStatusAttachment));
    }

    private void noticeReceivedSingleMagic(MagicAttachment magicAttachment) {
        getChatRoomEventObservable()
                .onNext(new RoomEvent().setEvent(RoomEvent.RECEIVED_SINGLE_MAGIC).setMagicReceivedInfo(magicAttachment.getMagicReceivedInfo()));
    }

    private void noticeRoomInfoUpdate(RoomInfo roomInfo) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE).setRoomInfo(roomInfo));
    }

    private void noticeRoomLuckyBagNotice(ChatRoomMessage chatRoomMessage) {
        noticeRoomBannerEvent(chatRoomMessage, 65);
    }

    /**
     * isMemberIn picks ROOM_MEMBER_IN or ROOM_MEMBER_EXIT.
     */
    private void noticeRoomMemberChange(boolean isMemberIn, String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setAccount(account).setEvent(isMemberIn ? RoomEvent.ROOM_MEMBER_IN : RoomEvent.ROOM_MEMBER_EXIT));
    }

    private void noticeUpMic(int micPosition, String account) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.UP_MIC).setMicPosition(micPosition).setAccount(account));
    }

    private void noticeUpdateRoomInfo(CustomAttachment customAttachment) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setCustomAttachment(customAttachment));
    }

    /**
     * Skips both the closed-screen check and checkNoNeedMsg, so the message always reaches the
     * message stream.
     */
    public void addCloseScreenMessages(ChatRoomMessage message) {
        noticeReceiverMessage(message);
    }

    /**
     * Nothing is shown while the current room has its screen closed. Null messages and those
     * checkNoNeedMsg rejects are dropped, and the rest go to the message stream, which delivers on
     * the main thread.
     */
    public void addMessages(ChatRoomMessage message) {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            return;
        }
        if (message != null && !checkNoNeedMsg(message)) {
            noticeReceiverMessage(message);
        }
    }

    /**
     * Same filters as addMessages, but the message is posted as a RECEIVE_MSG room event,
     * delivered synchronously on the caller's thread instead of through the buffered message
     * stream.
     */
    public void addMessagesImmediately(ChatRoomMessage message) {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            return;
        }
        if (message != null && !checkNoNeedMsg(message)) {
            noticeReceiverMessageImmediately(message);
        }
    }

    /**
     * 添加打开红包开关的消息
     *
     * @param data
     */
    public void addOpenRedPackageSwitch(ChatRoomMessage data) {
        // Like addCloseScreenMessages, this skips every filter.
        noticeReceiverMessage(data);
    }

    /**
     * 关闭红包
     */
    public Single<ChatRoomMessage> closeOpenRedPackage(long roomId, RoomInfo roomInfo) {
        // Announces the red packet switch change to the room with the given room info; like every
        // sender here, it goes out with saveToLocal false.
        RoomInfoAttachment attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_REDPACKAGE);
        attachment.roomInfo = roomInfo;
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), attachment);
        return sendChatRoomMessage(data, false);
    }

    /**
     * 更新音质
     */
    public Single<ChatRoomMessage> updateAudiouality(long roomId) {
        // Carries the current room info, not a caller-given one, with the audio sub-type.
        RoomInfoAttachment attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO);
        attachment.roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), attachment);
        return sendChatRoomMessage(data, false);
    }

    /**
     * 关闭/打开公屏
     */
    public Single<ChatRoomMessage> closeOpenScreen(long roomId, RoomInfo roomInfo) {
        // The room info passed in carries the new screen state to other members.
        RoomInfoAttachment attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN);
        attachment.roomInfo = roomInfo;
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), attachment);
        return sendChatRoomMessage(data, false);
    }

    /**
     * 打开礼物特效
     */
    public Single<ChatRoomMessage> updateGiftEffect(long roomId) {
        // Carries the current room info with the gift-effect sub-type.
        RoomInfoAttachment attachment = new RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT);
        attachment.roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), attachment);
        return sendChatRoomMessage(data, false);
    }

    /**
     * 发送房间离开模式通知
     *
     * @param roomId
     */
    public Single<ChatRoomMessage> leaveModeMessage(long roomId, String nick, int gender, String avatar) {
        // The local event fires before sending, so the sender's own screen changes even if sending
        // fails. String.valueOf turns a null nick into "null".
        sendLeaveModeEvent(nick, gender, avatar);
        LeaveModeAttachment leaveModeAttachment = new LeaveModeAttachment();
        leaveModeAttachment.nick = String.valueOf(nick);
        leaveModeAttachment.gender = gender;
        leaveModeAttachment.avatar = avatar;
        ChatRoomMessage data = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), leaveModeAttachment);
        return sendChatRoomMessage(data, false);
    }

    /**
     * Stores the host's details in AvRoomDataManager for LEAVE_MODE subscribers; incoming
     * leave-mode messages use it too.
     */
    public void sendLeaveModeEvent(String nick, int gender, String avatar) {
        AvRoomDataManager.get().nick = nick;
        AvRoomDataManager.get().gender = gender;
        AvRoomDataManager.get().avatar = avatar;
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.LEAVE_MODE));
    }

    /**
     * 发送文字消息
     *
     * @param msg
     * @return
     */
    public Single<ChatRoomMessage> sendTextMsg(long roomId, String msg, AtProxy atProxy) {
        // Blank or whitespace-only text is rejected before anything is built.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            return Single.error(new ErrorThrowable("message == null !!!"));
        }

        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(String.valueOf(roomId), msg);
        // The @ data is put in the local extension and the proxy is reset so the next message
        // starts clean; sendChatRoomMessage then copies this map into the remote extension, so the
        // @ data is sent too.
        Map<String, Object> localExt = atProxy.getAtExtensionMap();
        chatRoomMessage.setLocalExtension(localExt);
        atProxy.reset();

        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
        antiSpamOption.antiSpamConfigId = "YOUR_ANTISPAM_CONFIG_ID";
        chatRoomMessage.setNIMAntiSpamOption(antiSpamOption);

        //本地过滤
        if (AntiSpamUtil.checkLocalAntiSpam(chatRoomMessage)) {
            EventBus.getDefault().post(new AntiSpamEvent());
            return Single.error(new AntiSpamHitException("检测到敏感词，需要过滤，不能发送"));
        }

        return sendChatRoomMessage(chatRoomMessage, false);
    }

    public Single<ChatRoomMessage> sendChatRoomTipMsg(long targetUid, int subType) {
        // Loads the target user first; the tip is sent only when the room, the target and the
        // cached login user are all present.
        return UserModel.get().getUserInfo(targetUid).flatMap(new Function<UserInfo, SingleSource<? extends ChatRoomMessage>>() {
            @Override
            public SingleSource<? extends ChatRoomMessage> apply(UserInfo userInfo) throws Exception {
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                UserInfo myUserInfo = UserModel.get().getCacheLoginUserInfo();
                if (roomInfo != null && userInfo != null && myUserInfo != null) {
                    RoomTipAttachment roomTipAttachment = new RoomTipAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP, subType);
                    roomTipAttachment.setUid(myUserInfo.getUid());
                    roomTipAttachment.setNick(myUserInfo.getNick());
                    roomTipAttachment.setTargetUid(targetUid);
                    roomTipAttachment.setTargetNick(userInfo.getNick());
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(""
                            + roomInfo.getRoomId(), roomTipAttachment);
                    return sendChatRoomMessage(message, false);
                }
                return Single.error(new Exception("roomInfo or userInfo or myUserInfo is null !"));
            }
        });
    }

    /**
     * 下麦
     */
    public Single<String> downMicroPhoneBySdk(int pos) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room this returns null rather than a Single, so callers must check
        // before subscribing.
        if (roomInfo == null) {
            return null;
        }
        // The seat holder is read before the request, while the seat is still occupied.
        String downMicUid = AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(pos);
        return Single.create((SingleEmitter<String> emitter) -> {
            // Blocking SDK request on the io scheduler; an exception or any code other than 200
            // becomes an error.
            RequestResult requestResult = NIMClient.syncRequest(NIMChatRoomSDK.getChatRoomService()
                    .pollQueue(String.valueOf(roomInfo.getRoomId()), String.valueOf(pos)));
            Throwable exception = requestResult.exception;
            if (exception != null) {
                emitter.onError(exception);
            } else if (requestResult.code != 200) {
                emitter.onError(new Throwable("错误码: " + requestResult.code));
            } else {
                emitter.onSuccess("下麦回调成功");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(result -> GiftValueMrg.get().requestDownMic(pos, downMicUid));
    }

    /**
     * Callback variant: with no current room it returns without calling the callback; the callback
     * may be null.
     */
    public void downMicroPhoneBySdk(int pos, CallBack<String> callback) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        String downMicUid = AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(pos);
        NIMChatRoomSDK.getChatRoomService().pollQueue(String.valueOf(roomInfo.getRoomId()), String.valueOf(pos))
                .setCallback(new RequestCallback<Entry<String, String>>() {
                    @Override
                    public void onSuccess(Entry<String, String> stringStringEntry) {
                        if (callback != null)
                            callback.onSuccess("下麦成功");
                        GiftValueMrg.get().requestDownMic(pos, downMicUid);
                    }

                    @Override
                    public void onFailed(int i) {
                        if (callback != null)
                            callback.onFail(-1, "下麦失败");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        if (callback != null)
                            callback.onFail(-1, "下麦异常:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 邀请某用户上麦
     */
    public Single<ChatRoomMessage> inviteMicroPhoneBySdk(BaseInfo userInfo, int pos) {
        // Fails with ErrorThrowable("50012") when no room is current.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new ErrorThrowable("50012"));
        }
        long uid = userInfo.getUid();
        return Single.create(new SingleOnSubscribe<ChatRoomMessage>() {
            @Override
            public void subscribe(SingleEmitter<ChatRoomMessage> emitter) throws Exception {
                RoomQueueMsgAttachment inviteAttachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE, CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE);
                inviteAttachment.uid = String.valueOf(uid);
                inviteAttachment.micPosition = pos;
                inviteAttachment.handleUid = AuthModel.get().getCurrentUid();
                UserInfo myuserInfo = UserModel.get().getCacheLoginUserInfo();
                if (myuserInfo != null) {
                    inviteAttachment.handleNick = (myuserInfo.getNick() == null ? "" : myuserInfo.getNick());
                }
                inviteAttachment.targetNick = userInfo.getNick();
                if (userInfo.getGroupType() != 0) {
                    inviteAttachment.groupType = userInfo.getGroupType();
                }
                ChatRoomMessage inviteMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), inviteAttachment);
                emitter.onSuccess(inviteMessage);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(new Predicate<ChatRoomMessage>() {
                    // The invite is sent only when the target is not on a mic or the sender is
                    // owner or admin, and pos is not Integer.MIN_VALUE; otherwise toSingle() fails
                    // with NoSuchElementException.
                    @Override
                    public boolean test(ChatRoomMessage chatRoomMessage) throws Exception {
                        return (!AvRoomDataManager.get().isOnMic(uid) || AvRoomDataManager.get().isRoomOwner()
                                || AvRoomDataManager.get().isRoomAdmin()) && pos != Integer.MIN_VALUE;
                    }
                })
                .toSingle()
                .flatMap(new Function<ChatRoomMessage, SingleSource<? extends ChatRoomMessage>>() {
                    @Override
                    public SingleSource<? extends ChatRoomMessage> apply(ChatRoomMessage chatRoomMessage) throws Exception {
                        return sendChatRoomMessage(chatRoomMessage, false);
                    }
                })
                .doOnSuccess(chatRoomMessage -> {
                    if (AvRoomDataManager.get().isQueuingMicro()) {
                        addMessages(chatRoomMessage);
                    }
                });
    }

    /**
     * 踢出房间
     */
    public Single<String> kickMemberFromRoomBySdk(long roomId, long uid, Map<String, Object> ext) {
        // Asks the SDK to kick the member with the given extension; results arrive on the main
        // thread.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                NIMChatRoomSDK.getChatRoomService().kickMember(String.valueOf(roomId), String.valueOf(uid), ext).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        emitter.onSuccess("踢人出房间回调成功");
                    }

                    @Override
                    public void onFailed(int i) {
                        emitter.onError(new Exception("错误码: " + i));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        emitter.onError(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 踢出房间
     */
    public Single<ChatRoomMessage> kickMemberFromRoomBySdk(long roomId, long uid, String targetNick) {
        // Sends only the room-kick custom message for display and notices; it does not call the
        // SDK kick, which the overload above does.
        RoomQueueMsgAttachment removeAttachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM);
        removeAttachment.uid = String.valueOf(uid);
        removeAttachment.handleUid = AuthModel.get().getCurrentUid();
        removeAttachment.targetNick = targetNick;
        removeAttachment.handleNick = UserModel.get().getCacheLoginUserInfo().getNick();
        ChatRoomMessage removeMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), removeAttachment);
        return sendChatRoomMessage(removeMessage, false);
    }

    /**
     * 踢下麦
     */
    public Single<ChatRoomMessage> kickMicroPhoneBySdk(long uid, String targetNick, long roomId) {
        // Kicks down the mic by message. The target's seat holder's noble level is checked first,
        // and a level that may not be kicked fails with the noble name in the error.
        RoomQueueMsgAttachment removeAttachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE, CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_KICK);
        removeAttachment.uid = String.valueOf(uid);
        removeAttachment.handleUid = AuthModel.get().getCurrentUid();
        removeAttachment.targetNick = targetNick;
        removeAttachment.handleNick = UserModel.get().getCacheLoginUserInfo().getNick();
        ChatRoomMessage removeMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), removeAttachment);
        int pos = AvRoomDataManager.get().getMicPosition(uid);
        RoomQueueInfo info = AvRoomDataManager.get().mMicQueueMemberMap.get(pos);
        if (info != null) {
            String level = (String) NobleUtil.getResource("level", info.mChatRoomMember);
            String name = NobleUtil.getNobleName(level);
            if (!NobleUtil.canKickMicroOrNot(level)) {
                return Single.error(new Exception(name + "不能被踢下麦"));
            }
        }
        return sendChatRoomMessage(removeMessage, false);
    }

    /**
     * 超管踢人下麦
     */
    public Single<ChatRoomMessage> kickMicroBySdkBySAdmin(long uid, String targetNick, long roomId
    ) {
        // Super admin version: the operator and target go into a SaOpInfo and no noble check is
        // made.
        SuperAdminOpAttachment superAdminOpAttachment = new SuperAdminOpAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SUPER_ADMIN, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SUPER_ADMIN_KICK_DOWN_MIC);
        SaOpInfo info = new SaOpInfo();
        info.setTargetNick(targetNick);
        info.setTargetUid(String.valueOf(uid));
        info.setHandleUid(String.valueOf(AuthModel.get().getCurrentUid()));
        info.setHandleNick(UserModel.get().getNick());
        superAdminOpAttachment.setInfo(info);
        ChatRoomMessage removeMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), superAdminOpAttachment);
        return sendChatRoomMessage(removeMessage, false);
    }

    /**
     * 黑名单操作
     */
    public void markBlackListBySdk(String roomId, String account, boolean add, CallBack<ChatRoomMember> callback) {

        // Callback variant: failures also show a toast, and the callback may be null.
        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        chatRoomService.markChatRoomBlackList(add, new MemberOption(roomId, account))
                .setCallback(new RequestCallback<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember chatRoomMember) {
                        if (callback != null) {
                            callback.onSuccess(chatRoomMember);
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "操作失败，请重试");
                        if (callback != null) {
                            callback.onFail(i, "");
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "操作失败，请重试");
                        if (callback != null) {
                            callback.onFail(-1, throwable.getMessage());
                        }
                    }
                });
    }
    /**
     * Blocking variant on the io scheduler; success needs code 200 and no exception.
     */
    public Single<String> markBlackListBySdk(String roomId, String account, boolean add) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
                RequestResult requestResult = NIMClient.syncRequest(chatRoomService.markChatRoomBlackList(add, new MemberOption(roomId, account)));
                if (requestResult.exception != null) {
                    emitter.onError(requestResult.exception);
                } else {
                    if (requestResult.code == 200) {
                        emitter.onSuccess("黑名单处理回调成功");
                    } else {
                        emitter.onError(new Exception("错误码: " + requestResult.code));
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 黑名单操作
     */
    public Single<ChatRoomMessage> markBlackListBySdk(String roomId, String uid, boolean add, String targetNick) {
        // Sends the add-to-blacklist custom message only; the SDK blacklist call is separate.
        RoomQueueMsgAttachment removeAttachment = new RoomQueueMsgAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK);
        removeAttachment.uid = String.valueOf(uid);
        removeAttachment.handleUid = AuthModel.get().getCurrentUid();
        removeAttachment.targetNick = targetNick;
        removeAttachment.handleNick = UserModel.get().getCacheLoginUserInfo().getNick();
        ChatRoomMessage removeMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomId), removeAttachment);
        return sendChatRoomMessage(removeMessage, false);
    }

    /**
     * 管理员操作
     */
    public void markManagerListBySdk(String roomId, String account, boolean add, CallBack<ChatRoomMember> callback) {
        // On success the callback runs first, then the local admin list is updated to match the
        // add or remove.
        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        chatRoomService.markChatRoomManager(add, new MemberOption(roomId, account))
                .setCallback(new RequestCallback<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                        if (add) {
                            addManagerMember(s);
                        } else {
                            removeManagerMember(s);
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "操作失败，请重试");
                        if (callback != null) {
                            callback.onFail(i, "");
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "操作失败，请重试");
                        if (callback != null) {
                            callback.onFail(-1, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Marks the lucky money as claim status 1 on the caller's object, sends it without waiting,
     * and adds the message to the message list at once, before the send completes.
     */
    public void sendLuckyMoneyMessage(int sessionType, String target, String uid, LuckyMoneyInfo luckyMoneyInfo) {
        luckyMoneyInfo.setClaimStatus(1);
        LuckyMoneyAttachment luckyMoneyAttachment = new LuckyMoneyAttachment();
        luckyMoneyAttachment.setUid(uid);
        luckyMoneyAttachment.setLuckyMoneyInfo(luckyMoneyInfo);

        SessionTypeEnum sessionTypeNim = SessionTypeEnum.typeOfValue(sessionType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionTypeNim, luckyMoneyAttachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        MessageListPanelHelper.getInstance().notifyAddMessage(message);

    }

    /**
     * Same flow as sending lucky money, with a tips attachment and no change to the claim status.
     */
    public void receiveLuckyMoneyMessage(int sessionType, String target, String uid, LuckyMoneyInfo luckyMoneyInfo) {
        LuckyMoneyTipsAttachment luckyMoneyTipsAttachment = new LuckyMoneyTipsAttachment();
        luckyMoneyTipsAttachment.setUid(uid);
        luckyMoneyTipsAttachment.setLuckyMoneyInfo(luckyMoneyInfo);

        SessionTypeEnum sessionTypeNim = SessionTypeEnum.typeOfValue(sessionType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionTypeNim, luckyMoneyTipsAttachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        MessageListPanelHelper.getInstance().notifyAddMessage(message);
    }

    /**
     * Blocking local query by uuid; returns null when nothing matches.
     */
    public IMMessage queryMessageByUuid(String uuid) {
        List<String> uuidList = new ArrayList<>();
        uuidList.add(uuid);
        List<IMMessage> messageList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuidList);
        if (messageList == null || messageList.size() <= 0) {
            return null;
        }
        return messageList.get(0);
    }

    /**
     * Replaces the stored message's local extension with the lucky money map and saves it; an
     * unknown uuid is ignored.
     */
    public void updateLuckyMoneyMessage(String uuid, LuckyMoneyInfo luckyMoneyInfo) {
        IMMessage message = queryMessageByUuid(uuid);
        if (message == null) {
            return;
        }
        message.setLocalExtension(LuckyMoneyInfo.convertToMap(luckyMoneyInfo));
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    public void updateErbanSysMsgInfoMessage(String uuid, ErbanSysMsgInfo erbanSysMsgInfo) {
        IMMessage message = queryMessageByUuid(uuid);
        if (message == null) {
            return;
        }
        message.setLocalExtension(ErbanSysMsgInfo.convertToMap(erbanSysMsgInfo));
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    public void updateErbanSysMsgV2InfoMessage(String uuid, ErbanSysMsgV2Info erbanSysMsgV2Info) {
        IMMessage message = queryMessageByUuid(uuid);
        if (message == null) {
            return;
        }
        message.setLocalExtension(ErbanSysMsgV2Info.convertToMap(erbanSysMsgV2Info));
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    /**
     * The session a share goes to: the friend picker (SelectFriendActivity) gives 2 for a team and 1
     * for a user, and a screen with no picker 0 (a user).
     */
    private static SessionTypeEnum sharingSession(int sessType) {
        // 2 selects a team session; any other value, such as 0 or 1, selects a P2P session.
        return sessType == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
    }

    /**
     * Shares the current room; with no room nothing is sent. The router value is the room owner's
     * uid.
     */
    public void sendSharingRoomMessage(int sessType, String target) {
        InAppSharingRoomInfo info = new InAppSharingRoomInfo();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        UserModel.get().getCacheLoginUserInfo();
        info.setInfo(roomInfo);
        info.setTitle(String.format("我想邀请你进入：%1$s" +
                ", 和我一起愉快的玩耍~", roomInfo.getTitle()));
        info.setAvatar(roomInfo.getAvatar() != null ? roomInfo.getAvatar() : "");
        info.setActionName("立即进入");
        info.setRouterType(1);
        info.setRouterValue(String.valueOf(roomInfo.getUid()));

        InAppSharingRoomAttachment attachment = new InAppSharingRoomAttachment();
        attachment.setUid(String.valueOf(AuthModel.get().getCurrentUid()));
        attachment.setInfo(info);

        SessionTypeEnum sessionType = sharingSession(sessType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionType, attachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void sendSharingFamilyMessage(int sessType, String target, FamilyInfo familyInfo) {
        //拷贝一个新的数据并清空其中的列表
        FamilyInfo sendFamily = (new Gson()).fromJson((new Gson().toJson(familyInfo)), FamilyInfo.class);
        sendFamily.setGroups(new ArrayList<>());
        sendFamily.setGames(new ArrayList<>());
        sendFamily.setMembers(new ArrayList<>());

        InAppSharingFamilyInfo info = new InAppSharingFamilyInfo();
        UserModel.get().getCacheLoginUserInfo();
        info.setInfo(sendFamily);
        info.setTitle(String.format("我想邀请你加入：%1$s" +
                ", 和我一起愉快的玩耍~", sendFamily.getFamilyName()));
        info.setAvatar(sendFamily.getFamilyIcon() != null ? sendFamily.getFamilyIcon() : "");
        info.setActionName("立即加入");
        info.setRouterType(10);
        info.setRouterValue(sendFamily.getFamilyId());

        InAppSharingFamilyAttachment attachment = new InAppSharingFamilyAttachment();
        attachment.setUid(String.valueOf(AuthModel.get().getCurrentUid()));
        attachment.setInfo(info);

        SessionTypeEnum sessionType = sharingSession(sessType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionType, attachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void sendSharingMiniWorldMessage(int sessType, String target, MiniWorldDetailInfo miniWorldDetailInfo) {
        // A null world is ignored. The title names the world and the member number only when the
        // user is in the world and has member info.
        if (miniWorldDetailInfo == null) return;
        InAppSharingMiniWorldInfo info = new InAppSharingMiniWorldInfo();
        info.setInfo(miniWorldDetailInfo);
        MiniWorldDetailInfoWithCurrentMember currentMember = miniWorldDetailInfo.getCurrentMember();
        info.setTitle(miniWorldDetailInfo.isInWorld() && currentMember != null ?
                "作为“" + (TextUtils.isEmpty(miniWorldDetailInfo.getName()) ? "" : miniWorldDetailInfo.getName()) + "”的第" +
                        currentMember.getMemberNo() + "位成员，世界那么大，我想带你一起去看看~" :
                "世界那么大，我想带你一起去看看~");
        info.setAvatar(!TextUtils.isEmpty(miniWorldDetailInfo.getIcon()) ? miniWorldDetailInfo.getIcon() : "");
        info.setActionName("立即加入");
        info.setRouterType(49);
        info.setRouterValue(String.valueOf(miniWorldDetailInfo.getId()));

        InAppSharingMiniWorldAttachment attachment = new InAppSharingMiniWorldAttachment();
        attachment.setUid(String.valueOf(AuthModel.get().getCurrentUid()));
        attachment.setInfo(info);

        SessionTypeEnum sessionType = sharingSession(sessType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionType, attachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void sendSharingTeamMessage(int sessType, String target, TeamInfo teamInfo) {
        InAppSharingTeamInfo info = new InAppSharingTeamInfo();
        UserInfo user = UserModel.get().getCacheLoginUserInfo();
        info.setInfo(teamInfo);
        info.setTitle(String.format("我想邀请你加入：%1$s" +
                ", 和我一起愉快的玩耍~", teamInfo.getName()));
        // The avatar shown is the current user's, not the team's.
        info.setAvatar(user != null ? user.getAvatar() : "");
        info.setActionName("立即加入");
        info.setRouterType(11);
        info.setRouterValue(teamInfo.getId());

        InAppSharingTeamAttachment attachment = new InAppSharingTeamAttachment();
        attachment.setUid(String.valueOf(AuthModel.get().getCurrentUid()));
        attachment.setInfo(info);

        SessionTypeEnum sessionType = sharingSession(sessType);
        IMMessage message = MessageBuilder.createCustomMessage(target, sessionType, attachment);
        sendMessage(message).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Emits the sent message itself on success; no scheduler is set, so it runs on the
     * subscriber's thread.
     */
    public Single<IMMessage> sendMessageSingle(final IMMessage message) {
        return Single.create(new SingleOnSubscribe<IMMessage>() {
            @Override
            public void subscribe(SingleEmitter<IMMessage> singleEmitter) throws Exception {
                NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        singleEmitter.onSuccess(message);
                    }

                    @Override
                    public void onFailed(int code) {
                        singleEmitter.onError(new Exception("错误码: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        singleEmitter.onError(exception);
                    }
            });
        }
        });
    }

    /**
     * Same as sendMessageSingle but emits true instead of the message.
     */
    public Single<Boolean> sendMessage(final IMMessage message) {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> singleEmitter) throws Exception {
                NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        singleEmitter.onSuccess(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        singleEmitter.onError(new Exception("错误码: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        singleEmitter.onError(exception);
                    }
                });
            }
        });
    }

    /**
     * Fails with ErrorThrowable("50012") when no room is current. A null car, an empty nick or a
     * uid of 0 empties the filter, and toSingle() then fails with NoSuchElementException.
     */
    public Single<ChatRoomMessage> sendCarPlayRoomMsgBySdk(CarInfo carInfo, long uid, String nick) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new ErrorThrowable("50012"));
        }
        return Single.create((SingleEmitter<ChatRoomMessage> emitter) -> {
            CarAttachment carAttachment = new CarAttachment(CustomAttachment.CUSTOM_MESS_HEAD_CAR, CustomAttachment.CUSTOM_MESS_SUB_CAR_ENTER_ROOM);
            carAttachment.uid = uid;
            carAttachment.nick = nick;
            carAttachment.effect = carInfo.getEffect();
            carAttachment.viewUrl = carInfo.getViewUrl();
            carAttachment.otherViewType = carInfo.getOtherViewType();
            emitter.onSuccess(ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), carAttachment));
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(message -> carInfo != null && !TextUtils.isEmpty(nick) && uid != 0L)
                .toSingle()
                .flatMap(message -> sendChatRoomMessage(message, false));
    }

    /**
     * Same pattern as the car message, for the noble welcome sub-type.
     */
    public Single<ChatRoomMessage> sendNobleInRoomMsgBySdk(NobleInfo nobleInfo, String nick, long uid) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new ErrorThrowable("50012"));
        }
        return Single.create((SingleEmitter<ChatRoomMessage> emitter) -> {
            NobleAttachment nobleAttachment = new NobleAttachment(CustomAttachment.CUSTOM_MESS_HEAD_NOBLE, CustomAttachment.CUSTOM_MESS_SUB_ROOM_WELCOME);
            nobleAttachment.uid = uid;
            nobleAttachment.nick = nick;
            nobleAttachment.nobleInfo = nobleInfo;
            emitter.onSuccess(ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), nobleAttachment));
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(message -> nobleInfo != null && !TextUtils.isEmpty(nick) && uid != 0L)
                .toSingle()
                .flatMap(message -> sendChatRoomMessage(message, false));
    }

    /**
     * The callback gets the original message on success and code 0 with the error text on failure.
     */
    public void sendChatRoomMessage(ChatRoomMessage message, CallBack<ChatRoomMessage> callback) {
        get().sendChatRoomMessage(message, false).subscribe((chatRoomMessage, throwable) -> {
            if (callback != null) {
                if (throwable == null) {
                    callback.onSuccess(message);
                } else {
                    callback.onFail(0, throwable.getMessage());
                }
            }
        });
    }

    public Single<RetryChatRoomMessage> sendChatRoomMessageWithRetry(final RetryChatRoomMessage retryChatRoomMessage,
                                                                     final int maxRetryCount, final long delayTime,
                                                                     final ReconnectListener reconnectListener) {
        // Sends with retries: before each attempt the user must still be in a room whose id
        // matches the message's session.
        return Single.create((SingleEmitter<RetryChatRoomMessage> e) -> {
            // The counter grows on every attempt, including the first. For example, maxRetryCount
            // 3 allows 3 retries after the first try, 4 attempts in all (ImRetryManager counts
            // the last failure at maxRetryCount + 1).
            retryChatRoomMessage.setRetryCount(retryChatRoomMessage.getRetryCount() + 1);
            ImRetryManager.logIde("start send im msg :" + retryChatRoomMessage.getRetryCount());
            if (isExitRoom()) {
                e.onError(new Throwable("exite room when send msg"));
                return;
            }

            if (isChangeRoom(retryChatRoomMessage.getMessage())) {
                e.onError(new Throwable("changed room when send msg"));
                return;
            }

            sendChatRoomMessage(retryChatRoomMessage.getMessage(), false).subscribe((message, throwable) -> {
                if (throwable == null) {
                    // The message stored back is the one sendChatRoomMessage emitted, the same
                    // instance it was given.
                    retryChatRoomMessage.setMessage(message);
                    e.onSuccess(retryChatRoomMessage);
                } else {
                    e.onError(throwable);
                }
            });
        }).retryWhen(f -> f.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable t) throws Exception {
                // Each failure is reported to the listener with the current count. The attempt is
                // retried after delayTime ms on the main thread only while the room is unchanged
                // and the count is within maxRetryCount; otherwise the error ends the Single.
                String message = t.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "未知错误";
                }

                if (reconnectListener != null) {
                    reconnectListener.onFailed(retryChatRoomMessage.getRetryCount(), message);
                }

                if (isExitRoom()) {
                    message += ", exited room when ready retry, retryCount:" + retryChatRoomMessage.getRetryCount();
                    return Flowable.error(new Throwable(message));
                }

                if (isChangeRoom(retryChatRoomMessage.getMessage())) {
                    message += ", changed room when ready retry, retryCount:" + retryChatRoomMessage.getRetryCount();
                    return Flowable.error(new Throwable(message));
                }

                if (retryChatRoomMessage.getRetryCount() <= maxRetryCount) {
                    return Flowable.timer(delayTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                }

                return Flowable.error(t);
            }
        })).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Being out of a room means no current room info.
     */
    public boolean isExitRoom() {
        return AvRoomDataManager.get().mCurrentRoomInfo == null;
    }

    /**
     * True when no room is current, either id is empty, or they differ; for example current room
     * 100 and session "101" gives true.
     */
    public boolean isChangeRoom(ChatRoomMessage chatRoomMessage) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            ImRetryManager.log("isChangeRoom:roomInfo == null");
            return true;
        }

        String currRoomId = String.valueOf(roomInfo.getRoomId());
        String sessionId = chatRoomMessage.getSessionId();
        if (TextUtils.isEmpty(currRoomId) || TextUtils.isEmpty(sessionId)) {
            ImRetryManager.log("isChangeRoom:empty roomId or sessionId");
            return true;
        }

        if (!Objects.equals(currRoomId, sessionId)) {
            ImRetryManager.log("currRoomId:" + currRoomId + ", sessionId:" + sessionId);
            return true;
        }

        return false;
    }

    /**
     * 发送聊天室消息，消息扩展中携带当前用户信息
     */
    public Single<ChatRoomMessage> sendChatRoomMessage(ChatRoomMessage chatRoomMessage, boolean saveToLocal) {
        // A null message throws right away instead of producing an error Single.
        if (chatRoomMessage == null) {
            throw new IllegalArgumentException("ChatRoomMessage can't be null!");
        }

        // The existing local extension is reused, so data already in it, such as @ info, is kept
        // alongside the user info.
        Map<String, Object> ext = chatRoomMessage.getLocalExtension();
        if (ext == null) {
            ext = new HashMap<>();
        }
        //用于携带用户信息
        UserInfo myUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (myUserInfo != null) {
            ExtensionUtils.setupExtension(ext, myUserInfo);
        }

        // The same map is set as both local and remote extension, so whatever ExtensionUtils put
        // in it is sent to other members.
        chatRoomMessage.setLocalExtension(ext);

        chatRoomMessage.setRemoteExtension(ext);

        // The extensions are filled when this method is called; the SDK send happens only on
        // subscription, on the io scheduler, and success emits the same message on the main
        // thread.
        return Single.create(new SingleOnSubscribe<ChatRoomMessage>() {
            @Override
            public void subscribe(SingleEmitter<ChatRoomMessage> emitter) throws Exception {
                NIMChatRoomSDK.getChatRoomService().sendMessage(chatRoomMessage, saveToLocal).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        emitter.onSuccess(chatRoomMessage);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Exception("错误码: " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 其他房间的消息进行过滤，不进行显示
     *
     * @param message
     * @return
     */
    private boolean filterAnotherChatRoom(ChatRoomMessage message) {
        // Null inputs are never filtered; the three overloads differ only in where the room id
        // comes from.
        return message != null && filterAnotherChatRoomInternal(message.getSessionId());
    }

    private boolean filterAnotherChatRoom(ChatRoomStatusChangeData data) {
        return data != null && filterAnotherChatRoomInternal(data.roomId);
    }

    private boolean filterAnotherChatRoom(ChatRoomKickOutEvent event) {
        return event != null && filterAnotherChatRoomInternal(event.getRoomId());
    }

    private boolean filterAnotherChatRoomInternal(String sessionId) {
        // Public hall messages are always filtered, even when no room is current.
        if (Objects.equals(sessionId, String.valueOf(PublicChatHallDataManager.get().getPublicChatHallId()))) {
            //公共大厅的消息过滤掉
            return true;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room, nothing else is filtered.
        if (roomInfo == null) {
            return false;
        }
        String currRoomId = String.valueOf(roomInfo.getRoomId());
        System.out.println("roomId: " + currRoomId + ", sessionId: " + sessionId);


        // Any id different from the current room makes the SDK exit that chat room, so this check
        // has a side effect. For example, current room 100 and a message from 200 exits room 200
        // and filters the message.
        boolean isChangeId = !Objects.equals(currRoomId, sessionId);
        if (isChangeId) {
            NIMChatRoomSDK.getChatRoomService().exitChatRoom(sessionId);
        }

        // Filtering also needs both ids to be non-empty.
        return !TextUtils.isEmpty(sessionId) &&
                !TextUtils.isEmpty(currRoomId) &&
                isChangeId;
    }

    /**
     * 接受的消息以及构造的消息进行列表更新
     *
     * @param message 接收的消息/构造的消息
     */
    private void noticeReceiverMessage(ChatRoomMessage message) {
        // Feeds the subject behind getChatRoomMsgFlowable.
        getChatRoomMsgPublisher().onNext(message);
    }


    /**
     * Posted on the event processor, so it reaches subscribers synchronously, before anything
     * queued on the message stream.
     */
    private void noticeReceiverMessageImmediately(ChatRoomMessage message) {
        getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setChatRoomMessage(message));
    }

    /**
     * Builds a local tip with fixed rules text for the start of the public screen; it is not sent.
     */
    public ChatRoomMessage getFirstMessageContent() {
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createTipMessage("封面、背景及内容含低俗、引导、暴露等都会被屏蔽处理，泄露用户隐私、导流第三方平台、欺诈用户等将被封号处理。请珍惜自己的房间哦！");
        chatRoomMessage.setContent("封面、背景及内容含低俗、引导、暴露等都会被屏蔽处理，泄露用户隐私、导流第三方平台、欺诈用户等将被封号处理。请珍惜自己的房间哦！");
        return chatRoomMessage;
    }

    /**
     * Does nothing without a current room. Otherwise it posts ENTER_ROOM, auto-seats the owner of
     * a single room on the boss mic, reports the entry to the server and starts the room
     * statistics.
     */
    @SuppressLint("CheckResult")
    public void joinAvRoom() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        noticeEnterMessages();
        if (AvRoomDataManager.get().isSingleRoom()
                && AvRoomDataManager.get().isRoomOwner()) {
            //自动上麦
            AvRoomModel.get().upMicroPhone(AvRoomDataManager.POSITION_BOSS_MIC, String.valueOf(AuthModel.get().getCurrentUid()), String.valueOf(roomInfo.getRoomId()), false, new CallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFail(int code, String error) {

                }
            });
        }

        long uid = AuthModel.get().getCurrentUid();
        // A successful entry report posts AudioPartyOpenEvent; a failure is only logged.
        model.userRoomIn(String.valueOf(uid), roomInfo.getUid())
                .subscribe((result, error) -> {
                    if (error != null) {
                        AbsNimLog.e(TAG, "userroomin", error);
                    } else {
                        EventBus.getDefault().post(new AudioPartyOpenEvent());
                    }
                });

        // The open-room timer starts only when the user owns the room.
        if (roomInfo.getUid() == uid) {//自己打开房间
            StatisticManager.Instance().onEventStart(
                    BasicConfig.INSTANCE.getAppContext(),
                    StatisticsProtocol.Event.EVENT_OPENROOM,
                    "开房");
        }
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_ROOM_LIST_LABEL,
                "区分房间标签:" + roomInfo.getRoomTag());

        StatisticManager.Instance().onEventStart(
                BasicConfig.INSTANCE.getAppContext(),
                StatisticsProtocol.Event.EVENT_ROOM_LENGTH_OF_STAY_TIME,
                "在房间内停留时长");

        Map<String, String> logMap = new HashMap<>(2);
        logMap.put("userUid", "" + AuthModel.get().getCurrentUid());
        logMap.put("roomUid", "" + roomInfo.getUid());
        StatisticManager.Instance().onEvent(
                BasicConfig.INSTANCE.getAppContext(),
                StatisticsProtocol.Event.EVENT_ENTER_ROOM_COUNT,
                "进入房间", logMap);
    }

    public void updateMyRoomRole() {

        // Does nothing for a uid of 0 or less. The user is loaded from the server and the room
        // role is updated only while a room with a non-zero id is current.
        long uid = AuthModel.get().getCurrentUid();
        if (uid <= 0) {
            return;
        }

        UserModel.get().getUserInfoFromServer(uid)
                .flatMap(new Function<UserInfo, SingleSource<?>>() {
                    @Override
                    public SingleSource<?> apply(final UserInfo userInfo) throws Exception {
                        if (userInfo == null) {
                            return Single.error(new Exception("获取用户的信息字段为空"));
                        }

                        return Single.create(new SingleOnSubscribe<Object>() {

                            @SuppressLint("CheckResult")
                            @Override
                            public void subscribe(SingleEmitter<Object> e) throws Exception {
                                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                                if (roomInfo == null || roomInfo.getRoomId() == 0) {
                                    e.onError(new Exception("不在房间内或房间信息为空"));
                                    return;
                                }
                                long roomId = roomInfo.getRoomId();
                                NobleInfo nobleInfo = userInfo.getNobleInfo();
                                UserLevelVo userLevel = userInfo.getUserLevelVo();

                                HeadWearInfo headWearInfo = userInfo.getUserHeadwear();

                                CarInfo carInfo = userInfo.getCarInfo();

                                ChatRoomMemberUpdate update = new ChatRoomMemberUpdate();
                                HashMap<String, Object> extMap = new HashMap<>(1);

                                Map<String, Object> androidMap = null;
                                // The extension is built from the user's fields, noble info when
                                // the user has level info and a noble level above 0, the level
                                // info, the car, and the headwear when its status is 1.
                                androidMap = userInfo.toMap(androidMap, userInfo);
                                if (userLevel != null) {
                                    if (nobleInfo != null &&
                                            nobleInfo.getLevel() > 0) {
                                        androidMap = nobleInfo.toMap(androidMap);
                                    }
                                    androidMap = userLevel.toMap(androidMap);

                                }
                                if (carInfo != null) {
                                    androidMap = carInfo.toMap(androidMap, carInfo);
                                }
                                if (headWearInfo != null && headWearInfo.getStatus() == 1) {
                                    androidMap = headWearInfo.toMap(androidMap);
                                }

                                // toMap always adds the two nameplate keys, so the map is never
                                // empty here and is always stored under the user's uid.
                                androidMap = toMap(androidMap, userInfo.getNameplateWord(), userInfo.getNameplatePic());


                                if (androidMap != null && androidMap.size() > 0)
                                    extMap.put(String.valueOf(userInfo.getUid()), androidMap);


                                update.setExtension(extMap);
                                // The same map is given both as the member extension and as the
                                // extension sent with the role update.
                                NIMChatRoomSDK.getChatRoomService().updateMyRoomRole(String.valueOf(roomId), update, true, extMap);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe();

    }

    public Map<String, Object> toMap(Map<String, Object> extension,
                                     String nameplateWord, String nameplatePic) {
        // Mutates and returns the given map, or a new one when it is null; both nameplate keys are
        // written even when their values are null.
        Map<String, Object> ext = extension == null ? new HashMap<>() : extension;
        ext.put(UserInfo.NAMEPLATE_WORD, nameplateWord);
        ext.put(UserInfo.NAMEPLATE_PIC, nameplatePic);
        return ext;
    }

    public void release() {
        // Clears the cached seat and stops the dating sequence; observers and processors stay as
        // they are.
        mCacheRoomQueueInfo = null;
        if (datingDisposable != null) {
            datingDisposable.dispose();
            datingDisposable = null;
        }
    }

    /**
     * 过滤不需要展示的点对点消息
     */
    private void registerMessageFilter() {
        // A true result tells the SDK to ignore the message. Custom messages are ignored for the
        // in-room push notification sub-type, and lucky money receipts are ignored unless the
        // current user is the receiver or the sender. For example, receiver 7 and sender 8 seen by
        // user 9 are ignored. Kick-member and leave-team notifications are also ignored.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(message -> {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
                if (customAttachment != null) {
                    int first = customAttachment.getFirst();
                    if (first != CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY) {
                        if (first == CustomAttachment.CUSTOM_MSG_PUSH_NOTIFIFICATION && customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_PUSH_NOTIFICATION_IN_ROOM) {
                            Log.e(TAG, "registerMessageFilter: CUSTOM_MSG_PUSH_NOTIFIFICATION");
                            return true;
                        }
                    } else if (customAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY) {
                        LuckyMoneyInfo luckyMoneyInfo = ((LuckyMoneyTipsAttachment) message.getAttachment())
                                .getLuckyMoneyInfo();
                        String myUid = String.valueOf(AuthModel.get().getCurrentUid());
                        if (!Objects.equals(myUid, String.valueOf(luckyMoneyInfo.getReceiveUid()))
                                && !Objects.equals(myUid, String.valueOf(luckyMoneyInfo.getSenderUid()))) {
                            Log.e(TAG, "registerMessageFilter: CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY");
                            return true;
                        }
                    }
                }
            } else if (message.getMsgType() == MsgTypeEnum.notification) {
                NotificationAttachment notificationAttachment = (NotificationAttachment) message.getAttachment();
                if (notificationAttachment != null && (notificationAttachment.getType() == NotificationType.KickMember
                        || notificationAttachment.getType() == NotificationType.LeaveTeam)) {
                    return true;
                }
            }
            return false;
        });
    }

    private void pkCloseUpdateSelfMicInfo() {
        // When the current user is on a mic, the cached group type is reset to 0 and the user's
        // own queue entry at its current seat is updated with it.
        if (AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid())) {
            UserModel.get().getCacheLoginUserInfo().setGroupType(0);
            AvRoomModel.get()
                    .updateMyMicQueue(AvRoomDataManager.get().getMicPosition(AuthModel.get().getCurrentUid()),
                            String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()),
                            UserModel.get().getCacheLoginUserInfo()).subscribe();
        }
    }

    public void saveMessageToLocal(IMMessage message) {
        // Counts the message as unread.
        saveMessageToLocal(message, false);
    }

    public void saveMessageToLocal(IMMessage message, boolean isIgnoreUnread) {
        // The message's own time is used when saving it.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, isIgnoreUnread, message.getTime());
    }

    public void updateMessageToLocal(IMMessage message) {
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }

    /**
     * Server lucky-bag notices become banner 66.
     */
    public void noticeServiceLuckyBagNotice(ChatRoomMessage chatRoomMessage) {
        noticeRoomBannerEvent(chatRoomMessage, 66);
    }

    /**
     * 根据进房消息中的 enterHide 配置决定是否隐藏进房消息
     */
    private boolean needToHideEnterMessage(ChatRoomMessage message) {
        // Only an exact "1" hides the entry message; "0" and any other value show it.
        String enterHide = NobleUtil.getResource("enterHide", message);
        if (enterHide.toLowerCase().equals("0")) {
            return false;
        }
        if (enterHide.toLowerCase().equals("1")) {
            return true;
        }
        return false;
    }
}
