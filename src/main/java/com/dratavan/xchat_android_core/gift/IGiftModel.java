/*
 * Declares a gift contract: synchronous lookups by type, room, id or knapsack, and RxJava Single
 * requests that load gift lists and send gifts, mostly wrapped in ServiceResult. The send variants
 * differ by target: a defend team, a general sendGift taking sendType, giftSource and a chat
 * session id, and personal, team, public-hall and room sends. Every send returns
 * GiftMultiReceiverInfo, and all but the defend-team send take an isKnap flag. Two callbacks take
 * room chat messages: one a received batch, one a single message sent by this client.
 */
package com.dratavan.xchat_android_core.gift;

import androidx.annotation.Nullable;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftListInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.WeekStarInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

import io.reactivex.Single;

/**
 * Gifts: the lists on sale and in the knapsack, sending gifts in rooms, chats, teams and the
 * public hall, and the gift messages of a room.
 */
public interface IGiftModel {

    List<GiftInfo> getGiftInfoList(int type);

    List<GiftInfo> getGiftInfosByType(String roomUid, int giftType);

    Single<ServiceResult<GiftListInfo>> loadGiftInfoList(String roomUid);

    /**
     * Returns a plain list, while requestKnapGiftInfos returns a Single of a ServiceResult.
     */
    List<GiftInfo> getKnapList();

    Single<ServiceResult<GiftListInfo>> refreshGiftList(String roomUid);

    Single<ServiceResult<List<GiftInfo>>> requestKnapGiftInfos();

    void addNewGift(GiftInfo giftInfo);

    /**
     * Takes no isKnap flag and passes its targets as one string.
     */
    Single<ServiceResult<GiftMultiReceiverInfo>> sendDefendTeamGift(int giftId, String targetUids, int giftNum);

    /**
     * Takes targets as a List<Long>, while the personal, team and public-hall sends take a single
     * string uid.
     */
    Single<ServiceResult<GiftMultiReceiverInfo>> sendGift(int giftId, int giftNum, List<Long> targetUids, int sendType,
                                                          int giftSource, String msg, boolean isKnap, boolean isWholeMic,
                                                          String chatSessionId);

    /**
     * Adds a nullable drawPositions, a list of integer lists, to the arguments of the overload
     * above.
     */
    Single<ServiceResult<GiftMultiReceiverInfo>> sendGift(int giftId, int giftNum, List<Long> targetUids, int sendType,
                                                          int giftSource, String msg, boolean isKnap, boolean isWholeMic,
                                                          String chatSessionId, @Nullable List<List<Integer>> drawPositions);

    Single<ServiceResult<GiftMultiReceiverInfo>> sendPersonalGift(int giftId, String targetUid, int giftNum,
                                                                  String msg, boolean isKnap);

    Single<ServiceResult<GiftMultiReceiverInfo>> sendTeamGift(int giftId, String receiverUid, int giftNum,
                                                              String msg, boolean isKnap, String teamUid);

    Single<ServiceResult<GiftMultiReceiverInfo>> sendPersonalGiftInPublicChatHall(int giftId, String targetUid,
                                                                                  int giftNum, String msg,
                                                                                  boolean isKnap);

    Single<ServiceResult<GiftMultiReceiverInfo>> sendRoomGift(int giftId, List<Long> targetUids, int giftNum,
                                                              String msg, boolean isKnap, boolean wholeMic,
                                                              @Nullable List<List<Integer>> drawPositions);

    /**
     * Takes a batch of received messages; onSendRoomMessageSuccess takes one sent message.
     */
    void onReceiveChatRoomMessages(List<ChatRoomMessage> messages);

    void onSendRoomMessageSuccess(ChatRoomMessage message);

    boolean canUseNobleGiftOrNot(GiftInfo giftInfo);

    GiftInfo findGiftInfoById(int giftId);

    /**
     * Same signature as findGiftInfoById, searched against the knapsack list.
     */
    GiftInfo findGiftInfoByIdInKnapList(int giftId);

    /**
     * Returns WeekStarInfo directly, not wrapped in ServiceResult like the list and send calls.
     */
    Single<WeekStarInfo> getLastRankFirst();
}
