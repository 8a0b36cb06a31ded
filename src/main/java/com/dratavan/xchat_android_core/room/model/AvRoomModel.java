/*
 * Singleton room model that joins the chat room SDK to the app's room REST service (mRoomService,
 * inherited from RoomBaseModel) through RxJava streams. Entering a room sends the SDK an extension
 * map of the user's decorations and entry source, keyed by uid. Member lists are fetched in pages
 * into the shared AvRoomDataManager singleton, which most methods read and write. Exiting runs a
 * fixed cleanup chain: queue and mic release, statistics, a ROOM_EXIT event, a server
 * notification, then the SDK exit and release of shared room data. Most other methods are thin
 * pass-throughs that wrap service calls with RxHelper transformers or the inherited execute
 * helper.
 */
package com.dratavan.xchat_android_core.room.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.PuzzleItem;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.patriarch.exception.PmRoomLimitException;
import com.dratavan.xchat_android_core.room.activitytimer.ActivityTimerEvent;
import com.dratavan.xchat_android_core.room.activitytimer.TimerBean;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.RoomWelcomeConfig;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.bean.SimplePartyRoomInfo;
import com.dratavan.xchat_android_core.room.event.RoomInfoEvent;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.inteface.IAvRoomModel;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.bean.KickOutExtBean;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends RoomBaseModel, which supplies mRoomService, execute and getCommonExceptionFunction used
 * throughout; instances are only obtained through get().
 */
public class AvRoomModel extends RoomBaseModel implements IAvRoomModel {

    /**
     * volatile is required for double-checked locking, so another thread never sees a reference to
     * a partly constructed instance.
     */
    private static volatile AvRoomModel INSTANCE;

