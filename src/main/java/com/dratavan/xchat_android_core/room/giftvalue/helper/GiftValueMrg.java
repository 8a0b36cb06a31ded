/*
 * Keeps the gift value and head-wear state of each mic seat in AvRoomDataManager's mic queue in
 * step with the server and the chat room. Full snapshots from getAll, upMic or a received message
 * pass through updateAllMicGiftValueByMsg. Gold gift notices pass through updateMicQueueCharm into
 * updateAllMicGiftValue. Both paths then rank seated users with a positive value and call
 * updateHeadWear to mark the lowest and highest. GiftValueModel's current time version is the
 * shared stamp used to drop stale notices, and fetched snapshots can be broadcast to the room as
 * custom chat room messages.
 */
package com.dratavan.xchat_android_core.room.giftvalue.helper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.im.custom.bean.RoomGiftValueAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueCommonUpdate;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueData;
import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Describe 礼物值管理类
 */

public class GiftValueMrg {

    /**
     * Holder class: the JVM creates INSTANCE only when get() first touches Helper, so there is one
     * lazily built instance without any locking.
     */
    private static final class Helper {
        public static final GiftValueMrg INSTANCE = new GiftValueMrg();
    }

    public static GiftValueMrg get() {
        return Helper.INSTANCE;
    }

