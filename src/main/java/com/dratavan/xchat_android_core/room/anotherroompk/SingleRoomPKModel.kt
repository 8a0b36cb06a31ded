/*
 * Every function issues one Retrofit call to a /singleRoomPk endpoint, unwraps the ServiceResult
 * with RxHelper and applies handleSchedulers. match, cancelMatch and end read the room from
 * AvRoomDataManager at the moment of the call, so they act on whichever room is current then.
 * accept, initiate and search take the room as an argument instead. Nothing here records whether a
 * match is running, so callers pair initSingleRoomPkMatch with cancelSingleRoomPkMatch themselves.
 */
package com.dratavan.xchat_android_core.room.anotherroompk

import com.dratavan.xchat_android_core.base.BaseModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 个播 PK：为当前房间开始/取消随机匹配，邀请搜到的房间，结束一轮 PK，回应对方的 PK 邀请，以及 PK 规则说明。
 * 开始匹配返回匹配开始的时间（毫秒）。
 */
object SingleRoomPKModel : BaseModel() {

    /**
     * Built once, when the object is first accessed, and shared by every request.
     */
    private val api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * A custom getter with no backing field, so each read of this property sends a new GET for the
     * rule text.
     */
    val singleRoomPkRule: Single<String>
        get() = api.rule()
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchedulers())

    /**
     * The room comes from AvRoomDataManager at call time, so this must run while the user is in
     * the room that should be matched.
     */
    fun initSingleRoomPkMatch(): Single<String> =
        api.match(AvRoomDataManager.get().roomUid)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /**
     * Also reads the current room at call time; if the room changed after matching began, the
     * cancel is sent for the new room.
     */
    fun cancelSingleRoomPkMatch(): Single<String> =
        api.cancelMatch(AvRoomDataManager.get().roomUid)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /**
     * Sends the current room from AvRoomDataManager together with roundId in the form body.
     */
    fun endSingleRoomPk(roundId: Long): Single<String> =
        api.end(AvRoomDataManager.get().roomUid, roundId)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /**
     * true sends status 1 and false sends 2; unlike the match calls, roomUid is passed in rather
     * than read from AvRoomDataManager.
     */
    fun acceptRoomPK(accept: Boolean, roomUid: Long, roundId: Long): Single<String> =
        api.accept(roomUid, roundId, if (accept) 1 else 2)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /** Invites the room targetRoomUid to a single-room PK of duration minutes, with an optional message. */
    fun initiateSingleRoomPK(targetRoomUid: Long, duration: Int, roomUid: Long, uid: Long, message: String?): Single<String> =
        api.initiate(roomUid, targetRoomUid, uid, duration, message)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /** Rooms that may be invited to a single-room PK, by keyword (empty: all), a page at a time. */
    fun searchPermitRoom(keyword: String?, roomUid: Long, page: Int, pageSize: Int): Single<MutableList<SimpleRoomInfo>> =
        api.searchRoom(keyword, roomUid, page, pageSize)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchedulers())

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root of the base URL.
     */
    private interface Api {
        // Takes no parameters; the rule text comes back as the ServiceResult data.
        @GET("/singleRoomPk/rule")
        fun rule(): Single<ServiceResult<String>>

        // The form carries only roomUid; no uid or ticket is sent.
        @FormUrlEncoded
        @POST("/singleRoomPk/match")
        fun match(@Field("roomUid") roomUid: Long): Single<ServiceResult<String>>

        // Like match, the form carries roomUid alone.
        @FormUrlEncoded
        @POST("/singleRoomPk/cancelMatch")
        fun cancelMatch(@Field("roomUid") roomUid: Long): Single<ServiceResult<String>>

        // Both fields are required longs; the round is named by roundId within roomUid.
        @FormUrlEncoded
        @POST("/singleRoomPk/end")
        fun end(@Field("roomUid") roomUid: Long, @Field("roundId") roundId: Long): Single<ServiceResult<String>>

        // duration is a non-null Int here, so the caller must supply it; Retrofit omits a null
        // message from the form.
        @FormUrlEncoded
        @POST("/singleRoomPk/initiate")
        fun initiate(@Field("roomUid") roomUid: Long, @Field("targetRoomUid") targetRoomUid: Long,
                     @Field("uid") uid: Long, @Field("duration") duration: Int,
                     @Field("message") message: String?): Single<ServiceResult<String>>

        // The search text goes out as query name key, and Retrofit skips it when it is null.
        @GET("/singleRoomPk/searchRoom")
        fun searchRoom(@Query("key") keyword: String?, @Query("roomUid") roomUid: Long,
                       @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ServiceResult<MutableList<SimpleRoomInfo>>>

        // status is 1 to accept and 2 to reject, as mapped in acceptRoomPK.
        @FormUrlEncoded
        @POST("/singleRoomPk/accept")
        fun accept(@Field("roomUid") roomUid: Long, @Field("roundId") roundId: Long,
                   @Field("status") status: Int): Single<ServiceResult<String>>
    }
}
