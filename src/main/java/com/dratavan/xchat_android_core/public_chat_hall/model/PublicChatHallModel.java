/*
 * A lazily built singleton over the NetEase chat room SDK for the public chat hall, whose id it
 * reads from PublicChatHallDataManager on every call. The constructor registers a receive observer
 * that posts each incoming hall text or custom message on EventBus. enterHall and
 * getCurrentUserMember store the user's member record in PublicChatHallDataManager, where
 * isRoomAdmin reads it. Each history request pulls up to 500 messages older than a stored anchor
 * time, filters them on the device and cuts out a page of 20, and page 1 resets the anchor. SDK
 * callbacks become Singles, and the SDK-backed results are observed on the main thread.
 */
package com.dratavan.xchat_android_core.public_chat_hall.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.event.PublicChatHallMsgIncomingEvent;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The public chat hall's messages: entering the hall's chat room, handing on what comes in there
 * (as PublicChatHallMsgIncomingEvent), sending one, the user's own member record, and the history of
 * what the user sent there and of the messages that @ the user; muting a member.
 */
public class PublicChatHallModel extends BaseModel {

    /**
     * The number of messages per history page: page n covers the filtered indexes (n-1)*20 through
     * n*20-1.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * The most messages one history pull fetches. Filtering happens after the pull, so only
     * matches among these 500 can be paged: at most 25 pages of 20.
     */
    private static final int HISTORY_LIMIT = 500;

    /**
     * Volatile, for the double-checked locking in get().
     */
    private static volatile PublicChatHallModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    // The time that page 1 of each history (sent, @ me) was pulled from; later pages pull from it too.
    private final long[] historyAnchors = new long[2];

