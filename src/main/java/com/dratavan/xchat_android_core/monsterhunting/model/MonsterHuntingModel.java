/*
 * Runs the client side of monster hunting. The single instance registers a global NIM broadcast
 * observer when it is built. Broadcast bodies and the server list fetch both feed refreshMonster,
 * which keeps one entry per monster id in the static monsterList, posts a MonsterUpdateEvent and
 * starts a shared per-second countdown that lowers each monster's seconds before it appears.
 * Monster-hunting messages the user has sent are queued in magicQueue and drained by UiHandler one
 * every 150 ms, and each attack among them becomes a MONSTER_HUNTING RoomEvent. Server calls go
 * through the Retrofit Api with the login ticket from AuthModel and pass through
 * BaseModel.Transformer.
 */
package com.dratavan.xchat_android_core.monsterhunting.model;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.BaseProtocol;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterAttackAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterAttackInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.monsterhunting.rxevent.MonsterUpdateEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_library.bus.EventBus;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class MonsterHuntingModel extends BaseModel implements IMonsterHuntingModel {

    private static final String TAG = "MonsterHuntingModel";
    private static volatile IMonsterHuntingModel instance;
    /**
     * Shared by every caller: null means no countdown is running. startCountTime builds a timer
     * only when this is null, and onFinish sets it back to null.
     */
    private static volatile CountDownTimer countDownTimer;
    private UiHandler handler = new UiHandler(this);
    private Api api;
    /**
     * FIFO of sent monster-hunting attachments. A delayed handler message is posted only when the
     * queue goes from empty to one item, so only one drain chain runs at a time.
     */
    private List<CustomAttachment> magicQueue;
    /**
     * Holds one entry per monsterId, replaced in place by refreshMonster. The same list object
     * goes into every MonsterUpdateEvent, so listeners hold a live view that later ticks and
     * removals change.
     */
    private static final List<MonsterProtocol.DataBean> monsterList = new LinkedList<>();

    public static IMonsterHuntingModel get() {
        if (instance == null) {
            synchronized (MonsterHuntingModel.class) {
                if (instance == null) {
                    instance = new MonsterHuntingModel();
                }
            }
        }
        return instance;
    }

    /**
     * Runs only through get, so the broadcast observer is registered once for the single instance.
     */
    private MonsterHuntingModel() {
        this.api = RetrofitServiceFactory.create(Api.class);
        this.magicQueue = new ArrayList<>();
        registerMonsterBroadcastMessage();
    }

    @Override
    public Single<ServiceResult<MonsterAttackInfo>> attackMonster(String monsterId, String roomUid, String magicId) {
        // The caller's uid and ticket come from the current login, not from the arguments, and the
        // uid is sent as the "uid" form field.
        String ticket = AuthModel.get().getTicket();
        long uid1 = AuthModel.get().getCurrentUid();
        return api.attackMonster(String.valueOf(uid1), monsterId, roomUid, magicId, ticket)
                .compose(new BaseModel.Transformer<>());
    }

    @Override
    public void getMonsterList(String roomId, String ticket) {
        // The list is emptied at once and no event is posted, so it stays empty until the response
        // is handled.
        monsterList.clear();
        api.getMonsterList(roomId, ticket).compose(new BaseModel.Transformer<>())
                .subscribe(new Consumer<ServiceResult<List<MonsterProtocol.DataBean>>>() {
                    @Override
                    public void accept(ServiceResult<List<MonsterProtocol.DataBean>> response) throws Exception {
                        List<MonsterProtocol.DataBean> data = response.getData();
                        if (!CollectionUtils.isEmpty(data)) {
                            for (int i = 0; i < data.size(); i++) {
                                MonsterProtocol.DataBean dataBean = data.get(i);
                                // Keeps only monsters due within 180 seconds, including those
                                // already at zero. For example, 200 is skipped and 120 is
                                // refreshed and starts the countdown.
                                if (dataBean.getBeforeAppearSeconds() <= 180L) {
                                    refreshMonster(dataBean);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public Single<ServiceResult<MonsterHuntingResult>> getRoomMonsterHuntingResult(String monsterId) {
        String ticket = AuthModel.get().getTicket();

        return api.getRoomMonsterHuntingResult(monsterId, ticket)
                .compose(new BaseModel.Transformer<>());
    }

    @Override
    public Single<ServiceResult<MonsterInfo>> getRoomMonsterList() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // When no room is current, this returns an error Single and sends no request.
        if (roomInfo == null) return Single.error(new Throwable("房间信息为空"));
        String ticket = AuthModel.get().getTicket();

        return api.getRoomMonsterList(String.valueOf(roomInfo.getUid()), ticket)
                .compose(new BaseModel.Transformer<>());
    }

    @Override
    public void onSendMonsterAttackMessageSuccess(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom) {
            // The cast assumes every custom attachment here is a CustomAttachment.
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING) {
                magicQueue.add(attachment);
                // A size of one means the queue was empty, so one drain is scheduled. For example,
                // three quick sends give one delayed message, and the handler takes them at about
                // 150, 300 and 450 ms.
                if (magicQueue.size() == 1) {
                    handler.sendEmptyMessageDelayed(0, 150L);
                }
            }
        }
    }

    @Override
    public Single<ChatRoomMessage> sendMonsterHuntingMagicMessage(MonsterAttackInfo magicInfo) {

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Gives an error Single without building a message if either the room or the attack info
        // is missing.
        if (roomInfo == null || magicInfo == null)
            return Single.error(new Throwable("房间信息或者收到魔法为空"));
        long uid = AuthModel.get().getCurrentUid();
        MonsterAttackAttachment attachment = new MonsterAttackAttachment();
        attachment.setUid(String.valueOf(uid));
        attachment.setMonsterAttackInfo(magicInfo);
        // The numeric room id is turned into text by string concatenation to serve as the chat
        // room id.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", attachment);

        return IMNetEaseManager.get().sendChatRoomMessage(chatRoomMessage, false);
    }

    /**
     * Takes the inner body JSON of a broadcast. For the monster-hunting header it branches on the
     * sub-type: a plain monster update, an end notice, or a draw result. Other headers and
     * sub-types are ignored.
     */
    private void onReceivedNimBroadcastMessage(String json) {//接收云信Json格式
        AbsNimLog.e("mylog", "广播" + json);
        BaseProtocol base = null;
        try {
            // A body that fails to parse leaves base null, and the method returns without doing
            // anything.
            base = JSON.parseObject(json, BaseProtocol.class);
        } catch (Exception e) {
            //收到垃圾消息，不需要处理
        }
        if (base == null) return;
        switch (base.getFirst()) {
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING:
                switch (base.getSecond()) {
                    case CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING:

                        // Parses the same body a second time as MonsterProtocol to get typed
                        // monster data, then refreshes the list and logs the monster's id, status
                        // and seconds before it appears.
                        MonsterProtocol.DataBean data1 = JSON.parseObject(json, MonsterProtocol.class).getData();
                        refreshMonster(data1);
                        StatisticManager.Instance()
                                .sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE,
                                        LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_MONSTER_WILL_APPEAR)
                                        .append(LogProtocol.CommonKey.KEY_UID.getName(),
                                                String.valueOf(AuthModel.get().getCurrentUid()))
                                        .append("monsterId", String.valueOf(data1.getMonsterId()))
                                        .append("monsterStatus", String.valueOf(data1.getMonsterStatus()))
                                        .append("beforeAppearSeconds", String.valueOf(data1.getBeforeAppearSeconds())));

                        break;
                    case CustomAttachment.CUSTOM_NOTI_SUB_GAME_END:
                        MonsterProtocol.DataBean data = JSON.parseObject(json, MonsterProtocol.class).getData();
                        Log.e(TAG, String.format("hotFragment: first: %s, second: %s", String.valueOf(base.getFirst()), String.valueOf(base.getSecond())));
                        Log.e(TAG, String.format("hotFragment: status: %s, notifyMessage: %s", data.getMonsterStatus(), data.getNotifyMessage()));
                        //在怪兽消失后，删除该条数据
                        if (data.getMonsterStatus() == 4) {
                            refreshMonster(data);
                            Single.just(data).delay(10L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<MonsterProtocol.DataBean>() {
                                @Override
                                public void accept(MonsterProtocol.DataBean temp) throws Exception {
                                    // The size is read once, which stays correct because the loop
                                    // breaks right after its only removal. The event is posted
                                    // only if a matching id was found.
                                    int size = monsterList.size();
                                    for (int i = 0; i < size; i++) {
                                        if (monsterList.get(i).getMonsterId() == temp.getMonsterId()) {
                                            monsterList.remove(i);
                                            EventBus.post(new MonsterUpdateEvent(monsterList));
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT:
                        //抽奖成功后删除该怪物
                        MonsterHuntingResult result = JSON.parseObject(JSON.toJSONString(base.getData()), MonsterHuntingResult.class);
                        Log.e(TAG, String.format("hotFragment: first: %s, second: %s", String.valueOf(base.getFirst()), String.valueOf(base.getSecond())));
                        //在怪兽消失后，删除该条数据
                        if (result.getMonster() != null) {
                            Log.e(TAG, String.format("hotFragment: status: %s, notifyMessage: %s", result.getMonster().getMonsterStatus(), result.getMonster().getNotifyMessage()));
                            // Only a monster with status 3 is updated now and dropped 30 seconds
                            // later, by the same id match as the status 4 branch.
                            if (result.getMonster().getMonsterStatus() == 3) {
                                refreshMonster(result.getMonster());
                                Single.just(result.getMonster()).delay(30L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<MonsterProtocol.DataBean>() {
                                    @Override
                                    public void accept(MonsterProtocol.DataBean temp) throws Exception {
                                        int size = monsterList.size();
                                        for (int i = 0; i < size; i++) {
                                            if (monsterList.get(i).getMonsterId() == temp.getMonsterId()) {
                                                monsterList.remove(i);
                                                EventBus.post(new MonsterUpdateEvent(monsterList));
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    private void parseChatRoomAttachment(CustomAttachment attachment) {
        switch (attachment.getFirst()) {
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING:
                // Only the attack sub-type goes on to the room event stream, and the cast assumes
                // that sub-type always carries a MonsterAttackAttachment.
                if (attachment.getSecond() == CustomAttachment.CUSTOM_NOTI_SUB_GAME_ATTACK) {
                    MonsterAttackAttachment monsterAttackAttachment = (MonsterAttackAttachment) attachment;
                    //发送给魔法动画
                    IMNetEaseManager.get().getChatRoomEventObservable()
                            .onNext(new RoomEvent().setEvent(RoomEvent.MONSTER_HUNTING)
                                    .setMonsterAttackReceiveInfo(monsterAttackAttachment.getMonsterAttackReceiveInfo()));
                }
                break;
        }
    }

    /**
     * 怪物更新刷新方法
     */
    private void refreshMonster(MonsterProtocol.DataBean bean) {
        // Does a linear search by monsterId and replaces the match or appends the bean. For
        // example, with ids [1, 2], a bean with id 2 replaces the second entry and a bean with id
        // 3 is added third. It then always posts an event and makes sure the countdown is running.
        boolean isUpdated = false;
        for (int i = 0; i < monsterList.size(); i++) {
            if (monsterList.get(i).getMonsterId() == bean.getMonsterId()) {
                monsterList.set(i, bean);
                isUpdated = true;
                break;
            }
        }
        if (!isUpdated) {
            monsterList.add(bean);
        }
        EventBus.post(new MonsterUpdateEvent(monsterList));
        startCountTime();
    }

    private void registerMonsterBroadcastMessage() {
        // Passing true registers the observer. Each broadcast's content is JSON whose "body" field
        // holds another JSON string, and only that inner string is passed on.
        NIMSDK.getMsgServiceObserve().observeBroadcastMessage(new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage message) {

                if (message != null) {
                    String nimbody = message.getContent();
                    Logger.e("全局广播:" + nimbody);
                    if (TextUtils.isEmpty(nimbody))
                        return;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = JSON.parseObject(nimbody);
                    } catch (Exception e) {
                        //收到垃圾消息，不需要处理
                    }
                    if (jsonObject == null) return;
                    // Content without a body key, or with an empty body, is dropped.
                    if (jsonObject.containsKey("body")) {
                        String body = jsonObject.getString("body");//json格式
                        if (TextUtils.isEmpty(body)) return;
                        onReceivedNimBroadcastMessage(body);

                    }
                }
            }
        }, true);
    }


    /**
     * 怪物出现逻辑
     */
    private void startCountTime() {

        // Builds a timer only if none is running, lasting 300000 ms with 1000 ms ticks, so calls
        // made while it runs add nothing.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(300000L, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    int size = monsterList.size();
                    boolean ifUpdate = false;
                    for (int i = 0; i < size; i++) {
                        MonsterProtocol.DataBean data = monsterList.get(i);
                        // Only positive counts are lowered, so a monster at 3 reaches 0 after
                        // three ticks and stays there. An event is posted only on ticks that
                        // changed something.
                        if (data.getBeforeAppearSeconds() > 0) {
                            data.setBeforeAppearSeconds(data.getBeforeAppearSeconds() - 1);
                            ifUpdate = true;
                        }

                    }
                    if (ifUpdate) {
                        EventBus.post(new MonsterUpdateEvent(monsterList));
                    }
                }

                @Override
                public void onFinish() {
                    // Cleared first so that the startCountTime call below can build a new timer.
                    countDownTimer = null;
                    int size = monsterList.size();
                    boolean isUpdated = false;
                    for (int i = 0; i < size; i++) {
                        MonsterProtocol.DataBean data = monsterList.get(i);
                        // The countdown restarts only if some monster still has time left.
                        // Otherwise it stays stopped until the next refreshMonster.
                        if (data.getBeforeAppearSeconds() > 0) {
                            isUpdated = true;

                        }
                    }
                    if (isUpdated) {
                        startCountTime();//开启下一次倒计时
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Retrofit endpoints for monster hunting. Each takes the login ticket, and the attack is sent
     * as a form-encoded POST.
     */
    private interface Api {
        @FormUrlEncoded
        @POST("/v1/monster/attack")
        Single<ServiceResult<MonsterAttackInfo>> attackMonster(@Field("uid") String spellUid,
                                                          @Field("monsterId") String monsterId,
                                                          @Field("roomUid") String roomUid,
                                                          @Field("magicId") String magicId,
                                                          @Field("ticket") String ticket);

        @GET("/v1/monster/ongoing")
        Single<ServiceResult<MonsterInfo>> getRoomMonsterList(@Query("roomUid") String roomUid, @Query("ticket") String ticket);

        @GET("v1/monster/list")
        Single<ServiceResult<List<MonsterProtocol.DataBean>>> getMonsterList(@Query("roomId") String roomId, @Query("ticket") String ticket);

        @GET("/v1/monster/draw/result")
        Single<ServiceResult<MonsterHuntingResult>> getRoomMonsterHuntingResult(@Query("monsterId") String monsterId, @Query("ticket") String ticket);


        /**
         * 获取服务器最新的活动数据
         */
        @GET("/v1/monster/query")
        Single<ServiceResult<MonsterInfo>> queryMonstersInfo(@Query("monsterIds") String[] monsterIds, @Query("ticket") String ticket);


    }


    /**
     * Holds the model through a WeakReference and does nothing once it is gone. The no-argument
     * Handler binds to the looper of the thread that built the model.
     */
    private static class UiHandler extends Handler {

        WeakReference<MonsterHuntingModel> mReference;

        UiHandler(MonsterHuntingModel activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MonsterHuntingModel activity = mReference.get();
            if (activity == null) return;
            super.handleMessage(msg);
            if (activity.magicQueue.size() > 0) {
                // Takes the oldest attachment first, at most one per message.
                CustomAttachment attachment = activity.magicQueue.remove(0);
                if (attachment != null) {
                    activity.parseChatRoomAttachment(attachment);
                }
            }
            // Schedules the next message only while items remain, which keeps the 150 ms spacing.
            // Once the queue is empty the chain stops until onSendMonsterAttackMessageSuccess
            // starts it again.
            if (activity.magicQueue.size() > 0) {
                sendEmptyMessageDelayed(0, 150L);
            }
        }
    }
}
