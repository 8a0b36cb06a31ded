/*
 * Keeps client-side caches of the gift catalogue and the user's backpack, sends gifts to the
 * server, and replays gift messages from chat rooms as room events. The catalogue and backpack are
 * fetched through a Retrofit interface and cached in fields. A lookup that finds its cache empty
 * starts a fetch and meanwhile returns an empty list or null. Every send method except
 * sendDefendTeamGift funnels into the ten-argument sendGift, which validates input, resolves the
 * gift from a cache and posts the request. On the reply it updates the local balance or backpack,
 * broadcasts a room message and maps error codes to room events. Incoming and self-sent gift
 * attachments are queued and drained about every 150 ms by a handler, each becoming a RoomEvent
 * plus a mic charm update.
 */
package com.dratavan.xchat_android_core.gift;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftListInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.WeekStarInfo;
import com.dratavan.xchat_android_core.gift.event.UpdateKnapEvent;
import com.dratavan.xchat_android_core.gift.exception.GiftOutOfDateException;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueCommonUpdate;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RadishNotEnoughException;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Singleton reached through get(); the private constructor starts a catalogue fetch at once, so
 * one is already in flight before the first lookup.
 */
public class GiftModel extends BaseModel implements IGiftModel {

    /**
     * Retrofit proxy for the private Api interface below; every network call in this class goes
     * through it.
     */
    private Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Backpack gifts of the current user; null until requestKnapGiftInfos succeeds, then replaced
     * wholesale on each later success.
     */
    private List<GiftInfo> knapList;

    /**
     * Catalogue read by every lookup (getGiftInfosByType, findGiftInfoById); null until a
     * catalogue request succeeds.
     */
    private GiftListInfo allGiftListInfo;

    /**
     * Written only by loadGiftInfoList, together with allGiftListInfo; refreshGiftList and the
     * other refresh paths leave it as it was.
     */
    private GiftListInfo giftListInfo;

    /**
     * Volatile so the double-checked locking in get() never hands out a partly built instance.
     */
    private static volatile IGiftModel model;

    /**
     * First-in first-out list of gift attachments waiting to become room events; addGiftMessage
     * appends and UiHandler removes from the front.
     */
    private List<CustomAttachment> giftQueue = new ArrayList<>();

    private UiHandler handler = new UiHandler(this);

    /**
     * Drains giftQueue one attachment per message, spacing them 150 ms apart; it holds the model
     * weakly so pending messages do not keep it reachable.
     */
    private static class UiHandler extends Handler {
        WeakReference<GiftModel> mReference;

        UiHandler(GiftModel reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            GiftModel model = mReference.get();
            // If the model has been collected, the message is dropped and nothing is rescheduled,
            // so draining stops.
            if (model == null) {
                return;
            }

            super.handleMessage(msg);
            if (model.giftQueue.size() > 0) {
                // Removing from the front keeps attachments in the order they were added.
                CustomAttachment attachment = model.giftQueue.remove(0);
                if (attachment != null) {
                    model.parseChatRoomAttachment(attachment);
                }
            }
            // Reschedules only while items remain; once the queue is empty, the next
            // addGiftMessage restarts the cycle. Example: three attachments added together are
            // handled about 150, 300 and 450 ms later, if no more arrive.
            if (model.giftQueue.size() > 0) {
                sendEmptyMessageDelayed(0, 150);
            }
        }
    }