    /**
     * The observer is registered once, when get() first builds the singleton; the true flag
     * registers it rather than unregisters it.
     */
    private PublicChatHallModel() {
        // IMNetEaseManager leaves the hall's messages out of the room's flow; the hall's screen
        // takes its texts and custom messages from here.
        NIMChatRoomSDK.getChatRoomServiceObserve().observeReceiveMessage(messages -> {
            for (ChatRoomMessage message : messages) {
                // hallId() is read for each message, so a hall id set after construction still
                // applies. Messages from other rooms, and messages of any type other than text or
                // custom, are skipped.
                if (hallId().equals(message.getSessionId())
                        && (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.custom)) {
                    PublicChatHallMsgIncomingEvent event = new PublicChatHallMsgIncomingEvent();
                    event.setChatRoomMessage(message);
                    EventBus.getDefault().post(event);
                }
            }
        }, true);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check keeps two racing threads from each building one.
     */
    public static PublicChatHallModel get() {
        if (instance == null) {
            synchronized (PublicChatHallModel.class) {
                if (instance == null) {
                    instance = new PublicChatHallModel();
                }
            }
        }
        return instance;
    }

    /**
     * The hall id as a string. It is "0" while PublicChatHallDataManager still holds its default
     * of 0.
     */
    private static String hallId() {
        return String.valueOf(PublicChatHallDataManager.get().getPublicChatHallId());
    }

    private static String myAccount() {
        return String.valueOf(AuthModel.get().getCurrentUid());
    }

    /**
     * Adapts an SDK InvocationFuture to a Single. A non-null result is emitted, a null result
     * becomes a NullPointerException, a failure code becomes a Throwable whose message carries the
     * code, and an exception passes straight through. The caller makes the future before this
     * runs, so the SDK method is invoked when the model method is called; only the callback waits
     * for the subscription.
     */
    private static <T> Single<T> call(InvocationFuture<T> future) {
        return Single.create(emitter -> future.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                if (result == null) {
                    emitter.onError(new NullPointerException("no result"));
                } else {
                    emitter.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                // The failure code survives only inside the message text, so callers cannot read
                // it back as a number.
                emitter.onError(new Throwable("错误码: " + code));
            }

            @Override
            public void onException(Throwable throwable) {
                emitter.onError(throwable);
            }
        }));
    }

    /**
     * Enters the hall's chat room (the id of the start-up config) with the user's nick and avatar,
     * and keeps the user's member record there.
     */
    public Single<ChatRoomMember> enterHall() {
        // The room id is the hall id. If no logged-in user is cached, the room is entered without
        // a nick or avatar.
        EnterChatRoomData data = new EnterChatRoomData(hallId());
        UserInfo user = UserModel.get().getCacheLoginUserInfo();
        if (user != null) {
            data.setNick(user.getNick());
            data.setAvatar(user.getAvatar());
        }
        // The map stores the member in PublicChatHallDataManager and also returns it as the
        // result, so isRoomAdmin reflects this entry. A null member fails the Single, because
        // RxJava's map rejects null.
        return call(NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(data, 1))
                .map(result -> PublicChatHallDataManager.get().mCurrentUserMember = result.getMember())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike call(), this invokes the SDK send inside Single.create, so the send runs only on
     * subscription, once for each subscriber. The SDK's success carries no value, so the same
     * message object is emitted. A failure code becomes a Throwable whose message is just the
     * code.
     */
    public Single<ChatRoomMessage> sendChatRoomMessage(ChatRoomMessage message, boolean resend) {
        return Single.<ChatRoomMessage>create(emitter -> NIMChatRoomSDK.getChatRoomService()
                .sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        emitter.onSuccess(message);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Throwable(String.valueOf(code)));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        emitter.onError(throwable);
                    }
                })).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches and keeps the user's own member record in the hall; the result is the account.
     */
    public Single<String> getCurrentUserMember() {
        // Asks the SDK only for the user's own account. If the answer does not include it, the
        // stored record is left as it was, and the account string is still returned.
        return call(NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(hallId(),
                Collections.singletonList(myAccount())))
                .map(members -> {
                    for (ChatRoomMember member : members) {
                        if (myAccount().equals(member.getAccount())) {
                            PublicChatHallDataManager.get().mCurrentUserMember = member;
                        }
                    }
                    return myAccount();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Page page (from 1) of the messages the user sent in the hall, newest first.
     */
    public Single<ServiceResult<List<ChatRoomMessage>>> getSentHistoryMessage(int page) {
        return history(page, false);
    }

    /**
     * Page page (from 1) of the hall messages that @ the user, newest first.
     */
    public Single<ServiceResult<List<ChatRoomMessage>>> getAitMeHistoryMessage(int page) {
        return history(page, true);
    }

    private Single<ServiceResult<List<ChatRoomMessage>>> history(int page, boolean aitMe) {
        // The index into historyAnchors: 0 for sent messages and 1 for @ me, so the two histories
        // page independently.
        int kind = aitMe ? 1 : 0;
        // Page 1 or lower, or a kind never pulled before, resets the anchor to now, and later
        // pages reuse that anchor. For example, page 1 at time T pulls the 500 messages before T;
        // page 3 pulls those same 500 and keeps matches 40 to 59, so messages arriving between
        // pages do not shift later pages.
        if (page <= 1 || historyAnchors[kind] == 0) {
            historyAnchors[kind] = System.currentTimeMillis();
        }
        long anchor = historyAnchors[kind];
        // Each page pulls the whole window again and filters it afresh. QUERY_OLD takes messages
        // older than the anchor, and only text and custom types come back.
        return call(NIMChatRoomSDK.getChatRoomService().pullMessageHistoryExType(hallId(),
                anchor, HISTORY_LIMIT, QueryDirectionEnum.QUERY_OLD,
                new MsgTypeEnum[]{MsgTypeEnum.text, MsgTypeEnum.custom}))
                .map(messages -> {
                    List<ChatRoomMessage> matched = new ArrayList<>();
                    for (ChatRoomMessage message : messages) {
                        // The sent history matches on the sender's account; the @ me history asks
                        // isAitMe.
                        if (aitMe ? isAitMe(message) : myAccount().equals(message.getFromAccount())) {
                            matched.add(message);
                        }
                    }
                    // For example, with 45 matches, page 3 gives from = 40 and to = min(45, 60) =
                    // 45, so 5 messages. Page 4 gives from = 60, which is not below to, so the
                    // list is empty. Page 0 or lower clamps from to 0, the same as page 1.
                    int from = Math.max(0, (page - 1) * PAGE_SIZE);
                    int to = Math.min(matched.size(), from + PAGE_SIZE);
                    ServiceResult<List<ChatRoomMessage>> result = new ServiceResult<>();
                    // Built on the device and always marked as success, so callers read it like a
                    // server answer. SDK failures still arrive as errors of the Single.
                    result.setCode(ServiceResult.SC_SUCCESS);
                    // Copies the sub-list, so the page does not keep a view onto matched.
                    result.setData(from < to ? new ArrayList<>(matched.subList(from, to)) : new ArrayList<>());
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Two attachment kinds count: an AitMe whose atUid is the user's account, or an AitFriends
     * whose atUids contain it. Missing info or a missing list means no match, and every other
     * attachment gives false.
     */
    private static boolean isAitMe(ChatRoomMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof AitMeAttachment) {
            AitMeAttachment aitMe = (AitMeAttachment) attachment;
            return aitMe.getAitMeInfo() != null && myAccount().equals(aitMe.getAitMeInfo().getAtUid());
        }
        if (attachment instanceof AitFriendsAttachment) {
            AitFriendsAttachment aitFriends = (AitFriendsAttachment) attachment;
            return aitFriends.getAitFriendsInfo() != null && aitFriends.getAitFriendsInfo().getAtUids() != null
                    && aitFriends.getAitFriendsInfo().getAtUids().contains(myAccount());
        }
        return false;
    }

    /**
     * A hall admin mutes userId in the hall for seconds, giving reason.
     */
    public Single<String> userMute(long roomId, long userId, long seconds, String reason) {
        // Sends the current uid as the acting user, with the room, the target user, the duration
        // and the reason as form fields.
        return api.userMute(AuthModel.get().getCurrentUid(), roomId, userId, seconds, reason)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @FormUrlEncoded
        @POST("/chatroom/mute")
        Single<ServiceResult<String>> userMute(@Field("uid") long uid, @Field("roomId") long roomId,
                                               @Field("targetUid") long targetUid, @Field("duration") long duration,
                                               @Field("reason") String reason);
    }
}