    /**
     * 清除列表里所有的livedata的观察者
     * */
    public void clearObsever() {
        // Detaches every seat's observers and resets its value and head-wear mark to 0; seats
        // without a RoomQueueInfo or GiftValueData are skipped, not created.
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (mMicQueueMemberMap == null) return;
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo == null) continue;
            GiftValueData giftValueData = roomQueueInfo.giftValueData;
            if (giftValueData == null) continue;
            giftValueData.removeObserver();
            giftValueData.updateValue(0);
            giftValueData.updateHeadWear(0);
        }
    }

    /**
     * 被挤下麦
     * 下麦的是自己时请求下麦接口
     * @param micPosition 麦位
     * @param lastUid 下麦的人uid
     * */
    public void handleDownCrowdedMic(int micPosition, String lastUid) {
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        // Only the client whose own user was displaced sends the downMic request; Objects.equals
        // compares as strings, so a null lastUid never matches, and the request result is not
        // observed.
        if (!Objects.equals(lastUid, String.valueOf(AuthModel.get().getCurrentUid()))) return;
        GiftValueModel.get().downMic(micPosition, String.valueOf(AuthModel.get().getCurrentUid())).subscribe();
    }

    /**
     * 下麦
     * 清空该麦位的值
     * */
    public void handleDownMic(int micPosition, String lastUid) {
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        // Clears only this seat's value and mark; other seats keep their head-wear marks until the
        // next full update recomputes the ranking.
        updateByPos(micPosition, 0);
    }

    /**
     * 重连后延迟5秒重新请求所有麦位的礼物值，5秒内的重复调用忽略
     * @param isNeedNoticeOthers true 请求到数据后再发送消息通知房间内其他人
     *
     * */
    @SuppressLint("CheckResult")
    public void handleReconnect(boolean isNeedNoticeOthers) {
        // A call within 5000 ms of the last accepted one is ignored: accepted at t=0, ignored at
        // t=3000, accepted at t=6000. The stamp is set before the delayed fetch runs.
        long ticker = System.currentTimeMillis();
        if (ticker - reConnectTimeFlag < 5000) return;
        reConnectTimeFlag = ticker;
        Single.timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(temp ->  {
            // The timer fires on the main thread 5 s later; if the user has left the room by then,
            // nothing is fetched.
            if (AvRoomDataManager.get().mCurrentRoomInfo == null)  return;
            GiftValueModel.get().getAll().subscribe(new DontWarnObserver<RoomGiftValue>() {
                @Override
                public void acceptThrowable(RoomGiftValue roomGiftValue, Throwable throwable) {
                    super.acceptThrowable(roomGiftValue, throwable);
                    // The snapshot is applied locally even when the feature is off; roomGiftValue
                    // may be null here, in which case the update returns at once and no message is
                    // sent.
                    updateAllMicGiftValueByMsg(roomGiftValue);
                    if (!isNeedNoticeOthers || roomGiftValue == null || !AvRoomDataManager.get().isShowGiftValue()) return;
                    RoomGiftValueAttachment attachment = new RoomGiftValueAttachment();
                    attachment.setRoomGiftValue(roomGiftValue);
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(AvRoomDataManager.get().getRoomId()), attachment);
                    // Both send callbacks are empty, unlike sendRoomGiftValueMsg, which logs
                    // failures.
                    IMNetEaseManager.get().sendChatRoomMessage(message, new CallBack<ChatRoomMessage>() {

                        @Override
                        public void onFail(int code, String error) {

                        }

                        @Override
                        public void onSuccess(ChatRoomMessage param) {
                        }
                    });
                }
            });
        });
    }

    /**
     * 打开关闭功能
     * */
    public void openOrCloseGiftValue() {
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (mMicQueueMemberMap == null) return;
        int length = mMicQueueMemberMap.size();
        // The show flag is read once, before the loop, and pushed to every seat.
        boolean isShowGiftValue = AvRoomDataManager.get().isShowGiftValue();
        for (int i = 0; i < length; i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo == null) continue;
            GiftValueData giftValueData = roomQueueInfo.giftValueData;
            if (giftValueData == null) continue;
            // LiveData.setValue must run on the main thread. Values and marks are zeroed here and
            // are filled only by a later full update.
            giftValueData.getLdShow().setValue(isShowGiftValue);
            roomQueueInfo.giftValueData.getLdValue().setValue(0L);
            roomQueueInfo.giftValueData.getLdHeadWear().setValue(0);
        }
    }

    /**
     * Wall-clock time in ms of the last accepted handleReconnect call; starting at 0 means the
     * first call always passes the 5000 ms check.
     */
    private long reConnectTimeFlag = 0;

    public void requestDownMic(int micPosition, String uid) {
        // Does nothing while the feature is off or the uid is empty; the response is not observed.
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        if (!TextUtils.isEmpty(uid))
            GiftValueModel.get().downMic(micPosition, uid).subscribe();
    }

    /**
     * 请求上麦的接口
     * */
    public void requestUpMic(int micPosition, String uid) {
        if (TextUtils.isEmpty(uid)) return;
        // Unlike requestDownMic, this sends regardless of isShowGiftValue; the broadcast below
        // checks that flag instead.
        GiftValueModel.get().upMic(AccountUtils.toLong(uid), micPosition).subscribe(new DontWarnObserver<RoomGiftValue>() {
            @Override
            public void acceptThrowable(RoomGiftValue roomGiftValue, Throwable throwable) {
                super.acceptThrowable(roomGiftValue, throwable);
                // The snapshot is broadcast only if non-null. The local update runs 1200 ms later
                // through a Handler bound to the current thread's Looper and returns early on
                // null.
                if (roomGiftValue != null) sendRoomGiftValueMsg(roomGiftValue);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateAllMicGiftValueByMsg(roomGiftValue);
                    }
                }, 1200);
            }
        });
    }

    /**
     * 向聊天室发送礼物值消息
     * */
    public void sendRoomGiftValueMsg(RoomGiftValue roomGiftValue) {
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        RoomGiftValueAttachment attachment = new RoomGiftValueAttachment();
        attachment.setRoomGiftValue(roomGiftValue);
        // The custom message is addressed by room id as a string; a send failure is only logged,
        // with no retry.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(AvRoomDataManager.get().getRoomId()), attachment);
        IMNetEaseManager.get().sendChatRoomMessage(message, new CallBack<ChatRoomMessage>() {

            @Override
            public void onFail(int code, String error) {
                Logger.d("onFail, " + code + ", " + error);
            }

            @Override
            public void onSuccess(ChatRoomMessage param) {

            }
        });
    }

    /**
     * 根据返回的所有数量更新值
     * */
    public void updateAllMicGiftValueByMsg(RoomGiftValue roomGiftValue) {
        // Applies a full snapshot. The time version is taken unconditionally once the input is
        // non-empty and the mic queue exists, so any staleness check happens in the caller, as in
        // updateRoomGiftValue(RoomGiftValue, boolean).
        if (roomGiftValue == null) return;
        List<IndexGiftValue> giftValueVos = roomGiftValue.getGiftValueVos();
        if (CollectionUtils.isEmpty(giftValueVos)) return;
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (mMicQueueMemberMap == null) return;
        GiftValueModel.get().setCurrentTimeVersion(roomGiftValue.getCurrentTime());
        LongSparseArray<Long> uid2Value = new LongSparseArray<>();
        for (IndexGiftValue indexGiftValue : giftValueVos) {
            // A uid listed twice keeps its last value.
            uid2Value.put(indexGiftValue.getUid(), indexGiftValue.getGiftValue());
        }
        LongSparseArray<Long> uid2head = new LongSparseArray<>();
        Map<Long, Long> uid2valueForTopNumber = new TreeMap<>();
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            int keyValue = mMicQueueMemberMap.keyAt(i);
            if (roomQueueInfo == null) continue;
            if (roomQueueInfo.mChatRoomMember != null) {
                long uid = AccountUtils.toLong(roomQueueInfo.mChatRoomMember.getAccount());
                // Occupied seats get a GiftValueData created on demand, unlike in
                // updateAllMicGiftValue, which skips seats without one.
                if (roomQueueInfo.giftValueData == null) {
                    roomQueueInfo.giftValueData = new GiftValueData();
                }
                // -1 marks a uid missing from the snapshot; such a seat keeps its previous value
                // rather than being zeroed.
                long giftValue = uid2Value.get(uid, -1L);
                if (giftValue >= 0) {
                    roomQueueInfo.giftValueData.updateValue(giftValue);
                }
                // Only seats whose current value is positive enter the ranking; TreeMap keys are
                // uids, so iteration before sorting is in uid order.
                if (roomQueueInfo.giftValueData.getLdValue().getValue() != null && roomQueueInfo.giftValueData.getLdValue().getValue() > 0) {
                    uid2valueForTopNumber.put(uid, roomQueueInfo.giftValueData.getLdValue().getValue());
                }
            } else if (keyValue == AvRoomDataManager.POSITION_BOSS_MIC && AvRoomDataManager.get().isLeaveMode()){
                //房主离开模式下，房主麦位按房主uid取值
                long roomOwnerUid = AvRoomDataManager.get().getRoomUid();
                if (roomQueueInfo.giftValueData == null) {
                    roomQueueInfo.giftValueData = new GiftValueData();
                }
                // The empty boss seat shows the owner's value but is never ranked, so
                // updateHeadWear gives it 0. Other empty seats are left unchanged here.
                long giftValue = uid2Value.get(roomOwnerUid, -1L);
                if (giftValue >= 0) {
                    roomQueueInfo.giftValueData.updateValue(giftValue);
                }
            }
        }
        //对数据进行排序
        List<Map.Entry<Long, Long>> list = new ArrayList<>(uid2valueForTopNumber.entrySet());
        // Sorted ascending by value; Collections.sort is stable, so equal values stay in uid
        // order. The first entry is the lowest value, the last the highest.
        Collections.sort(list, (o1, o2) -> o1.getValue().compareTo(o2.getValue()));
        // With nobody ranked, the head-wear marks are left as they were.
        if (list.size() <= 0) return;

        for (Map.Entry<Long, Long> longStringEntry : list) {
            uid2head.put(longStringEntry.getKey(), longStringEntry.getValue());
        }

        if (list.size() <= 0) return;
        // One ranked user: both uids are the same, and since updateHeadWear needs more than one
        // entry for mark 1, that user gets mark 2.
        if (list.size() == 1) {
            long firstUid = list.get(0).getKey();
            updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, firstUid);
        } else if (list.size() == 2) {
            Map.Entry<Long, Long> firstLongStringEntry = list.get(0);
            Map.Entry<Long, Long> lastLongStringEntry = list.get(1);
            long firstUid = firstLongStringEntry.getKey();
            long lastUid = lastLongStringEntry.getKey();
            // Two users with equal values: 0 is passed for both uids, so neither gets a mark;
            // otherwise the lower gets 1 and the higher gets 2.
            if (firstLongStringEntry.getValue().equals(lastLongStringEntry.getValue())) {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, 0);
            } else {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, lastUid);
            }
        } else {
            Map.Entry<Long, Long> firstLongStringEntry = list.get(0);
            Map.Entry<Long, Long> secondLongStringEntry = list.get(1);
            Map.Entry<Long, Long> threeLastLongStringEntry = list.get(list.size() - 1);
            Map.Entry<Long, Long> oneLastLongStringEntry = list.get(list.size() - 2);
            long firstUid = firstLongStringEntry.getKey();
            long lastUid = threeLastLongStringEntry.getKey();
            // Three or more: a tie between the two lowest withdraws mark 1, and a tie between the
            // two highest withdraws mark 2. Example: with values 5, 9 and 9 the top two tie, so
            // only the user with 5 gets mark 1.
            if (firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue()) && threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue())) {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, 0);
            } else if (firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue()) && !threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue())) {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, lastUid);
            } else if (threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue()) && !firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue())){
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, 0);
            }else {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, lastUid);
            }
        }
    }

    /**
     * 更新多个人的数据
     * */
    private void updateAllMicGiftValue(List<IndexGiftValue> indexGiftValueList) {
        // Applies an incremental list. Unlike updateAllMicGiftValueByMsg, it does not touch the
        // time version, skips seats lacking GiftValueData instead of creating them, and sets empty
        // non-boss seats to 0.
        if (CollectionUtils.isEmpty(indexGiftValueList)) return;
        LongSparseArray<Long> uid2Value = new LongSparseArray<>();
        for (IndexGiftValue indexGiftValue : indexGiftValueList) {
            uid2Value.put(indexGiftValue.getUid(), indexGiftValue.getGiftValue());
        }
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (mMicQueueMemberMap == null) return;
        LongSparseArray<Long> uid2head = new LongSparseArray<>();
        Map<Long, Long> uid2valueForTopNumber = new TreeMap<>();
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            int keyValue = mMicQueueMemberMap.keyAt(i);
            if (roomQueueInfo == null) continue;
            GiftValueData giftValueData = roomQueueInfo.giftValueData;
            if (giftValueData == null) continue;
            MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
            if (micMemberInfo != null) {
                long uid = AccountUtils.toLong(micMemberInfo.getAccount());
                long giftValue = uid2Value.get(uid, -1L);
                if (giftValue >= 0) {
                    giftValueData.updateValue(giftValue);
                }
                Object ldValue = roomQueueInfo.giftValueData.getLdValue().getValue();
                // ldValue holds a boxed Long, so the cast unboxes it.
                if (ldValue != null && ((long)ldValue) > 0) {
                    uid2valueForTopNumber.put(uid, roomQueueInfo.giftValueData.getLdValue().getValue());
                }
            } else {
                // An empty boss seat in leave mode takes the room owner's value when listed and
                // otherwise keeps its old value.
                if (AvRoomDataManager.get().isLeaveMode() && keyValue == AvRoomDataManager.POSITION_BOSS_MIC) {
                    long roomOwnerUid = AvRoomDataManager.get().getRoomUid();
                    long giftValue = uid2Value.get(roomOwnerUid, -1L);
                    if (giftValue >= 0) {
                        giftValueData.updateValue(giftValue);
                    }
                }else {
                    // A seat nobody occupies reads 0 even if the list does not mention it.
                    giftValueData.updateValue(0);
                }
            }
        }
        //对数据进行排序
        List<Map.Entry<Long, Long>> list = new ArrayList<>(uid2valueForTopNumber.entrySet());
        // The ranking and tie handling below match updateAllMicGiftValueByMsg.
        Collections.sort(list, (o1, o2) -> o1.getValue().compareTo(o2.getValue()));
        if (list.size() <= 0) return;
        for (Map.Entry<Long, Long> longStringEntry : list) {
            uid2head.put(longStringEntry.getKey(), longStringEntry.getValue());
        }
        if (list.size() <= 0) return;
        if (list.size() == 1) {
            long firstUid = list.get(0).getKey();
            updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, firstUid);
        } else if (list.size() == 2) {
            Map.Entry<Long, Long> firstLongStringEntry = list.get(0);
            Map.Entry<Long, Long> lastLongStringEntry = list.get(1);
            long firstUid = firstLongStringEntry.getKey();
            long lastUid = lastLongStringEntry.getKey();

            if (firstLongStringEntry.getValue().equals(lastLongStringEntry.getValue())) {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, 0);
            } else {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, lastUid);

            }
        } else {
            Map.Entry<Long, Long> firstLongStringEntry = list.get(0);
            Map.Entry<Long, Long> secondLongStringEntry = list.get(1);
            Map.Entry<Long, Long> threeLastLongStringEntry = list.get(list.size() - 1);
            Map.Entry<Long, Long> oneLastLongStringEntry = list.get(list.size() - 2);
            long firstUid = firstLongStringEntry.getKey();
            long lastUid = threeLastLongStringEntry.getKey();

            if (firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue()) && threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue()))  {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, 0);
            } else if (firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue()) && !threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue())) {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, 0, lastUid);
            } else if (threeLastLongStringEntry.getValue().equals(oneLastLongStringEntry.getValue()) && !firstLongStringEntry.getValue().equals(secondLongStringEntry.getValue())){
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, 0);
            }else {
                updateHeadWear(list, mMicQueueMemberMap, uid2head, firstUid, lastUid);

            }
        }
    }

    /**
     * 为头像框更新数据
     * */
    private void updateHeadWear(List<Map.Entry<Long, Long>> list, SparseArray<RoomQueueInfo> mMicQueueMemberMap, LongSparseArray<Long> uid2value, long firstUid, long lastUid) {
        // Mark codes: 1 for firstUid (lowest value) and 2 for lastUid (highest), each only if that
        // uid's ranked value is positive; every other seat, empty seats included, gets 0. Mark 1
        // also needs more than one ranked entry. Passing 0 instead of a uid leaves that mark
        // matched by no nonzero account.
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo == null) continue;
            GiftValueData giftValueData = roomQueueInfo.giftValueData;
            if (giftValueData == null) continue;
            int defaultValue = 0;
            if (roomQueueInfo.mChatRoomMember != null) {
                // The account is compared with the uid as decimal text, so a seat matches only if
                // its account string is exactly that number.
                if (list.size() > 1 && roomQueueInfo.mChatRoomMember.getAccount().equals(String.valueOf(firstUid))) {
                    if (uid2value.get(firstUid, -1L) > 0) {
                        defaultValue = 1;
                    }
                    giftValueData.updateHeadWear(defaultValue);
                } else if (roomQueueInfo.mChatRoomMember.getAccount().equals(String.valueOf(lastUid))){
                    if (uid2value.get(lastUid, -1L) > 0) {
                        defaultValue = 2;
                    }
                    giftValueData.updateHeadWear(defaultValue);
                }else {
                    giftValueData.updateHeadWear(defaultValue);
                }
            }else {
                giftValueData.updateHeadWear(defaultValue);
            }
        }
    }

    /**
     * 根据坑位更新数据
     * */
    public void updateByPos(int pos, long giftValue) {
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        if (mMicQueueMemberMap == null) return;
        RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(pos);
        // Seats without a GiftValueData are skipped. Head wear is set to the value cast to int;
        // the only caller here passes 0, which clears both.
        if (roomQueueInfo != null && roomQueueInfo.giftValueData != null) {
            roomQueueInfo.giftValueData.updateValue(giftValue);
            roomQueueInfo.giftValueData.updateHeadWear((int) giftValue);
        }
    }

    /**
     * 当收到通知信后更新的队列
     * */
    public void updateMicQueueCharm(GiftValueCommonUpdate giftValueCommonUpdate) {
        if (giftValueCommonUpdate == null) return;
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        if (AvRoomDataManager.get().mMicQueueMemberMap == null) return;
        // Only gold gift notices change the values.
        if (!giftValueCommonUpdate.isGoldGift()) return;
        RoomGiftValue roomGiftValue = giftValueCommonUpdate.getRoomGiftValue();
        if (roomGiftValue == null) return;
        if (CollectionUtils.isEmpty(roomGiftValue.getGiftValueVos())) return;
        // Stale notices are dropped. An equal time is accepted here, whereas updateRoomGiftValue
        // with checking drops it: with version 100, a notice stamped 100 is applied.
        if (roomGiftValue.getCurrentTime() < GiftValueModel.get().getCurrentTimeVersion()) return;
        GiftValueModel.get().setCurrentTimeVersion(roomGiftValue.getCurrentTime());
        updateAllMicGiftValue(roomGiftValue.getGiftValueVos());
    }

    public void updateRoomGiftValue(RoomGiftValue value, boolean checkTimeVersion) {
        if (value == null) return;
        if (checkTimeVersion) {
            // With checking, only strictly newer snapshots apply; without it, the version is
            // overwritten even if it goes backwards. Neither path checks isShowGiftValue.
            if (value.getCurrentTime() <= GiftValueModel.get().getCurrentTimeVersion()) return;
            GiftValueModel.get().setCurrentTimeVersion(value.getCurrentTime());
        } else {
            GiftValueModel.get().setCurrentTimeVersion(value.getCurrentTime());
        }
        updateAllMicGiftValueByMsg(value);
    }

    /**
     * @param sendMsg 是否发送礼物值消息
     * */
    public void updateRoomGiftValue(boolean sendMsg) {
        if (!AvRoomDataManager.get().isShowGiftValue()) return;
        // doOnSuccess runs before the subscriber, so the room is messaged before the local update;
        // on failure only the subscriber runs.
        GiftValueModel.get().getAll().doOnSuccess(roomGiftValue -> {
            // When sendMsg is false, only the local update happens.
            if (!sendMsg) return;
            sendRoomGiftValueMsg(roomGiftValue);
        }).subscribe(new DontWarnObserver<RoomGiftValue>() {
            @Override
            public void acceptThrowable(RoomGiftValue roomGiftValue, Throwable throwable) {
                super.acceptThrowable(roomGiftValue, throwable);
                updateAllMicGiftValueByMsg(roomGiftValue);
            }
        });
    }
}
