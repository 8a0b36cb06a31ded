/*
 * Client for the mic-queue endpoints. Each call builds a Retrofit request, adding the login ticket
 * on writes, and passes it through RxHelper transformers before scheduling. List, apply and cancel
 * replies also record whether the user is in the queue. Mode switching sends state 1 to open and 0
 * to close, and its reply goes through handleIgnoreData.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.inteface.IMicQueueModel;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.RespQueuingMicListInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 排麦：房间开启排麦模式后，想上麦的人先进队列，由房主/管理员按队列抱上麦。
 * 申请与取消都返回刷新后的队列；自己是否在队列中记在 AvRoomDataManager.myIsInQueue。
 */
public class MicQueueModel extends BaseModel implements IMicQueueModel {

    /**
     * Retrofit proxy created once, in the private constructor.
     */
    private final Api api;

    /**
     * Holder class: the JVM builds INSTANCE once, on the first call to get().
     */
    private static final class Helper {
        private static final MicQueueModel INSTANCE = new MicQueueModel();
    }

    public static MicQueueModel get() {
        return Helper.INSTANCE;
    }

    private MicQueueModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * @param roomUid 房主 uid（队列按房间记）
     */
    @Override
    public Single<RespQueuingMicListInfo> loadMicQueueList(long roomUid, int page, int pageSize) {
        // A plain list refresh also updates myIsInQueue, so the flag follows the latest queue
        // seen.
        return api.queueList(roomUid, page, pageSize)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyState)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<RespQueuingMicListInfo> applyForQueuing(long roomUid, long userId, int openMicState) {
        // The ticket is read at call time, and the returned queue updates myIsInQueue.
        return api.apply(roomUid, userId, openMicState, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyState)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 参数顺序按调用处：先房间（房主 uid），后自己的 uid。
     */
    @Override
    public Single<RespQueuingMicListInfo> cancelApplyForQueuing(long roomUid, long userId) {
        // Api.cancel takes uid first, so userId and roomUid are passed in that order.
        return api.cancel(userId, roomUid, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyState)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 取消自己在当前房间的排麦
     */
    @Override
    public Single<RespQueuingMicListInfo> cancelApplyForQueuing() {
        // Uses the current room owner uid and the logged-in uid, both read at call time.
        return cancelApplyForQueuing(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid());
    }

    @Override
    public Single<String> openQueuingMicMode(long roomId) {
        // State 1 opens queue mode for this room id.
        return api.setMode(roomId, 1, AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> closeQueuingMicMode(long roomId) {
        // State 0 closes queue mode for this room id.
        return api.setMode(roomId, 0, AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * In the queue when myPos is 0 or more, e.g. myPos 2 sets true; -1 or a null reply clears the
     * flag.
     */
    private void syncMyState(RespQueuingMicListInfo info) {
        AvRoomDataManager.get().myIsInQueue = info != null && info.getMyPos() >= 0;
    }

    /**
     * Endpoint paths and the parameter names the server expects; queueList sends query parameters,
     * and the others send form fields.
     */
    interface Api {
        @GET("/room/queuing/mic/list")
        Single<ServiceResult<RespQueuingMicListInfo>> queueList(@Query("roomUid") long roomUid,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/room/queuing/mic/apply")
        Single<ServiceResult<RespQueuingMicListInfo>> apply(@Field("uid") long uid,
                                                           @Field("roomUid") long roomUid,
                                                           @Field("openMicState") int openMicState,
                                                           @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/queuing/mic/cancel")
        Single<ServiceResult<RespQueuingMicListInfo>> cancel(@Field("uid") long uid,
                                                            @Field("roomUid") long roomUid,
                                                            @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/queuing/mic/mode")
        Single<ServiceResult<String>> setMode(@Field("roomId") long roomId,
                                              @Field("state") int state,
                                              @Field("ticket") String ticket);
    }
}