    private AvRoomModel() {
    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two threads that both passed the first check from each creating an instance.
     */
    public static AvRoomModel get() {
        if (INSTANCE == null) {
            synchronized (AvRoomModel.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AvRoomModel();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fetches NORMAL members 200 at a time, starting from updateTime, and recurses with the last
     * member's update time until a page comes back short. Each page is appended to the shared
     * member lists, so callers must clear them first, as getNormalChatMember does. A failed or
     * empty page ends the paging silently.
     */
    private void loadNormalChatMember(final String roomId, final long uid, final long updateTime) {
        RequestCallbackWrapper<List<ChatRoomMember>> chatRoomMembers = new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> fixedMembers, Throwable throwable) {
                //网易云没有成员信息，也可能请求失败
                if (CollectionUtils.isEmpty(fixedMembers)) {
                    // The result code and throwable are ignored, so a failure and a room with no
                    // members look the same to callers.
                    return;
                }

                for (ChatRoomMember member : fixedMembers) {
                    // The current user is matched by comparing the member account with the uid as
                    // a string. If they are also an admin, they are recorded in both roles.
                    if (Objects.equals(member.getAccount(), String.valueOf(uid))) {
                        AvRoomDataManager.get().mCurrentUserMember = member;
                    }
                    //查找管理员信息
                    if (member.getMemberType() == MemberType.ADMIN) {
                        AvRoomDataManager.get().addAdminMember(member);
                    }

                    // Only one creator is held, so a later CREATOR entry overwrites an earlier
                    // one.
                    if (member.getMemberType() == MemberType.CREATOR) {
                        AvRoomDataManager.get().mRoomCreateMember = member;
                    }

                    if (member.isInBlackList()) {
                        AvRoomDataManager.get().addBlackMember(member);
                    }
                }

                // Pages are appended, not swapped in, so every page adds to what earlier pages
                // stored.
                AvRoomDataManager.get().mRoomFixedMemberList.addAll(fixedMembers);
                AvRoomDataManager.get().mRoomAllMemberList.addAll(fixedMembers);
                // Listeners are notified once per page, so with several pages the admin list grows
                // across several notifications.
                IMNetEaseManager.get().noticeManagerChange();

                //如果服务器有返回200条数据，就请求下一页数据
                int count = fixedMembers.size();
                Logger.e("进入房间获取固定成员成功,人数:" + count);

                // A full page means more may exist. Example: 450 members gives pages of 200, 200
                // and 50, and the third stops. With exactly 400, a third request is made, comes
                // back empty and ends at the empty check.
                if (count == 200) {
                    // The last member's update time is the anchor for the next page's query.
                    long time = fixedMembers.get(count - 1).getUpdateTime();
                    loadNormalChatMember(roomId, uid, time);
                }
            }
        };
        // The first call passes 0 as the time anchor; the page size 200 must match the full-page
        // test above.
        NIMChatRoomSDK.getChatRoomService()
                .fetchRoomMembers(roomId, MemberQueryType.NORMAL, updateTime, 200)
                .setCallback(chatRoomMembers);

    }

    /**
     * 设置角色：封堵黑、设置管理员、解除封堵黑
     */
    private Single<String> setRole(final long uid, final int role, final String extension) {
        // Applies the role inside the room of the current room uid. Role codes used by callers: -1
        // blacklists (markBlack), 1 makes a manager (markManager), 2 removes from the blacklist
        // (removeBlack).
        return mRoomService.setChatRoomRole(AvRoomDataManager.get().getRoomUid(), uid, role, extension)
                .compose(RxHelper.handleIgnoreData());
    }

    @Override
    public Single<TimerBean> getRoomActTimer(long uid) {
        // On success the timer is also posted as an ActivityTimerEvent, so EventBus subscribers
        // receive it as a side effect, but only when the Single is subscribed.
        return mRoomService.apiGetRoomActTimer(uid)
                .compose(RxHelper.handleCommon())
                .doOnSuccess(timerBean -> EventBus.getDefault().post(new ActivityTimerEvent(timerBean)));
    }

    /**
     * Writes the nameplate word and picture into the given map, creating one when null, and
     * returns that same map. Null values are stored as they are.
     */
    private Map<String, Object> toMap(Map<String, Object> map, String nameplateWord,
                                      String nameplatePic) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(UserInfo.NAMEPLATE_WORD, nameplateWord);
        map.put(UserInfo.NAMEPLATE_PIC, nameplatePic);
        return map;
    }

    @Override
    public Single<String> cleanScreen(long roomUid, long uid) {
        // Unlike the mic calls below, this composes handleSchAndExce rather than handleSchedulers,
        // so its errors go through that helper's exception handling.
        return mRoomService.cleanScreen(roomUid, uid)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<ServiceResult<String>> closePuzzleMode(String roomUid) {
        return mRoomService.closePuzzleMode(roomUid)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> downMicroPhone(int micPosition, String micUid, String roomId) {
        // The service answer is reduced to a String by handleStringData before scheduling is
        // applied.
        return mRoomService.downMicroPhone(micPosition, micUid, roomId)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<String>> enablePuzzleMode(long puzzleId, String roomUid) {
        return mRoomService.enablePuzzleMode(puzzleId, roomUid)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Observable<EnterChatRoomResultData> enterRoom(long roomId, int retryCount, int fromType, String fromNick, String fromUid) {
        // All the work runs inside create on the io scheduler set at the end, so the blocking user
        // lookup below never blocks the subscribing thread.
        return Observable.<EnterChatRoomResultData>create(emitter -> {
            EnterChatRoomData data = new EnterChatRoomData(String.valueOf(roomId));
            // blockingGet waits for the cached or loaded user; a null user ends the stream with an
            // error before the SDK is called.
            UserInfo info = UserModel.get().getCurrentUserInfo().blockingGet();
            if (info == null) {
                emitter.onError(new Throwable("userInfo is null"));
                return;
            }
            NobleInfo nobleInfo = info.getNobleInfo();
            HeadWearInfo headWearInfo = info.getUserHeadwear();
            UserLevelVo levelVo = info.getUserLevelVo();
            CarInfo car = info.getCarInfo();
            //扩展字段
            Map<String, Object> extensions = new HashMap<>(1);
            // The user's own map is the base; source info, level, noble, car, nameplate, headwear
            // and platform role are layered onto it in order.
            Map<String, Object> level_noble = info.toMap(null, info);

            //添加固定的一些信息
            level_noble.put("fromType",fromType);
            level_noble.put("fromNick",fromNick);
            level_noble.put("fromUid",fromUid);

            // Noble data is merged only when level data exists and the noble level is above 0.
            // Example: noble level 3 without levelVo is left out, and noble level 0 with levelVo
            // is left out too.
            if (levelVo != null) {
                if ((nobleInfo != null) && (nobleInfo.getLevel() > 0)) {
                    level_noble = nobleInfo.toMap(level_noble);
                }
                level_noble = levelVo.toMap(level_noble);
                level_noble.put("experLevelSeq", levelVo.getExperLevelSeq());
            }

            if (car != null) {
                level_noble = car.toMap(level_noble, car);
            }

            level_noble = toMap(level_noble, info.getNameplateWord(), info.getNameplatePic());

            // Headwear is sent only when its status equals 1; any other status leaves it out.
            if (headWearInfo != null && headWearInfo.getStatus() == 1) {
                level_noble = headWearInfo.toMap(level_noble);
            }
            level_noble.put("platformRole", info.getPlatformRole());
            //添加贵族/等级/座驾/头饰
            extensions.put(String.valueOf(info.getUid()), level_noble);
            data.setExtension(extensions);

            // Bridges the SDK callback to the emitter: success emits once and completes, and
            // failure wraps the numeric code as the Throwable message, so code 417 becomes message
            // "417".
            RequestCallback<EnterChatRoomResultData> enterChatRoomResultCallback = new RequestCallback<EnterChatRoomResultData>() {
                @Override
                public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                    emitter.onNext(enterChatRoomResultData);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(int i) {
                    emitter.onError(new Throwable(String.valueOf(i)));
                }

                @Override
                public void onException(Throwable throwable) {
                    emitter.onError(throwable);
                }
            };

            // retryCount is passed to the SDK, which does its own retries before calling back.
            NIMChatRoomSDK.getChatRoomService().
                    enterChatRoomEx(data, retryCount)
                    .setCallback(enterChatRoomResultCallback);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Cleanup runs in a fixed order, and the Disposables from the fire-and-forget subscribe calls
     * are dropped, hence the CheckResult suppression. Queue, PK, CP and mic steps run before the
     * room info null check, so they still run when no room is held.
     */
    @SuppressLint("CheckResult")
    @Override
    public void exitRoom(CallBack<RoomInfo> callback) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        long currentUid = AuthModel.get().getCurrentUid();
        // 抱麦团队的成员退房事件
        PkModel.get().onTeamMemberExitRoom(String.valueOf(currentUid));
        // Cancels queuing only when the room uses queue mode and the user is actually in the
        // queue.
        if (AvRoomDataManager.get().isQueuingMicro() && AvRoomDataManager.get().myIsInQueue) {
            // 取消排队
            MicQueueModel.get().cancelApplyForQueuing().subscribe();
        }
        // Same rule for the PK mic queue: PK mode on and the user queued.
        if (AvRoomDataManager.get().isOpenPKMode() && AvRoomDataManager.get().myIsInQueue) {
            // 离开排麦
            PkModel.get().leavePKMicQueue().subscribe();
        }

        // In a CP room the owner also tells the service to quit, with no callback.
        if (AvRoomDataManager.get().isCpRoom() && AvRoomDataManager.get().isRoomOwner()) {
            get().quitRoomForOurService(null);
        }
        // When gift values are shown and the current user is on the mic, their mic position is
        // released before the exit.
        if (AvRoomDataManager.get().isShowGiftValue()
                && AvRoomDataManager.get().isCurrentUserOnMic()) {
            // The mic position is looked up by the current uid and sent with the uid as a string.
            int currentMicPosition = AvRoomDataManager.get().getMicPosition(AuthModel.get().getCurrentUid());
            GiftValueMrg.get().requestDownMic(currentMicPosition, String.valueOf(AuthModel.get().getCurrentUid()));
        }
        // With no room info the callback fails with code 0 and an error log is sent, then the
        // method returns without notifying the server or leaving the SDK room.
        if (currentRoomInfo == null) {
            if (callback != null) {
                callback.onFail(0, "退出房间 RoomInfo = null 没有房间信息");
            }

            StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_IM_LOG, LogProtocol.Event.EVENT_IM_CHANNEL)
                    .append("roomUid", "")
                    .append("uid", String.valueOf(currentUid))
                    .append("type", "2")
                    .append(LogProtocol.CommonKey.KEY_ERROR.getName(),
                            "退出房间 RoomInfo = null 没有房间信息" + "(" + 0 + ")"));
            return;
        }
        String roomId = String.valueOf(currentRoomInfo.getRoomId());

        // Only the room owner ends the open-room timing event, plus the on-mic timing event if
        // they are on a mic.
        if (currentRoomInfo.getUid() == currentUid) {
            Map<String, String> data = new HashMap<>(2);
            data.put("roomType", "" + currentRoomInfo.getType());
            data.put("roomUid", "" + currentRoomInfo.getUid());
            StatisticManager.Instance().onEventEnd(BasicConfig.INSTANCE.getAppContext(),
                    StatisticsProtocol.Event.EVENT_OPENROOM, "开房", data);

            if (AvRoomDataManager.get().isCurrentUserOnMic()) {
                Map<String, String> userOnMicData = new HashMap<>(2);
                userOnMicData.put("userUid", "" + AuthModel.get().getCurrentUid());
                userOnMicData.put("roomUid", "" + currentRoomInfo.getUid());
                StatisticManager.Instance().onEventEnd(BasicConfig.INSTANCE.getAppContext(),
                        StatisticsProtocol.Event.EVENT_USER_ON_MIC, "用户在麦上", userOnMicData);
            }
        }
        //统计退出房间
        Map<String, String> data = new HashMap<>(1);
        data.put("roomUid", "" + currentRoomInfo.getUid());
        StatisticManager.Instance().onEventEnd(BasicConfig.INSTANCE.getAppContext(),
                StatisticsProtocol.Event.EVENT_ROOM_LENGTH_OF_STAY_TIME, "在房间内停留时长", data);

        // The ROOM_EXIT event carries the room info and is emitted before the callback and before
        // the SDK exit.
        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ROOM_EXIT).setRoomInfo(currentRoomInfo));

        // The callback's success and the verbose log come before the server and SDK exits below,
        // so callers see success before those finish.
        if (callback != null) {
            callback.onSuccess(currentRoomInfo);
            StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_IM_LOG, LogProtocol.Event.EVENT_IM_CHANNEL)
                    .append("roomUid", roomId)
                    .append("uid", String.valueOf(currentUid))
                    .append("type", "2"));
        }

        // quitUserRoomV2 reads mCurrentRoomInfo when called, so it is called before quitRoom
        // releases the shared room data.
        quitUserRoomV2().subscribe(new DefaultObserver<String>() {

            @Override
            public void onError(Throwable e) {
                Logger.e("quitUserRoom 通知服务端退出房间失败:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String data) {
                if (data != null) {
                    Logger.e("quitUserRoom 通知服务端退出房间成功:" + data);
                }
            }
        });
        // Runs right after the subscription is made, without waiting for the server reply.
        quitRoom(roomId);
    }

    @Override
    public void getActionDialog(int type, CallBack<List<BannerInfo>> callback) {
        // The type is sent as a string together with the current room id, and the result reaches
        // the callback on the main thread through execute.
        execute(mRoomService.getActionDialog(String.valueOf(type), AvRoomDataManager.get().getRoomId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), callback);
    }

    @Override
    public Single<ServiceResult<JsonElement>> getLimitRoomInfo() {
        // Errors pass through handleSchAndExce first, then the room limit handling is applied.
        return mRoomService.inRoomForParent(AuthModel.get().getCurrentUid()).
                compose(RxHelper.handleSchAndExce()).
                compose(RxHelper.handleRoomPmLimit());
    }

    @Override
    public Single<GiftInfo> getNewUserGift() {
        return mRoomService.getNewUserGift(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<RoomInfo> getNextSingleRoomInfo() {
        // The next room is looked up from the current room uid.
        return mRoomService.getNextSingleRoomInfo(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void getNormalChatMember(String roomId, long uid) {
        // Clearing first is required because loadNormalChatMember only appends; 0 makes it start
        // from the first page.
        AvRoomDataManager.get().clearMembers();
        loadNormalChatMember(roomId, uid, 0L);
    }

    @Override
    public Single<ServiceResult<List<SimplePartyRoomInfo>>> getPartyRoomList(long uid) {
        return mRoomService.getPartyRoomList(uid)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<List<PuzzleItem>> getPuzzleList() {
        return mRoomService.getPuzzleList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<HomePlayInfo> getRecommendRoom(String roomId) {
        return mRoomService.getRecommendRoom(roomId)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<List<HomePlayInfo>> getRecommendRoomList(String roomId) {
        return mRoomService.getRecommendRoomList(roomId)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<GameHomeInfo.RoomVosBean.DataBean> getRoomPuzzleState(String roomUid) {
        return mRoomService.getRoomPuzzleState(roomUid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<RoomResult> getUserRoom(long uid) {
        return mRoomService.getUserRoom(String.valueOf(uid))
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<RoomWelcomeConfig> getWelcomeConfig(long uid) {
        return mRoomService.apiGetWelcomeConfig(uid)
                .compose(RxHelper.handleCommon());
    }


    @Override
    public void loadMessageHistory(long endtime) {
        // With no current room, or with the screen closed, no history is loaded.
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) {
            return;
        }
        //如果当前是关屏模式,则直接返回
        if (currentRoomInfo.isCloseScreen()) {
            return;
        }
        // Defaults to 10 messages unless the cached init info sets a count.
        int count = 10;
        InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        if (initInfo != null) {
            count = initInfo.getRoomMessageCount();
        }
        // Final copy so the anonymous callback below can read the count.
        final int realCount = count;

        ChatRoomService chatRoomService = NIMClient.getService(ChatRoomService.class);
        String roomId = String.valueOf(currentRoomInfo.getRoomId());
        QueryDirectionEnum directionEnum;
        //第一次请求历史消息
        if (endtime == 0) {
            directionEnum = QueryDirectionEnum.QUERY_OLD;
        } else {
            //开始时间不为0时,获取该时间之后的新消息
            directionEnum = QueryDirectionEnum.QUERY_NEW;
        }

        // Only text messages are requested.
        chatRoomService.pullMessageHistoryExType(roomId, endtime, count, directionEnum, new MsgTypeEnum[]{MsgTypeEnum.text}).setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
            @Override
            public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                // Anything other than code 200 with at least one message is dropped without
                // notice.
                if (code == 200 && result != null && result.size() > 0) {
                    //如果存在消息的总条数大于请求条数,则只是部分加载数据，再重新刷新一次
                    if (endtime != 0 && result.size() >= realCount) {
                        loadMessageHistory(0);
                    } else {
                        if (endtime == 0) {
                            //将数据逆序
                            Collections.reverse(result);
                        }
                        AvRoomDataManager.get().addChatRoomMessages(result);
                    }
                }
            }
        });
    }

    @Override
    public Single<String> markBlack(final long uid) {
        // The blacklist call carries a JSON extension with role 1 and the current user as the
        // handler, while the role code sent is -1.
        KickOutExtBean bean = new KickOutExtBean();
        bean.setRole(1);
        bean.setHandleUid(String.valueOf(AuthModel.get().getCurrentUid()));
        return setRole(uid, -1, new Gson().toJson(bean));
    }

    @Override
    public Single<String> markManager(final long uid) {
        // Manager role 1, with no extension.
        return setRole(uid, 1, null);
    }

    @Override
    public Single<String> upMicroPhone(int micPosition, String micUid, String roomId) {
        return mRoomService.upMicroPhone(micPosition, micUid, roomId)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> updateMicToken(String micToken) {
        return mRoomService.updateMicToken(micToken)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void quitRoom(String roomId) {
        // An empty room id does nothing; otherwise the SDK room is left before the shared room
        // data is released.
        if (!TextUtils.isEmpty(roomId)) {
            NIMChatRoomSDK.getChatRoomService().exitChatRoom(roomId);
            AvRoomDataManager.get().release();
        }
    }

    @Override
    public void quitRoomForOurService(CallBack<String> callback) {
        // Uses the current user's uid.
        quitRoomForOurService(AuthModel.get().getCurrentUid(), callback);
    }

    @Override
    public Observable<ServiceResult<String>> quitUserRoom() {
        // Reads mCurrentRoomInfo directly, so a current room must be set before this is called.
        String currentUid = String.valueOf(AuthModel.get().getCurrentUid());
        String ticket = AuthModel.get().getTicket();
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        return mRoomService.quitUserRoom(currentUid, ticket, roomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> quitUserRoomV2() {
        // Reads mCurrentRoomInfo when called, so a current room must be set.
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        long roomUid = AvRoomDataManager.get().mCurrentRoomInfo.getUid();
        String ticket = AuthModel.get().getTicket();

        return mRoomService.quitUserRoomV2(uid, roomUid, ticket)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getCommonExceptionFunction())
                .flatMap(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        return Observable.just("quit room success");
                    }
                    return Observable.error(RxHelper.createThrowable(serviceResult));
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Single<String> removeBlack(final long uid) {
        // Role code 2 lifts the blacklist, with no extension.
        return setRole(uid, 2, null);
    }

    @Override
    public Single<RoomInfo> requestRoomInfo(String uid) {
        // The second argument is the current user's uid.
        return mRoomService.getRoomInfo(uid, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<RoomInfo> requestRoomInfoByUser(String uid) {
        // Unlike requestRoomInfo, the parsed target uid itself is sent as the second argument.
        return mRoomService.getRoomInfo(uid, AccountUtils.parseLong(uid))
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void requestRoomInfoFromService(String uid, CallBack<RoomInfo> callback) {
        // Delegates with page type 0.
        requestRoomInfoFromService(uid, 0, callback);
    }

    @Override
    public Single<RoomInfo> requestRoomInfoV2(String uid, int pageType) {
        // Same request as requestRoomResult, unwrapped to the RoomInfo itself.
        return requestRoomResult(uid, pageType).compose(RxHelper.handleBeanData());
    }

    @Override
    public Single<RoomResult> requestRoomResult(String uid, int pageType) {
        // Times out after 20 seconds, twice the limit of requestRoomInfoFromService.
        return mRoomService.getRoomInfo(uid, AuthModel.get().getCurrentUid())
                .timeout(20, TimeUnit.SECONDS)
                .compose(RxHelper.handleSchAndExce())
                .doOnSuccess(roomResult -> {
                    // The RoomInfoEvent is posted for any successful result with data, before the
                    // code check below.
                    if (roomResult != null && roomResult.isSuccess() && roomResult.getData() != null) {
                        EventBus.getDefault().post(new RoomInfoEvent(pageType, roomResult.getData()));
                    }
                })
                .flatMap(roomResult -> {
                    // Code 30000 becomes a PmRoomLimitException carrying the result's message;
                    // every other result passes through unchanged, failures included.
                    if (roomResult.getCode() == 30000) {
                        return Single.error(new PmRoomLimitException(RxHelper.getValidMessage(roomResult)));
                    } else {
                        return Single.just(roomResult);
                    }
                });
    }

    @Override
    public Single<ServiceResult<RoomInfo>> userRoomIn(String uid, long roomUid) {
        // The room uid is sent as a string, with the current ticket.
        return mRoomService.userRoomInV2(uid, AuthModel.get().getTicket(), String.valueOf(roomUid))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String keyword, int page) {
        // Paged search; the overload below sends only the keyword.
        return mRoomService.roomSearch(keyword, page)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String keyword) {
        return mRoomService.roomSearch(keyword)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<String>> showPuzzleAnswer(String roomUid) {
        return mRoomService.showPuzzleAnswer(roomUid)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<String>> startNewPuzzle(long puzzleId, String roomUid) {
        // Starts the given puzzle in the given room; the raw ServiceResult is returned.
        return mRoomService.startNewPuzzle(puzzleId, roomUid)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void quitRoomForOurService(long uid, CallBack<String> callback) {
        // The ticket is read when called; the uid may be any user's, not only the current one.
        String ticket = AuthModel.get().getTicket();
        execute(mRoomService.quiteRoomForOurService(String.valueOf(uid), ticket)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), callback);
    }

    public void requestRoomInfoFromService(String uid, int pageType, CallBack<RoomInfo> callback) {
        // Uses a 10-second timeout, and the callback is driven by the inherited execute helper.
        Single<RoomResult> observable = mRoomService.getRoomInfo(uid, AuthModel.get().getCurrentUid())
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSuccess(new Consumer<RoomResult>() {
                    @Override
                    public void accept(RoomResult roomResult) throws Exception {
                        if (roomResult != null && roomResult.isSuccess() && roomResult.getData() != null) {
                            EventBus.getDefault().post(new RoomInfoEvent(pageType, roomResult.getData()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        execute(observable, callback);
    }
}
