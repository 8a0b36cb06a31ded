/*
 * Eager singleton with two calls, both keyed by the room owner uid and the login ticket. Replies
 * go through handleBeanData, so callers get RoomInviteFansInfo rather than the wrapper.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomInviteFansInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提醒粉丝进房：查询可邀请的次数与间隔，发送一次邀请（返回更新后的次数）
 */
public class RoomInviteFansModel extends BaseModel {
    /**
     * Built when the class loads, not through a lazy holder.
     */
    public static final RoomInviteFansModel INSTANCE = new RoomInviteFansModel();

    private final Api api;

    private RoomInviteFansModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<RoomInviteFansInfo> getRoomInviteFans(long roomUid) {
        // Read-only query for the remaining invites and the interval.
        return api.get(roomUid, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<RoomInviteFansInfo> setRoomInviteFans(long roomUid) {
        // POST that uses one invite; the reply carries the updated counts.
        return api.invite(roomUid, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The query is a GET with parameters, and the send is a form POST.
     */
    interface Api {
        @GET("/room/inviteFans/get")
        Single<ServiceResult<RoomInviteFansInfo>> get(@Query("roomUid") long roomUid, @Query("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/inviteFans/send")
        Single<ServiceResult<RoomInviteFansInfo>> invite(@Field("roomUid") long roomUid, @Field("ticket") String ticket);
    }
}
