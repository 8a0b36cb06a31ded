/*
 * Builds and sends gift notification messages through the NetEase IM SDK to the current voice
 * room, a private chat, a team chat or the public chat hall. It also converts gift data between
 * single-receiver, multi-receiver and group shapes. Most room senders first read the room from
 * AvRoomDataManager and return silently when there is none. They swap in the GiftModel catalogue
 * entry when it has a non-empty gift URL, wrap the data in a custom attachment tagged with a
 * header type and sub type, and send it through ImRetryManager. On success they notify GiftModel
 * and push the message into the local list through IMNetEaseManager; the draw-gift sender only
 * raises a room event. The private, team and hall senders instead return a Single that the caller
 * must subscribe to.
 */
package com.dratavan.xchat_android_core.gift.toolbox;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiver;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DrawGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.dratavan.xchat_android_core.retry.ImRetryManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.statistic.LogFactory;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.LogProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * A stateless holder of static helpers and protocol numbers; no instance is needed and no fields
 * change at runtime.
 */
public class GiftToolbox {

    // 普通礼物消息协议参数
    public static final int CUSTOM_MSG_HEADER_TYPE_GIFT = 3;
    /**
     * Used with header type 3 to build the GiftAttachment for single-target room, private and team
     * gift messages in this class.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_GIFT = 31;
    public static final int RECEIVE_NORMALE_GIFT = 34;

    //幸运礼物消息
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT = 33;
    public static final int RECEIVE_LUCKY_GIFT = 61;

    //幸运礼物消息(多人)
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT = 124;
    public static final int RECEIVE_MULTI_LUCKY_GIFT = 62;

    // 多人礼物消息
    public static final int CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT = 12;
    /**
     * Header type 12 carries two sub types here: 121 for the all-mic MultiGiftAttachment and 123
     * for the batch GiftBatchAttachment.
     */
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT = 121;
    public static final int RECEIVE_MUTLT_NORMALEI_GIFT = 53;

    // 批量赠送单个礼物消息
    public static final int CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT = 123;

    // 全麦幸运礼物消息
    public static final int CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT = 122;
    public static final int RECEIVE_ALL_MIC_LUCKY_GIFT = 64;
    // 全麦无抽奖礼物消息
    public static final int RECEIVE_ALL_MIC__NORMALEI_GIFT = 35;

    /**
     * 多人礼物的服务器回复转单人礼物的服务器数据格式
     */
    public static ServiceResult<GiftReceiveInfo> multiToSingleGiftReceiveInfoResult(ServiceResult<GiftMultiReceiverInfo> result) {
        // Code and message are always copied, even when data is null, so a failed multi-gift
        // response still carries its error through as a single-gift result whose data stays null.
        ServiceResult<GiftReceiveInfo> serviceResult = new ServiceResult<>();
        serviceResult.setCode(result.getCode());
        serviceResult.setMessage(result.getMessage());
        GiftMultiReceiverInfo multiInfo = result.getData();
        if (multiInfo != null) {
            GiftReceiveInfo info = new GiftReceiveInfo();
            // The info object is attached before its fields are filled, so everything set below
            // ends up on the returned result's data.
            serviceResult.setData(info);
            info.setUid(multiInfo.getUid());
            info.setGiftId(multiInfo.getGiftId());
            info.setGiftNum(multiInfo.getGiftNum());
            info.setNick(multiInfo.getNick());
            info.setAvatar(multiInfo.getAvatar());
            info.setGift(multiInfo.getGift());
            // Only the first receiver is mapped. For targets [A, B] the result names A and drops
            // B, and an empty or null target list leaves the target fields at their defaults.
            if (!CollectionUtils.isEmpty(multiInfo.getTargetUsers())) {
                GiftReceiver receiver = multiInfo.getTargetUsers().get(0);
                info.setTargetUid(receiver.getUid());
                info.setTargetNick(receiver.getNick());
                info.setTargetAvatar(receiver.getAvatar());
            }
        }
        return serviceResult;
    }