    /**
     * A timer starts only when the queue goes from empty to one item, so adds made while a drain
     * is running do not start a second timer; they ride on the handler's own rescheduling.
     */
    private void addGiftMessage(CustomAttachment attachment) {
        giftQueue.add(attachment);
        if (giftQueue.size() == 1) {
            handler.sendEmptyMessageDelayed(0, 150);
        }
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second stops two threads that both saw null from each building an instance.
     */
    public static IGiftModel get() {
        if (model == null) {
            synchronized (GiftModel.class) {
                if (model == null) {
                    model = new GiftModel();
                }
            }
        }
        return model;
    }

    /**
     * Subscribes immediately with roomUid null; a successful response fills both catalogue fields,
     * and the result itself is discarded.
     */
    private GiftModel() {
        // 预加载礼物列表
        loadGiftInfoList(null).subscribe();
    }

    /**
     * 根据礼物类型获取当前房间对应的礼物列表
     */
    @Override
    public List<GiftInfo> getGiftInfoList(int type) {
        // The room uid is used only if the catalogue is not cached yet; once cached, the same
        // catalogue answers for every room.
        return getGiftInfosByType(String.valueOf(AvRoomDataManager.get().getRoomUid()), type);
    }

    @Override
    public List<GiftInfo> getGiftInfosByType(String roomUid, int giftType) {
        // With no catalogue yet, a fetch is fired and an empty list is returned at once; callers
        // must ask again after the fetch succeeds to see any gifts.
        if (allGiftListInfo == null) {
            requestGiftInfos(roomUid).subscribe();
            return new ArrayList<>();
        }
        List<GiftInfo> giftInfoList = null;
        // Picks the catalogue section for the type: 2 normal, 3 lucky bag, 7 VIP, 10 draw, 12
        // twelve-star; any other type falls to default and yields an empty list.
        switch (giftType) {
            case 2:
                giftInfoList = allGiftListInfo.getNormalGift();
                break;
            case 3:
                giftInfoList = allGiftListInfo.getLuckyBagGift();
                break;
            case 7:
                giftInfoList = allGiftListInfo.getVipGift();
                break;
            case 10:
                giftInfoList = allGiftListInfo.getDrawGift();
                break;
            case 12:
                giftInfoList = allGiftListInfo.getTwelveStarGiftList();
                break;
            default:
                break;
        }

        // Turns a missing section into an empty list so callers never receive null.
        if (giftInfoList == null) {
            giftInfoList = new ArrayList<>();
        }

        return giftInfoList;
    }

    @Override
    public Single<ServiceResult<GiftListInfo>> loadGiftInfoList(String roomUid) {
        // Unlike requestGiftInfos, this also sets giftListInfo; an unsuccessful result leaves both
        // caches untouched.
        return api.requestGiftInfos(roomUid)
                .compose(new Transformer<>())
                .doOnSuccess(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        giftListInfo = serviceResult.getData();
                        allGiftListInfo = serviceResult.getData();
                    }
                });
    }

    private Single<ServiceResult<GiftListInfo>> requestGiftInfos(String roomUid) {
        // Refreshes only allGiftListInfo; used for lazy loading, refreshGiftList and the
        // out-of-date gift retry in sendGift.
        return api.requestGiftInfos(roomUid)
                .compose(new Transformer<>())
                .doOnSuccess(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        allGiftListInfo = serviceResult.getData();
                    }
                });
    }

    @Override
    public List<GiftInfo> getKnapList() {
        // Returns the cached backpack when present; otherwise fires a fetch and returns an empty
        // list, so the first call before loading shows nothing.
        if (knapList != null) {
            return knapList;
        } else {
            requestKnapGiftInfos().subscribe();
        }
        return new ArrayList<>();
    }

    @Override
    public Single<ServiceResult<GiftListInfo>> refreshGiftList(String roomUid) {
        return requestGiftInfos(roomUid);
    }

    @Override
    public Single<ServiceResult<List<GiftInfo>>> requestKnapGiftInfos() {
        // The uid is sent as a string built by concatenation; an unsuccessful result keeps the
        // previous backpack list.
        return api.getGiftKnapList(AuthModel.get().getCurrentUid() + "")
                .compose(new Transformer<>())
                .doOnSuccess(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        knapList = serviceResult.getData();
                    }
                });
    }

    @Override
    public void addNewGift(GiftInfo giftInfo) {

    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendDefendTeamGift(int giftId, String targetUids, int giftNum) {
        // Skips the gift lookup, count check, local deduction and room broadcast of the main
        // sendGift: it posts sendType 2 and giftSource 1 with no room uid, an empty message and no
        // chat session, passing targetUids as given.
        return api.sendGift(AuthModel.get().getCurrentUid(), targetUids, null, giftId, giftNum, "", 2, 1, null)
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendGift(
            int giftId,
            int giftNum,
            List<Long> targetUids,
            int sendType,
            int giftSource,
            String msg,
            boolean isKnap,
            boolean isWholeMic,
            String chatSessionId) {
        // Delegates with no draw positions, so giftNum is used as given.
        return sendGift(giftId, giftNum, targetUids, sendType, giftSource, msg, isKnap, isWholeMic, chatSessionId, null);
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendGift(
            int giftId,
            int giftNum,
            List<Long> targetUids,
            int sendType,
            int giftSource,
            String msg,
            boolean isKnap,
            boolean isWholeMic,
            String chatSessionId,
            @Nullable List<List<Integer>> drawPositions) {

        // Checks run in order: receivers, gift count, gift lookup, room info. The first failure
        // returns an error Single without any network call.
        if (CollectionUtils.isEmpty(targetUids)) {
            return Single.error(new Throwable("targetUids is empty"));
        }
        // Draw positions override the requested count: four positions send four gifts even if
        // giftNum was 1.
        if (!CollectionUtils.isEmpty(drawPositions)) {
            // 抽奖坑位有多少送多少
            giftNum = drawPositions.size();
        }
        if (giftNum <= 0) {
            return Single.error(new Throwable("giftNum must larger than 0"));
        }
        // Backpack gifts are looked up only in knapList and coin gifts only in the catalogue, so a
        // gift missing from the relevant cache, for example before it has loaded, fails here.
        GiftInfo giftInfo = isKnap ? findGiftInfoByIdInKnapList(giftId) : findGiftInfoById(giftId);

        if (giftInfo == null) {
            return Single.error(new Throwable("giftInfo doesn't exist"));
        }

        long uid = AuthModel.get().getCurrentUid();
        // 房间UID 房间内送礼物时需要
        String roomUid = null;
        // sendType 1 and 3 need the current room and fail without it; 5 uses the public chat hall
        // uid; any other type, such as 2 or 6 from sendPersonalGift and sendTeamGift, sends no
        // room uid.
        switch (sendType) {
            case 1:
            case 3:
                // 房间内送礼需要获取房间信息
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo == null) {
                    return Single.error(new Throwable("current room info is empty"));
                }
                roomUid = String.valueOf(roomInfo.getUid());
                break;
            case 5:
                roomUid = InitialModel.get().getPublicChatHallUid();
                break;
            default:
                break;
        }
        // For example [1001, 1002] becomes "1001,1002", the comma-separated form the targetUids
        // field expects.
        String joinedUids = joinTargetUidsToString(targetUids);
        // Copies for the lambda, which can only capture effectively final locals; giftNum may have
        // been reassigned above.
        final int finalGiftNum = giftNum;
        final String finalRoomUid = roomUid;
        // Sends giftInfo.getGiftId(), which equals giftId because the lookup matched on it.
        return api.sendGift(uid, joinedUids, roomUid, giftInfo.getGiftId(), giftNum, msg, sendType, giftSource, chatSessionId)
                .compose(RxHelper.handleSchedulers())
                .flatMap(serviceResult -> {
                    if (serviceResult.isSuccess()) {
                        // Backpack sends post an UpdateKnapEvent with the total count used, e.g. 3
                        // targets × 2 gifts = 6; coin sends deduct the total price locally, e.g.
                        // price 10 × 2 gifts × 3 targets = 60 gold.
                        if (isKnap) {
                            EventBus.getDefault().post(new UpdateKnapEvent(giftId, targetUids.size() * finalGiftNum));
                        } else {
                            // 金币礼物 更新为总成本
                            // 计算礼物的成本 乘以 目标人， 乘以 礼物数量
                            PayModel.get().minusGold(giftInfo.getGoldPrice() * finalGiftNum * targetUids.size());
                        }
                        GiftMultiReceiverInfo multiGiftReceiverInfo = serviceResult.getData();
                        // A response naming a different gift id becomes an error; this check runs
                        // after the local balance or backpack update above.
                        if (multiGiftReceiverInfo.getGiftId() != giftId) {
                            return Single.error(RxHelper.createThrowable(serviceResult));
                        }
                        // 房间内送礼才生成礼物广播消息
                        if ((sendType == 1 || sendType == 3)) {
                            // A single-receiver broadcast is used only when one receiver was asked
                            // for and the server confirms one; otherwise the whole-mic or
                            // multi-receiver message is chosen. Gift type 3 selects the lucky-gift
                            // variant in every branch.
                            if (targetUids.size() == 1 && multiGiftReceiverInfo.getTargetUsers().size() == 1) {
                                if (multiGiftReceiverInfo.getGift().getGiftType() == 3) {
                                    //幸运礼物
                                    GiftToolbox.sendLuckyGiftRoomMessage(serviceResult.getData(), CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT);
                                } else {
                                    //普通礼物
                                    GiftToolbox.sendGiftRoomMessage(GiftToolbox.transformToGiftReceiveInfo(multiGiftReceiverInfo));
                                }
                            } else if (isWholeMic) {
                                //全麦礼物
                                if (multiGiftReceiverInfo.getGift().getGiftType() == 3) {
                                    GiftToolbox.sendMultiLuckyGiftRoomMessage(serviceResult.getData(), CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT);
                                } else {
                                    GiftToolbox.sendAllMicGiftRoomMessage(GiftToolbox.transformToMultiGiftReceiveInfo(multiGiftReceiverInfo));
                                }
                            } else {
                                // 多人礼物
                                if (multiGiftReceiverInfo.getGift().getGiftType() == 3) {
                                    //幸运礼物
                                    GiftToolbox.sendMultiLuckyGiftRoomMessage(serviceResult.getData(), CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT, CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT);
                                } else {
                                    //普通礼物
                                    GiftToolbox.sendMultiGiftRoomMessage(serviceResult.getData());
                                }
                            }
                        }
                        // 选择了抽奖坑位可以进行抽奖
                        if (!CollectionUtils.isEmpty(drawPositions)) {
                            // Sent for any send type whenever positions were given, after any room
                            // broadcast.
                            GiftToolbox.sendDrawGiftRoomMessage(giftId, drawPositions);
                        }
                        return Single.just(serviceResult);
                    }
                    // 余额不足
                    if (serviceResult.getCode() == 2103) {
                        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                                .setEvent(RoomEvent.RECHARGE));
                        return Single.error(new BalanceNotEnoughExeption(serviceResult.getMessage()));
                    } else if (881201 == serviceResult.getCode()) {
                        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                                .setEvent(RoomEvent.RADISH_NOT_ENOUGH));
                    } else if (serviceResult.getCode() == 8000) {// 礼物更新了
                        IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                                .setEvent(RoomEvent.GIFT_OUT_OF_DATE)
                                .setMessage(serviceResult.getMessage()));
                        // Refetches the catalogue for the same room uid the send used, so a later
                        // lookup sees the updated gifts; the error is returned without waiting for
                        // the fetch.
                        requestGiftInfos(finalRoomUid).subscribe();
                        return Single.error(new GiftOutOfDateException(serviceResult.getMessage()));
                    } else if (serviceResult.getMessage() != null) {
                        // Any other failure that has a message is shown to the user and reported
                        // as RadishNotEnoughException, whatever its code.
                        ToastUtils.show(serviceResult.getMessage());
                        return Single.error(new RadishNotEnoughException(serviceResult.getMessage()));
                    }
                    // Reached for 881201 and for failures without a message.
                    return Single.error(RxHelper.createThrowable(serviceResult));
                });
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendPersonalGift(int giftId,
                                                                         String targetUid,
                                                                         int giftNum,
                                                                         String msg,
                                                                         boolean isKnap) {
        List<Long> targetUids = new ArrayList<>();
        // Long.parseLong throws NumberFormatException synchronously for a non-numeric uid, before
        // any Single exists.
        targetUids.add(Long.parseLong(targetUid));
        // One-to-one gift: sendType 2, giftSource 2 for backpack or 1 for coins, not whole-mic, no
        // chat session.
        return sendGift(giftId, giftNum, targetUids, 2, isKnap ? 2 : 1, msg, isKnap, false, null);
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendTeamGift(int giftId,
                                                                     String receiverUid,
                                                                     int giftNum,
                                                                     String msg,
                                                                     boolean isKnap,
                                                                     String teamUid) {
        List<Long> targetUids = new ArrayList<>();
        targetUids.add(Long.parseLong(receiverUid));
        // sendType 6, with teamUid carried in the chatSessionId field.
        return sendGift(giftId, giftNum, targetUids, 6, isKnap ? 2 : 1, msg, isKnap, false, teamUid);
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendPersonalGiftInPublicChatHall(int giftId,
                                                                         String targetUid,
                                                                         int giftNum,
                                                                         String msg,
                                                                         boolean isKnap) {
        List<Long> targetUids = new ArrayList<>();
        targetUids.add(Long.parseLong(targetUid));
        // sendType 5, so sendGift fills the room uid with the public chat hall uid.
        return sendGift(giftId, giftNum, targetUids, 5, isKnap ? 2 : 1, msg, isKnap, false, null);
    }

    @Override
    public Single<ServiceResult<GiftMultiReceiverInfo>> sendRoomGift(int giftId,
                                                                     List<Long> targetUids,
                                                                     int giftNum,
                                                                     String msg,
                                                                     boolean isKnap,
                                                                     boolean wholeMic,
                                                                     @Nullable List<List<Integer>> drawPositions) {
        // Logs every argument except drawPositions at error level under the tag GiftDialog.
        Log.e("GiftDialog", "sendRoomGift() called with: giftId = [" + giftId + "], targetUids = [" + targetUids + "], giftNum = [" + giftNum + "], msg = [" + msg + "], isKnap = [" + isKnap + "], isWholeMic = [" + wholeMic + "]");
        // sendType 3 requires a current room; non-empty drawPositions replace giftNum.
        return sendGift(giftId, giftNum, targetUids, 3, isKnap ? 2 : 1, msg, isKnap, wholeMic, null, drawPositions);
    }

    @Override
    public void onReceiveChatRoomMessages(List<ChatRoomMessage> messages) {
        // Null or empty batches are ignored; within a batch, only custom messages with a gift or
        // multi-gift header are queued, in arrival order.
        if (messages != null && messages.size() > 0) {
            for (IMMessage message : messages) {
                AbsNimLog.i("onReceiveChatRoomMessages", "count--->" + messages.size());
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    // Assumes every custom message attachment is a CustomAttachment; the cast
                    // throws otherwise.
                    CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                    if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT || attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT) {
                        addGiftMessage(attachment);
                    }
                }
            }
        }
    }

    @Override
    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        if (message.getMsgType() == MsgTypeEnum.custom) {
            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
            if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT) {

            } else if (attachment.getFirst() != CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT) {

            }
            // Queues every custom attachment whatever its header; parseChatRoomAttachment acts
            // only on gift and multi-gift headers, so others are dequeued with no effect.
            addGiftMessage(attachment);
        }
    }

    @Override
    public boolean canUseNobleGiftOrNot(GiftInfo giftInfo) {
        // Null gifts are refused and non-noble gifts allowed; a noble gift needs a logged-in user
        // (uid not 0) whose cached noble level is at least the gift's, e.g. noble level 3 may use
        // a level-3 gift but not a level-4 one.
        if (giftInfo == null) {
            return false;
        }
        if (!giftInfo.isNobleGift()) {
            return true;
        }
        boolean isLogin = AuthModel.get().getCurrentUid() != 0;
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (isLogin && userInfo != null && userInfo.getNobleInfo() != null) {
            if (userInfo.getNobleInfo().getLevel() >= giftInfo.getLevel()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GiftInfo findGiftInfoById(int giftId) {
        // Searches sections in a fixed order (normal, VIP, lucky bag, lucky pool, twelve-star,
        // draw) and returns the first match, so an id in two sections resolves to the earlier one;
        // null when the catalogue is not loaded or the id is absent.
        GiftInfo giftInfo = null;
        if (null != allGiftListInfo) {
            giftInfo = findGiftInfoById(allGiftListInfo.getNormalGift(), giftId);
            if (giftInfo == null) {
                giftInfo = findGiftInfoById(allGiftListInfo.getVipGift(), giftId);
            }
            if (giftInfo == null) {
                giftInfo = findGiftInfoById(allGiftListInfo.getLuckyBagGift(), giftId);
            }
            if (giftInfo == null) {
                giftInfo = findGiftInfoById(allGiftListInfo.getLuckyPoolGift(), giftId);
            }
            if (giftInfo == null) {
                giftInfo = findGiftInfoById(allGiftListInfo.getTwelveStarGiftList(),giftId);
            }
            if (giftInfo == null) {
                giftInfo = findGiftInfoById(allGiftListInfo.getDrawGift(),giftId);
            }
        }
        return giftInfo;
    }

    @Override
    public GiftInfo findGiftInfoByIdInKnapList(int giftId) {
        // Linear scan; null when the backpack is not loaded yet or the gift is not in it.
        if (knapList != null) {
            for (GiftInfo giftInfo : knapList) {
                if (giftInfo.getGiftId() == giftId) {
                    return giftInfo;
                }
            }
        }
        return null;
    }

    @Override
    public Single<WeekStarInfo> getLastRankFirst() {
        // Uses the current room uid; handleCommon turns the ServiceResult into its WeekStarInfo
        // data, as the return type shows.
        return api.getLastRankFirst(AvRoomDataManager.get().getRoomUid()).compose(RxHelper.handleCommon());
    }

    @Nullable
    private GiftInfo findGiftInfoById(List<GiftInfo> giftInfoList, int giftId) {
        // Null or empty sections yield null, letting the caller move on to the next section.
        if (CollectionUtils.isEmpty(giftInfoList)) {
            return null;
        }
        for (GiftInfo giftInfo : giftInfoList) {
            if (giftInfo.getGiftId() == giftId) {
                return giftInfo;
            }
        }
        return null;
    }

    /**
     * Appends each uid and a comma, then drops the trailing comma: [7, 8] gives "7,8". An empty
     * list makes deleteCharAt(-1) throw, which is caught, so the result is an empty string;
     * sendGift rejects empty lists before calling this.
     */
    private String joinTargetUidsToString(List<Long> targetUids) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (int i = 0; i < targetUids.size(); i++) {
                stringBuilder.append(targetUids.get(i).longValue());
                stringBuilder.append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Retrofit endpoints; each response is wrapped in ServiceResult and passed through Transformer
     * or an RxHelper transformer where it is used.
     */
    private interface Api {
        /**
         * 获取所有展示的礼物列表
         *
         * @param roomUid 房间UID
         */
        @GET("/gift/listV4")
        Single<ServiceResult<GiftListInfo>> requestGiftInfos(@Query("roomUid") String roomUid);

        /**
         * 获取背包里的礼物
         */
        @GET("backpack/listUserBackpackV2")
        Single<ServiceResult<List<GiftInfo>>> getGiftKnapList(@Query("uid") String uid);

        /**
         * 最新一周的周星
         */
        @GET("/twelveStar/getLastRankFirst")
        Single<ServiceResult<WeekStarInfo>> getLastRankFirst(@Query("roomUid") long roomUid);

        /**
         * 送礼物
         *
         * @param uid        当前用户Uid
         * @param targetUids 可以多个UID，通过逗号分隔
         * @param roomUid    房间UID
         * @param giftId     礼物Id
         * @param giftNum    礼物数量
         * @param msg        消息
         * @param sendType   送礼类型
         * @param giftSource 礼物来源
         */
        @FormUrlEncoded
        @POST("/gift/sendV4")
        Single<ServiceResult<GiftMultiReceiverInfo>> sendGift(@Field("uid") long uid,
                                                              @Field("targetUids") String targetUids,
                                                              @Field("roomUid") String roomUid,
                                                              @Field("giftId") int giftId,
                                                              @Field("giftNum") int giftNum,
                                                              @Field("msg") String msg,
                                                              @Field("sendType") int sendType,
                                                              @Field("giftSource") int giftSource,
                                                              @Field("chatSessionId") String chatSessionId);

    }

    /**
     * Maps header and subtype to a RoomEvent, casting the attachment to the class that subtype
     * carries, then updates mic queue charm from the same payload. Combinations not listed here
     * are ignored.
     */
    private void parseChatRoomAttachment(CustomAttachment attachment) {
        if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT) {
            if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT) {
                GiftAttachment giftAttachment = (GiftAttachment) attachment;
                // Events go out through the chat room observable, so subscribers receive them in
                // queue order at the handler's pace.
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_NORMALE_GIFT)
                        .setGiftReceiveInfo(giftAttachment.getGiftReceiveInfo()));
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(giftAttachment.getGiftReceiveInfo())); //更新麦序魅力值
            } else if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT) {
                MultiLuckyGiftAttachment multiLuckyGiftAttachment = (MultiLuckyGiftAttachment) attachment;
                LuckyBagGifts info = multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo();
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_LUCKY_GIFT)
                        .setLuckyGiftMultiReceiverInfo(info));
                // 更新麦序魅力值
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo()));
            }
        } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT) {
            // The plain multi-gift subtype is published as the all-mic normal event, while the
            // batch subtype below uses the multi-receiver event.
            if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT) { //礼物
                MultiGiftAttachment multiGiftAttachment = (MultiGiftAttachment) attachment;
                MultiGiftReceiveInfo info = multiGiftAttachment.getMultiGiftReceiveInfo();
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_ALL_MIC__NORMALEI_GIFT)
                        .setMultiGiftReceiveInfo(info));
                //更新麦序魅力值
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(multiGiftAttachment.getMultiGiftReceiveInfo()));
            } else if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT) { //多人连击礼物
                GiftBatchAttachment giftBatchAttachment = (GiftBatchAttachment) attachment;
                GiftMultiReceiverInfo info = giftBatchAttachment.getGiftMultiReceiverInfo();
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_MUTLT_NORMALEI_GIFT)
                        .setGiftMultiReceiverInfo(info));
                //更新麦序魅力值
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(giftBatchAttachment.getGiftMultiReceiverInfo()));
            } else if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT) {//全麦幸运
                // Both lucky multi-gift subtypes below share MultiLuckyGiftAttachment and differ
                // only in the event they publish.
                MultiLuckyGiftAttachment multiLuckyGiftAttachment = (MultiLuckyGiftAttachment) attachment;
                LuckyBagGifts info = multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo();
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_ALL_MIC_LUCKY_GIFT)
                        .setLuckyGiftMultiReceiverInfo(info));
                //更新麦序魅力值
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo()));
            } else if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT) {//部分仓位(有多个)幸运
                MultiLuckyGiftAttachment multiLuckyGiftAttachment = (MultiLuckyGiftAttachment) attachment;
                LuckyBagGifts info = multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo();
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(RoomEvent.RECEIVE_MULTI_LUCKY_GIFT)
                        .setLuckyGiftMultiReceiverInfo(info));
                //更新麦序魅力值
                GiftValueMrg.get().updateMicQueueCharm(
                        GiftValueCommonUpdate.transformGift(multiLuckyGiftAttachment.getMultiLuckyGiftReceiveInfo()));
            }
        }
    }
}
