/*
 * Sends super-admin requests to the server through a Retrofit interface. Each public method takes
 * the room uid from AvRoomDataManager, and the roomOperate methods also take the current user's
 * uid from AuthModel; each method passes its arguments to one endpoint. The result is composed
 * with RxHelper.handleIgnoreData(), which turns it into a Single<String>. The numbered constants
 * are the operateType values that callers pass to roomOperate.
 */
package com.dratavan.xchat_android_core.super_admin.model;

import com.google.gson.JsonElement;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SuperAdminModel extends BaseModel implements ISuperAdminModel {

    /**
     * These operateType codes run from 1 to 11 and are sent to the server as they are, so their
     * values must match what the server expects.
     */
    public static final int REMOVE_ROOM_LIMIT = 1;
    public static final int LOCK_MIC = 2;
    public static final int CLOSE_MIC = 3;
    public static final int TAKE_OUT_MIC = 4;
    public static final int KICK_OUT_ROOM = 5;
    public static final int ADD_BLACK_LIST = 6;
    public static final int CLOSE_ROOM = 7;
    public static final int HIDE_ROOM = 8;
    public static final int CLOSE_PUBLIC_SCREEN = 9;
    public static final int OPEN_PUBLIC_SCREEN = 10;
    public static final int REMOVE_BLACK_LIST = 11;

    /**
     * Created once per model instance from the factory, which supplies the base URL and client.
     */
    private Api api = RetrofitServiceFactory.create(Api.class);


    @Override
    public Single<String> blockUser(long targetUid) {
        // Uses the uid of the room the user is currently in, so it only makes sense while a room
        // is active.
        return api.blockUser(targetUid, AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleIgnoreData());
    }

    @Override
    public Single<String> hideRoom(int type) {
        return api.hideRoom(AvRoomDataManager.get().getRoomUid(), type)
                .compose(RxHelper.handleIgnoreData());
    }


    @Override
    public Single<String> removeLimit() {
        // limitType and roomPwd are null; Retrofit leaves null @Query values out of the URL, so
        // only roomUid is sent.
        return api.roomLimit(AvRoomDataManager.get().getRoomUid(), null, null)
                .compose(RxHelper.handleIgnoreData());
    }

    @Override
    public Single<String> roomOperate(int operateType) {
        // targetUid is sent as 0 to mark an operation on the whole room rather than on one user.
        return api.roomOperate(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), 0, operateType)
                .compose(RxHelper.handleIgnoreData());
    }

    @Override
    public Single<String> roomOperate(int operateType, long targetUid) {
        // Sends the same request as the room-wide version, but with the given user's uid as the
        // target.
        return api.roomOperate(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomUid(), targetUid, operateType)
                .compose(RxHelper.handleIgnoreData());
    }

    /**
     * blockUser sends form fields in the request body, while the other endpoints are POSTs that
     * carry their arguments as query parameters. hideRoom's int type is widened to long to match
     * the parameter type.
     */
    interface Api {

        /**
         * 超管对某个用户进行黑名单操作接口
         */
        @FormUrlEncoded
        @POST("/user/block/super/block")
        Single<ServiceResult<JsonElement>> blockUser(@Field("blockUid") long blockUid,
                                                     @Field("roomUid") long roomUid);
        /**
         * 解除房间限制
         * roomUid	long	房间uid
         */
        @POST("/super/update/room/limit")
        Single<ServiceResult<JsonElement>> roomLimit(@Query("roomUid") long roomUid,
                                                     @Query("limitType") String limitType,
                                                     @Query("roomPwd") String roomPwd);

        /**
         * 超管房间操作, operateType 见外部类中的常量
         */
        @POST("/super/admin/operate/save")
        Single<ServiceResult<JsonElement>> roomOperate(@Query("uid") long uid,
                                                       @Query("roomUid") long roomUid,
                                                       @Query("targetUid") long targetUid,
                                                       @Query("operateType") int operateType);


        /**
         * 修改房间隐藏状态接口
         */
        @POST("/super/hide/room")
        Single<ServiceResult<JsonElement>>
        hideRoom(@Query("roomUid") long roomUid,
                 @Query("type") long type);
    }
}
