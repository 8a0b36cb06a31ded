/*
 * Sends microphone-slot and blind-date requests to the server through Retrofit, and loads chat
 * room members from the NetEase NIM SDK into the shared AvRoomDataManager cache. Opening and
 * closing a slot both go through openOrCloseMicroPhone, with state 0 or 1. Locking and unlocking
 * share one endpoint, with state "1" or "0". After a successful close or lock by a super admin, a
 * chat room message from SaAttachmentFactory is also broadcast, and KickModel is told once that
 * message is sent.
 */
package com.dratavan.xchat_android_core.room.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.model.inteface.IHomePartyModel;
import com.dratavan.xchat_android_core.super_admin.util.SaAttachmentFactory;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class HomePartyModel extends RoomBaseModel implements IHomePartyModel {
    /**
     * One Retrofit proxy per model instance; every HTTP call in this class goes through it.
     */
    private final HomePartyService mHomePartyService = RetrofitServiceFactory.create(HomePartyService.class);

    @Override
    public Single<String> closeMicroPhone(final int position, long roomUid) {

        // Looked up by slot position; an empty slot gives null, and the noble check below is then
        // skipped.
        RoomQueueInfo memberQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(position);
        // Super admins skip the noble check entirely and may close any slot.
        if (!SuperAdminUtil.isSuperAdmin() && memberQueueInfo != null) {
            String level = (String) NobleUtil.getResource("level", memberQueueInfo.mChatRoomMember);
            if (!TextUtils.isEmpty(level)) {
                // The level resource must be a decimal string; a non-numeric value makes
                // Integer.valueOf throw here instead of returning an error Single.
                int realLevel = Integer.valueOf(level);
                if (!NobleUtil.canKickMicroOrNot(realLevel)) {
                    String tipMsg = "不能禁麦"
                            + NobleUtil.getNobleName(realLevel)
                            + "陛下哦";
                    ToastUtils.show(tipMsg);
                    // The toast is shown and no request is sent; subscribers receive an error
                    // carrying the same text.
                    return Single.error(new Throwable(tipMsg));
                }
            }
        }

        // State 1 is the closing state, and it is the only state that triggers the super-admin
        // broadcast in openOrCloseMicroPhone.
        return openOrCloseMicroPhone(position, 1, roomUid, AuthModel.get().getTicket());
    }


    @Override
    public Single<String> datingClose(long roomUid) {
        // All four dating calls use the same chain: handleSchedulers for threading, then
        // handleStringData to unwrap the ServiceResult payload.
        return mHomePartyService.datingClose(roomUid).compose(RxHelper.handleSchedulers()).compose(RxHelper.handleStringData());
    }

    @Override
    public Single<String> datingNext(long roomUserId) {
        return mHomePartyService.datingNext(roomUserId).compose(RxHelper.handleSchedulers()).compose(RxHelper.handleStringData());
    }

    @Override
    public Single<String> datingOpen(long roomUid) {
        return mHomePartyService.datingOpen(roomUid).compose(RxHelper.handleSchedulers()).compose(RxHelper.handleStringData());
    }

    @Override
    public Single<String> datingSelect(long chosenUid, long electorUid, long roomUid) {
        return mHomePartyService.datingSelect(chosenUid, electorUid, roomUid).compose(RxHelper.handleSchedulers()).compose(RxHelper.handleStringData());
    }

    @Override
    public void loadNormalMembers(final String roomId, long timeTag, int limit, final CallBack<List<ChatRoomMember>> callback) {
        // Fetches one page of NORMAL-type members, starting from timeTag and returning at most
        // limit of them.
        NIMChatRoomSDK.getChatRoomService()
                .fetchRoomMembers(roomId, MemberQueryType.NORMAL, timeTag, limit)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {


                        // An empty or null page clears all cached members and the callback is
                        // invoked with that page as it is.
                        if (CollectionUtils.isEmpty(result)) {
                            // Clearing happens on any empty page, including a later page when
                            // paging, so the cache can be wiped after earlier pages filled it.
                            AvRoomDataManager.get().clearMembers();
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                            return;
                        }
                        // Pages are appended rather than replacing the list, so fetching the same
                        // page twice leaves duplicates in mRoomFixedMemberList.
                        AvRoomDataManager.get().mRoomFixedMemberList.addAll(result);
                        for (ChatRoomMember member : result) {
                            if (member == null)
                                continue;

                            MemberType memberType = member.getMemberType();
                            // Only ADMIN and CREATOR are handled; members of every other type stay
                            // only in the fixed member list.
                            switch (memberType) {
                                case ADMIN:
                                    AvRoomDataManager.get().addManagerMember(member);
                                    break;
                                case CREATOR:
                                    // If several members report CREATOR, the last one in the page
                                    // wins.
                                    AvRoomDataManager.get().mRoomCreateMember = member;
                                    break;
                            }

                        }

                        // The callback receives the page as fetched, including any null entries
                        // skipped above.
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
    }

    @Override
    public Single<String> lockMicroPhone(final int position, String roomUid, String ticket) {
        // The lock state is sent as the string "1". The broadcast uses code 2, where closing uses
        // code 1. A failure to send the message is only printed and does not affect the Single
        // returned here.
        return mHomePartyService.lockMicroPhone(position, "1", roomUid, ticket, AuthModel.get().getCurrentUid()).compose(RxHelper.handleCommon(() -> "")).doOnSuccess(s -> {
            if (SuperAdminUtil.isSuperAdmin()) {
                IMNetEaseManager.get().sendChatRoomMessage(SaAttachmentFactory.createMuteOrLockChatRoomMessage(position, 2), false)
                        .doOnSuccess(chatRoomMessage -> KickModel.get().onSendRoomMessageSuccess(chatRoomMessage)).subscribe(chatRoomMessage -> {
                        }, Throwable::printStackTrace);
            }
        });
    }

    @Override
    public Single<String> openMicroPhone(int position, long roomUid) {
        return openOrCloseMicroPhone(position, 0, roomUid, AuthModel.get().getTicket());
    }

    @Override
    public Single<String> openOrCloseMicroPhone(int position, int state, long roomUid, String ticket) {
        // With handleCommon(() -> ""), the supplier provides an empty string as the result. Only
        // state 1 from a super admin broadcasts; opening (state 0) sends no message.
        return mHomePartyService.openMicroPhone(position, state, roomUid, ticket, AuthModel.get().getCurrentUid()).compose(RxHelper.handleCommon(() -> "")).doOnSuccess(result -> {
            if (state == 1 && SuperAdminUtil.isSuperAdmin()) {
                IMNetEaseManager.get().sendChatRoomMessage(SaAttachmentFactory.createMuteOrLockChatRoomMessage(position, 1), false)
                        .doOnSuccess(chatRoomMessage -> KickModel.get().onSendRoomMessageSuccess(chatRoomMessage)).subscribe(chatRoomMessage -> {
                        }, Throwable::printStackTrace);
            }
        });
    }

    @Override
    public Single<String> unLockMicroPhone(int position, String roomUid, String ticket) {
        // Same endpoint as locking, but with state "0" and no super-admin broadcast.
        return mHomePartyService.lockMicroPhone(position, "0", roomUid, ticket, AuthModel.get().getCurrentUid()).compose(RxHelper.handleCommon(() -> ""));
    }

    @Override
    public void updateMicQueue(final String roomId, String key, String newValue) {
        // The result code and throwable are ignored, so the log line is written whether or not the
        // queue update succeeded.
        NIMChatRoomSDK.getChatRoomService().updateQueue(roomId, key, newValue).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int i, Void aVoid, Throwable throwable) {
                Logger.e("%1$s房间更新麦序%2$s成功", roomId, key);
            }
        });
    }

    /**
     * HomeParty相关接口
     */
    private interface HomePartyService {
        /**
         * Locks or unlocks a slot; unlike room/mic/lockmic, roomUid is sent as a String.
         */
        @FormUrlEncoded
        @POST("room/mic/lockpos")
        Single<ServiceResult<String>> lockMicroPhone(@Field("position") int position
                , @Field("state") String state
                , @Field("roomUid") String roomUid
                , @Field("ticket") String ticket
                , @Field("uid") long uid);

        /**
         * Form fields of the open/close request; uid is always the current user taken from
         * AuthModel.
         */
        @FormUrlEncoded
        @POST("room/mic/lockmic")
        Single<ServiceResult<String>> openMicroPhone(@Field("position") int position, @Field("state") int state,
             @Field("roomUid") long roomUid, @Field("ticket") String ticket, @Field("uid") long uid);

        /**
         * 打开、关闭约会模式
         */
        @FormUrlEncoded
        @POST("/blind-date/enable")
        Single<ServiceResult<String>> datingOpen(@Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/blind-date/disable")
        Single<ServiceResult<String>> datingClose(@Field("roomUid") long roomUid);

        /**
         * 下一轮
         */
        @FormUrlEncoded
        @POST("blind-date/state")
        Single<ServiceResult<String>> datingNext(@Field("roomUserId") long roomUserId);

        /**
         * datingSelect passes its chosenUid, electorUid and roomUid arguments as these three
         * user-id fields.
         */
        @FormUrlEncoded
        @POST("blind-date/connection")
        Single<ServiceResult<String>> datingSelect(@Field("chosenUserId") long chosenUserId,
                @Field("electorUserId") long electorUserId,
                @Field("roomUserId") long roomUserId);
    }
}