    public static void sendAllMicGiftRoomMessage(final MultiGiftReceiveInfo multiGiftReceiveInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room there is no session id to address, so the send is skipped with no
        // error and no log.
        if (roomInfo == null || multiGiftReceiveInfo == null) {
            return;
        }
        MultiGiftAttachment attachment = new MultiGiftAttachment(GiftToolbox.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT, GiftToolbox.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT);
        attachment.setMultiGiftAttachment(multiGiftReceiveInfo);
        // The gift is looked up by id after the info has been placed on the attachment, but before
        // the message is built at the next step.
        int giftId = multiGiftReceiveInfo.getGiftId();
        GiftInfo findGiftInfoById = GiftModel.get().findGiftInfoById(giftId);
        // The catalogue entry wins only when it exists and has a non-empty gift URL; otherwise the
        // gift already on the caller's object is kept. Either way this changes the caller's
        // multiGiftReceiveInfo.
        multiGiftReceiveInfo.setGift(
                findGiftInfoById != null && !TextUtils.isEmpty(findGiftInfoById.getGiftUrl())
                        ? findGiftInfoById
                        : multiGiftReceiveInfo.getGift());

        // The numeric room id is turned into a string because the chat room session id is a
        // string.
        ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", attachment);
        LogUtil.print("all mic send gift");
        // The Single from ImRetryManager is subscribed to here, so the call is fire-and-forget and
        // the caller gets no result or error back.
        ImRetryManager.sendRoomGiftMsg(mMessage)
                .doOnSuccess(sentMessage -> {
                    // On success GiftModel is told about the message first, and then the message
                    // is handed to IMNetEaseManager.addMessagesImmediately so it shows locally
                    // without waiting for an echo.
                    GiftModel.get().onSendRoomMessageSuccess(mMessage);
                    IMNetEaseManager.get().addMessagesImmediately(mMessage);
                    // The success log records String.valueOf of the target uid list as receiveUid,
                    // together with the room, sender, count and current time.
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "true")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(multiGiftReceiveInfo.getUid()))
                            .append("receiveUid", String.valueOf(multiGiftReceiveInfo.getTargetUids()))
                            .append("number", String.valueOf(multiGiftReceiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .doOnError(throwable -> {
                    // The failure log repeats the success fields with result set to false at error
                    // level. No retry or caller callback happens here.
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "false")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(multiGiftReceiveInfo.getUid()))
                            .append("receiveUid", String.valueOf(multiGiftReceiveInfo.getTargetUids()))
                            .append("number", String.valueOf(multiGiftReceiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .subscribe();
    }

    public static void sendDrawGiftRoomMessage(final int drawGiftId, final List<List<Integer>> drawFixedArray) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // The draw-gift effect is dropped when no room is current; the id and the point list are
        // not checked.
        if (roomInfo == null) return;

        // The draw-gift attachment takes its header and sub type from CustomAttachment rather than
        // from the constants above.
        DrawGiftAttachment giftAttachment = new DrawGiftAttachment(CustomAttachment.CUSTOM_MSG_DRAW_GIFT_EFFECT, CustomAttachment.CUSTOM_MSG_SUB_TYPE_DRAW_GIFT_EFFECT);
        giftAttachment.setGiftId(drawGiftId);
        giftAttachment.setDrawFixedArray(drawFixedArray);

        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", giftAttachment);
        // Success only raises RoomEvent.DRAW_GIFT_EFFECT for the sent message. There is no
        // GiftModel callback and no statistics log, and failures go unhandled here.
        ImRetryManager.sendRoomGiftMsg(chatRoomMessage)
                .doOnSuccess(sentMessage -> IMNetEaseManager.get().noticeRoomEvent(chatRoomMessage, RoomEvent.DRAW_GIFT_EFFECT))
                .subscribe();
    }


    /**
     * 给私聊发消息
     */
    public static Single<IMMessage> sendGiftPrivateChatMessage(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        // The sender comes from the cached login user, and without one the Single fails at once
        // instead of sending.
        final UserInfo currentUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (currentUserInfo == null) {
            return Single.error(new Throwable("current cached user is null"));
        }

        GiftInfo giftInfo = giftMultiReceiverInfo.getGift();
        int gId = giftMultiReceiverInfo.getGiftId();
        // The id comes from the info when positive, otherwise from its gift object, otherwise 0.
        // For example, id 0 with a gift whose id is 17 gives 17, and id 0 with no gift gives 0.
        gId = gId > 0 ? gId : (giftInfo != null ? giftInfo.getGiftId() : 0);
        if (giftInfo == null) {
            giftInfo = new GiftInfo();
            giftInfo.setGiftId(gId);
            giftInfo.setCount(giftMultiReceiverInfo.getGiftNum());
        }
        // This needs at least one target user, because get(0) on an empty list throws. Only the
        // first target receives the message.
        final Long targetUid = giftMultiReceiverInfo.getTargetUsers().get(0).getUid();
        final String targetNick = giftMultiReceiverInfo.getTargetUsers().get(0).getNick();
        GiftAttachment attachment = new GiftAttachment(GiftToolbox.CUSTOM_MSG_HEADER_TYPE_GIFT, GiftToolbox.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
        // The attachment uid and the receive info's sender fields come from the cached user, not
        // from the uid on the incoming info.
        attachment.setUid(currentUserInfo.getUid() + "");

        GiftReceiveInfo receiveInfo = new GiftReceiveInfo();
        receiveInfo.setNick(currentUserInfo.getNick());
        receiveInfo.setTargetUid(targetUid);
        receiveInfo.setTargetNick(targetNick);
        receiveInfo.setAvatar(currentUserInfo.getAvatar());
        receiveInfo.setGiftId(gId);
        receiveInfo.setUid(currentUserInfo.getUid());
        receiveInfo.setGiftNum(giftMultiReceiverInfo.getGiftNum());
        receiveInfo.setGift(giftMultiReceiverInfo.getGift());
        attachment.setGiftReceiveInfo(receiveInfo);
        // The catalogue lookup uses the resolved id, so a fallback id of 17 still finds entry 17.
        // The entry replaces the gift only when its gift URL is non-empty.
        GiftInfo findGiftInfoById = GiftModel.get().findGiftInfoById(receiveInfo.getGiftId());
        receiveInfo.setGift(
                findGiftInfoById != null && !TextUtils.isEmpty(findGiftInfoById.getGiftUrl())
                        ? findGiftInfoById
                        : receiveInfo.getGift());
        attachment.setGiftReceiveInfo(receiveInfo);

        // Push notification is turned off for this gift message through the SDK's custom message
        // config.
        CustomMessageConfig customConfig = new CustomMessageConfig();
        customConfig.enablePush = false;
        // In a P2P session the target uid string is the session id, and the text content is empty
        // because the attachment carries the data.
        IMMessage message = MessageBuilder.createCustomMessage(targetUid + "", SessionTypeEnum.P2P, "", attachment, customConfig);
        // Nothing is sent until the caller subscribes to the returned Single.
        return IMNetEaseManager.get().sendMessageSingle(message);

    }

    //大屏回复
    public static Single<ChatRoomMessage> sendGiftPublicChatHallMessage(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        // As with the private-chat sender, a missing cached user turns into an error Single rather
        // than a silent return.
        final UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo == null) {
            return Single.error(new Throwable("current cached user is null"));
        }
        GiftReceiveInfo receiveInfo = new GiftReceiveInfo();

        // The public chat hall uses its own header and sub type from CustomAttachment, not the
        // room gift constants.
        GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL, CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_GIFT);
        attachment.setUid(cacheLoginUserInfo.getUid() + "");
        receiveInfo.setUid(cacheLoginUserInfo.getUid());
        receiveInfo.setNick(cacheLoginUserInfo.getNick());
        receiveInfo.setAvatar(cacheLoginUserInfo.getAvatar());
        List<GiftReceiver> targetUsers = giftMultiReceiverInfo.getTargetUsers();
        // Only the first receiver is recorded. With no targets the message is still built, with
        // its target fields unset.
        if (!CollectionUtils.isEmpty(targetUsers) && targetUsers.size() >= 1) {
            GiftReceiver receiver = targetUsers.get(0);
            receiveInfo.setTargetUid(receiver.getUid());
            receiveInfo.setTargetNick(receiver.getNick());
            receiveInfo.setTargetAvatar(receiver.getAvatar());
        }
        // The gift id is not set here, and the gift is taken as-is from the incoming info with no
        // catalogue lookup, unlike the other senders.
        receiveInfo.setGiftNum(giftMultiReceiverInfo.getGiftNum());
        attachment.setGiftReceiveInfo(receiveInfo);
        receiveInfo.setGift(giftMultiReceiverInfo.getGift());

        // The session id is the public chat hall id from PublicChatHallDataManager, not the
        // current room id.
        ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(PublicChatHallDataManager.get().getPublicChatHallId() + "", attachment);
        return PublicChatHallModel.get().sendChatRoomMessage(mMessage, true);
    }


    public static void sendGiftRoomMessage(final GiftReceiveInfo receiveInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Either a missing room or a null receive info skips the send silently.
        if (roomInfo == null || receiveInfo == null) {
            return;
        }
        // The attachment uid is the authenticated uid from AuthModel, while the log below reports
        // the uid stored on receiveInfo.
        long uid = AuthModel.get().getCurrentUid();

        GiftAttachment attachment = new GiftAttachment(GiftToolbox.CUSTOM_MSG_HEADER_TYPE_GIFT, GiftToolbox.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);

        attachment.setUid(uid + "");
        attachment.setGiftReceiveInfo(receiveInfo);
        int giftId = receiveInfo.getGiftId();
        GiftInfo findGiftInfoById = GiftModel.get().findGiftInfoById(giftId);
        // The catalogue entry replaces the gift only when it has a non-empty gift URL, and the
        // caller's receiveInfo is changed in place.
        receiveInfo.setGift(
                findGiftInfoById != null && !TextUtils.isEmpty(findGiftInfoById.getGiftUrl())
                        ? findGiftInfoById
                        : receiveInfo.getGift());

        ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", attachment);

        // These debug prints show the room id and the session id the SDK assigned to the message,
        // which helps when checking that the two agree.
        LogUtil.print("roomId:" + roomInfo.getRoomId());
        LogUtil.print("message sessionID:" + mMessage.getSessionId());
        LogUtil.print("single send gift");
        // The same fire-and-forget send as the all-mic path, but the log records the single target
        // uid instead of a list.
        ImRetryManager.sendRoomGiftMsg(mMessage)
                .doOnSuccess(sentMessage -> {
                    GiftModel.get().onSendRoomMessageSuccess(mMessage);
                    IMNetEaseManager.get().addMessagesImmediately(mMessage);
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "true")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(receiveInfo.getUid()))
                            .append("receiveUid", String.valueOf(receiveInfo.getTargetUid()))
                            .append("number", String.valueOf(receiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .doOnError(throwable -> {
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "false")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(receiveInfo.getUid()))
                            .append("receiveUid", String.valueOf(receiveInfo.getTargetUid()))
                            .append("number", String.valueOf(receiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .subscribe();
    }

    /**
     * 给群聊发消息
     */
    public static Single<IMMessage> sendGiftTeamMessage(String team, GiftMultiReceiverInfo giftMultiReceiverInfo) {
        // Same flow as the private-chat sender: the cached user is required, or the Single fails.
        final UserInfo currentUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (currentUserInfo == null) {
            return Single.error(new Throwable("current cached user is null"));
        }

        GiftInfo giftInfo = giftMultiReceiverInfo.getGift();
        int gId = giftMultiReceiverInfo.getGiftId();
        // Id resolution matches the private-chat path: a positive info id first, then the gift's
        // id, then 0.
        gId = gId > 0 ? gId : (giftInfo != null ? giftInfo.getGiftId() : 0);
        if (giftInfo == null) {
            giftInfo = new GiftInfo();
            giftInfo.setGiftId(gId);
            giftInfo.setCount(giftMultiReceiverInfo.getGiftNum());
        }
        // The team message still needs at least one target user. The first one is recorded as the
        // receiver even though the message goes to the whole team.
        final Long targetUid = giftMultiReceiverInfo.getTargetUsers().get(0).getUid();
        final String targetNick = giftMultiReceiverInfo.getTargetUsers().get(0).getNick();
        GiftAttachment attachment = new GiftAttachment(GiftToolbox.CUSTOM_MSG_HEADER_TYPE_GIFT, GiftToolbox.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
        attachment.setUid(currentUserInfo.getUid() + "");

        GiftReceiveInfo receiveInfo = new GiftReceiveInfo();
        receiveInfo.setNick(currentUserInfo.getNick());
        receiveInfo.setTargetUid(targetUid);
        receiveInfo.setTargetNick(targetNick);
        receiveInfo.setAvatar(currentUserInfo.getAvatar());
        receiveInfo.setGiftId(gId);
        receiveInfo.setUid(currentUserInfo.getUid());
        receiveInfo.setGiftNum(giftMultiReceiverInfo.getGiftNum());
        receiveInfo.setGift(giftMultiReceiverInfo.getGift());
        attachment.setGiftReceiveInfo(receiveInfo);
        // As in the other senders, a catalogue entry with a non-empty gift URL replaces the gift
        // carried on the info.
        GiftInfo findGiftInfoById = GiftModel.get().findGiftInfoById(receiveInfo.getGiftId());
        receiveInfo.setGift(
                findGiftInfoById != null && !TextUtils.isEmpty(findGiftInfoById.getGiftUrl())
                        ? findGiftInfoById
                        : receiveInfo.getGift());
        attachment.setGiftReceiveInfo(receiveInfo);

        CustomMessageConfig customConfig = new CustomMessageConfig();
        customConfig.enablePush = false;
        // The team id passed by the caller is the session id, and push stays disabled through the
        // config above.
        IMMessage message = MessageBuilder.createCustomMessage(team, SessionTypeEnum.Team, "", attachment, customConfig);
        return IMNetEaseManager.get().sendMessageSingle(message);

    }

    /**
     * Sends one room message for each lucky bag entry, using the header and sub type the caller
     * passes. The lucky bag list and the gift must be non-null, because both are dereferenced
     * without checks.
     */
    public static void sendLuckyGiftRoomMessage(final GiftMultiReceiverInfo multiReceiveInfo, int headerType, int subType) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || multiReceiveInfo == null) {
            return;
        }

        // For example, three bag entries produce three separate messages, each sent and
        // acknowledged on its own.
        for (int i = 0; i < multiReceiveInfo.getLuckyBagGifts().size(); i++) {
            final LuckyBagGifts giftReceiveInfo = multiReceiveInfo.getLuckyBagGifts().get(i);
            //第一条数据则设置可展示动画，后续无需展示。
            giftReceiveInfo.setShowAnimation(i == 0);
            giftReceiveInfo.setNick(multiReceiveInfo.getNick());
            giftReceiveInfo.setLuckyGiftSvgaUrl(multiReceiveInfo.getGift().getLuckyGiftSvgaUrl());
            giftReceiveInfo.setDisplayGift(multiReceiveInfo.getDisplayGift());
            giftReceiveInfo.setGiftName(multiReceiveInfo.getGift().getGiftName());
            giftReceiveInfo.setCurrentTime(multiReceiveInfo.getCurrentTime());

            giftReceiveInfo.setGiftNum(multiReceiveInfo.getGiftNum());
            // Every entry names the first target user as its receiver, whatever user the entry
            // itself holds.
            giftReceiveInfo.setTargetNick(multiReceiveInfo.getTargetUsers().get(0).getNick());
            giftReceiveInfo.setTargetUid(multiReceiveInfo.getTargetUsers().get(0).getUid());
            // The full uid list is rebuilt for each entry from all targets, so targets with uids 1
            // and 2 give [1, 2] on every message.
            List<Long> targetUids = new ArrayList<>();
            for (GiftReceiver receiver : multiReceiveInfo.getTargetUsers()) {
                targetUids.add(receiver.getUid());
            }
            giftReceiveInfo.setTargetUids(targetUids);
            giftReceiveInfo.setGiftValueVos(multiReceiveInfo.getGiftValueVos());
            giftReceiveInfo.setUid(multiReceiveInfo.getUid());
            giftReceiveInfo.setGiftId(multiReceiveInfo.getGiftId());

            MultiLuckyGiftAttachment attachment = new MultiLuckyGiftAttachment(headerType, subType);
            attachment.setMultiLuckyGiftAttachment(giftReceiveInfo);

            ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", attachment);
            LogUtil.print("multi send gift");
            // Success notifies GiftModel and adds the message locally. The error handler is empty,
            // so failures are neither logged nor reported.
            ImRetryManager.sendRoomGiftMsg(mMessage)
                    .doOnSuccess(sentMessage -> {
                        GiftModel.get().onSendRoomMessageSuccess(mMessage);
                        IMNetEaseManager.get().addMessagesImmediately(mMessage);

                    })
                    .doOnError(throwable -> {
                    })
                    .subscribe();
        }

    }

    /**
     * Sends a single batch message that covers every target, using header 12 and sub type 123.
     */
    public static void sendMultiGiftRoomMessage(final GiftMultiReceiverInfo multiReceiveInfo) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || multiReceiveInfo == null) {
            return;
        }
        GiftBatchAttachment multiGiftAttachment = new GiftBatchAttachment(GiftToolbox.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT, GiftToolbox.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT);
        // Round-tripping through Gson builds a separate object graph, so clearing avatars below
        // changes only the copy and never the caller's targets.
        GiftMultiReceiverInfo giftMultiReceiverInfo = new Gson().fromJson(new Gson().toJson(multiReceiveInfo), GiftMultiReceiverInfo.class);
        //过滤
        List<Long> strings = new ArrayList<>();
        // Each target's avatar is cleared on the copy and its uid is collected. Targets 1 and 2
        // give the uid list [1, 2].
        for (GiftReceiver user : giftMultiReceiverInfo.getTargetUsers()) {
            user.setAvatar(null);
            strings.add(user.getUid());
        }
        giftMultiReceiverInfo.setTargetUids(strings);//群发数据
        multiGiftAttachment.setGiftMultiReceiverInfo(giftMultiReceiverInfo);
        int giftId = giftMultiReceiverInfo.getGiftId();
        GiftInfo findGiftInfoById = GiftModel.get().findGiftInfoById(giftId);
        // The catalogue lookup and gift replacement act on the copy, so the caller's
        // multiReceiveInfo keeps its original gift.
        giftMultiReceiverInfo.setGift(
                findGiftInfoById != null && !TextUtils.isEmpty(findGiftInfoById.getGiftUrl())
                        ? findGiftInfoById
                        : giftMultiReceiverInfo.getGift());

        ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", multiGiftAttachment);
        LogUtil.print("multi send gift");
        ImRetryManager.sendRoomGiftMsg(mMessage)
                .doOnSuccess(sentMessage -> {
                    GiftModel.get().onSendRoomMessageSuccess(mMessage);
                    IMNetEaseManager.get().addMessagesImmediately(mMessage);
                    // The logs read the original multiReceiveInfo, not the copy, so receiveUid is
                    // the JSON of the target users with their avatars still set.
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_VERBOSE, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "true")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(multiReceiveInfo.getUid()))
                            .append("receiveUid", new Gson().toJson(multiReceiveInfo.getTargetUsers()))
                            .append("number", String.valueOf(multiReceiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .doOnError(throwable -> {
                    // Failure is logged with the same fields at error level, and no retry or
                    // caller callback happens here.
                    StatisticManager.Instance().sendAliyunLog(LogFactory.create(LogProtocol.LogLevel.LEVEL_ERROR, LogProtocol.Topic.TOPIC_BUSINESS_LOG, LogProtocol.Event.EVENT_GIFT_CHANNEL)
                            .append("result", "false")
                            .append("room_id", String.valueOf(roomInfo.getRoomId()))
                            .append("senderUid", String.valueOf(multiReceiveInfo.getUid()))
                            .append("receiveUid", new Gson().toJson(multiReceiveInfo.getTargetUsers()))
                            .append("number", String.valueOf(multiReceiveInfo.getGiftNum()))
                            .append("send_time", TimeFormatUtils.getNowTime()));
                })
                .subscribe();
    }

    //多个幸运礼物发送.
    public static void sendMultiLuckyGiftRoomMessage(final GiftMultiReceiverInfo multiReceiveInfo, int headerType, int subType) {
        // Like the lucky-gift sender, this posts one message per lucky bag entry and marks only
        // the first for animation. Here, though, each entry is addressed to its own user.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || multiReceiveInfo == null) {
            return;
        }

        for (int i = 0; i < multiReceiveInfo.getLuckyBagGifts().size(); i++) {
            final LuckyBagGifts giftReceiveInfo = multiReceiveInfo.getLuckyBagGifts().get(i);
            //第一条数据则设置可展示动画，后续无需展示。
            giftReceiveInfo.setShowAnimation(i == 0);
            // Sender, display and gift fields are copied onto each entry, and getGift must be
            // non-null. Unlike the lucky-gift sender, the entry's own gift number is left
            // unchanged.
            giftReceiveInfo.setNick(multiReceiveInfo.getNick());
            giftReceiveInfo.setLuckyGiftSvgaUrl(multiReceiveInfo.getGift().getLuckyGiftSvgaUrl());
            giftReceiveInfo.setDisplayGift(multiReceiveInfo.getDisplayGift());
            giftReceiveInfo.setGiftName(multiReceiveInfo.getGift().getGiftName());
            giftReceiveInfo.setCurrentTime(multiReceiveInfo.getCurrentTime());
            // Every entry gets the complete uid list of all targets, even though its receiver is a
            // single user.
            List<Long> targetUids = new ArrayList<>();
            for (GiftReceiver receiver : multiReceiveInfo.getTargetUsers()) {
                targetUids.add(receiver.getUid());
            }
            giftReceiveInfo.setTargetUids(targetUids);
            giftReceiveInfo.setGiftValueVos(multiReceiveInfo.getGiftValueVos());
            giftReceiveInfo.setUid(multiReceiveInfo.getUid());
            giftReceiveInfo.setGiftId(multiReceiveInfo.getGiftId());
            // The receiver is the entry's own user, which must be non-null. For entries belonging
            // to users A and B, the first message targets A and the second targets B.
            giftReceiveInfo.setTargetUid( giftReceiveInfo.getUser().getUid());
            giftReceiveInfo.setTargetNick(giftReceiveInfo.getUser().getNick());
            MultiLuckyGiftAttachment attachment = new MultiLuckyGiftAttachment(headerType, subType);
            attachment.setMultiLuckyGiftAttachment(giftReceiveInfo);
            ChatRoomMessage mMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "", attachment);
            LogUtil.print("multi send gift");
            // Sent fire-and-forget. Success notifies GiftModel and adds the message locally, and
            // errors are ignored with no log.
            ImRetryManager.sendRoomGiftMsg(mMessage)
                    .doOnSuccess(sentMessage -> {
                        GiftModel.get().onSendRoomMessageSuccess(mMessage);
                        IMNetEaseManager.get().addMessagesImmediately(mMessage);

                    })
                    .doOnError(throwable -> {
                    })
                    .subscribe();
        }


    }


    /**
     * 单人转多人
     */
    public static GiftMultiReceiverInfo transformToGiftMultiReceiverInfo(GiftReceiveInfo giftReceiveInfo) {
        // Wraps the single target into a one-element target list. Only the fields set here carry
        // over, so gift value VOs and the current time stay unset on the result.
        GiftMultiReceiverInfo giftMultiReceiverInfo = new GiftMultiReceiverInfo();
        giftMultiReceiverInfo.setUid(giftReceiveInfo.getUid());
        giftMultiReceiverInfo.setNick(giftReceiveInfo.getNick());
        giftMultiReceiverInfo.setAvatar(giftReceiveInfo.getAvatar());
        giftMultiReceiverInfo.setGift(giftReceiveInfo.getGift());
        giftMultiReceiverInfo.setGiftId(giftReceiveInfo.getGiftId());
        giftMultiReceiverInfo.setGiftNum(giftReceiveInfo.getGiftNum());
        //处理幸运礼物数据
        giftMultiReceiverInfo.setLuckyBagGifts(giftReceiveInfo.getLuckyBagGifts());
        giftMultiReceiverInfo.setDisplayGift(giftReceiveInfo.getDisplayGift());
        List<GiftReceiver> targetList = new ArrayList<>();
        GiftReceiver receiver = new GiftReceiver();
        receiver.setUid(giftReceiveInfo.getTargetUid());
        receiver.setNick(giftReceiveInfo.getTargetNick());
        receiver.setAvatar(giftReceiveInfo.getTargetAvatar());
        targetList.add(receiver);
        giftMultiReceiverInfo.setTargetUsers(targetList);
        return giftMultiReceiverInfo;
    }

    /**
     * 多人转单人
     */
    public static GiftReceiveInfo transformToGiftReceiveInfo(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        //这里暂时只有一个
        GiftReceiver giftReceiver = giftMultiReceiverInfo.getTargetUsers().get(0);
        // Only the first target user is used, and an empty target list throws before this object
        // is built. Of targets [A, B], only A survives.
        GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
        giftReceiveInfo.setUid(giftMultiReceiverInfo.getUid());
        giftReceiveInfo.setNick(giftMultiReceiverInfo.getNick());
        giftReceiveInfo.setAvatar(giftMultiReceiverInfo.getAvatar());
        giftReceiveInfo.setGiftId(giftMultiReceiverInfo.getGiftId());
        giftReceiveInfo.setGiftNum(giftMultiReceiverInfo.getGiftNum());
        giftReceiveInfo.setGift(giftMultiReceiverInfo.getGift());
        giftReceiveInfo.setTargetUid(giftReceiver.getUid());
        giftReceiveInfo.setTargetNick(giftReceiver.getNick());
        giftReceiveInfo.setTargetAvatar(giftReceiver.getAvatar());
        //处理幸运礼物
        giftReceiveInfo.setLuckyBagGifts(giftMultiReceiverInfo.getLuckyBagGifts());
        giftReceiveInfo.setDisplayGift(giftMultiReceiverInfo.getDisplayGift());
        giftReceiveInfo.setGiftValueVos(giftMultiReceiverInfo.getGiftValueVos());
        giftReceiveInfo.setCurrentTime(giftMultiReceiverInfo.getCurrentTime());
        return giftReceiveInfo;
    }

    /**
     * 多人转群体
     */
    public static MultiGiftReceiveInfo transformToMultiGiftReceiveInfo(GiftMultiReceiverInfo giftMultiReceiverInfo) {
        // Carries sender and gift fields straight across and exposes the targets two ways: the
        // target user list as given, and a parallel list of their uids.
        MultiGiftReceiveInfo multiGiftReceiveInfo = new MultiGiftReceiveInfo();
        multiGiftReceiveInfo.setUid(giftMultiReceiverInfo.getUid());
        multiGiftReceiveInfo.setAvatar(giftMultiReceiverInfo.getAvatar());
        multiGiftReceiveInfo.setNick(giftMultiReceiverInfo.getNick());
        multiGiftReceiveInfo.setGiftId(giftMultiReceiverInfo.getGiftId());
        multiGiftReceiveInfo.setGiftNum(giftMultiReceiverInfo.getGiftNum());
        multiGiftReceiveInfo.setGift(giftMultiReceiverInfo.getGift());
        //处理幸运礼物
        multiGiftReceiveInfo.setLuckyBagGifts(giftMultiReceiverInfo.getLuckyBagGifts());
        multiGiftReceiveInfo.setDisplayGift(giftMultiReceiverInfo.getDisplayGift());

        // The target list from the input is handed over as-is, and the loop below derives the uid
        // list from it, so targets with uids 5 and 9 give [5, 9].
        multiGiftReceiveInfo.setTargetUsers(giftMultiReceiverInfo.getTargetUsers());
        List<Long> targetUids = new ArrayList<>();
        for (GiftReceiver receiver : giftMultiReceiverInfo.getTargetUsers()) {
            targetUids.add(receiver.getUid());
        }
        multiGiftReceiveInfo.setTargetUids(targetUids);
        //处理幸运礼物
        multiGiftReceiveInfo.setGiftValueVos(giftMultiReceiverInfo.getGiftValueVos());
        multiGiftReceiveInfo.setCurrentTime(giftMultiReceiverInfo.getCurrentTime());
        return multiGiftReceiveInfo;
    }
}
