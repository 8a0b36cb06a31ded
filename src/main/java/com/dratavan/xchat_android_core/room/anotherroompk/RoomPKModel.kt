/*
 * Each public function builds one Retrofit call through the private Api, unwraps the ServiceResult
 * with RxHelper and applies handleSchedulers. Room lookups use handleBeanData to get typed data,
 * while accept and initiate use handleStringData and return the server's string. The object holds
 * no state beyond the api proxy, so the calls need no fixed order. roomUid names the caller's own
 * room in every request, and the other room goes in targetRoomUid.
 */
package com.dratavan.xchat_android_core.room.anotherroompk

import com.dratavan.xchat_android_core.base.BaseModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 跨房 PK：搜索可 PK 的房间、向对方房间发起邀请、接受或拒绝邀请、查询本房间进行中的 PK。
 */
object RoomPKModel : BaseModel() {

    /**
     * Created once, when the object is first used, and shared by every call.
     */
    private val api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * Reads the room's current PK as a RoomPkBean, sending roomUid as a query parameter.
     */
    fun getRoomPKData(roomUid: Long): Single<RoomPkBean> =
        api.getRoomPk(roomUid)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchedulers())

    /**
     * @param permission true 接受，false 拒绝
     */
    fun acceptRoomPK(permission: Boolean, roomUid: Long, roundId: Long): Single<String> =
        api.accept(roomUid, roundId, if (permission) 1 else 2)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /**
     * 向 targetRoomUid 的房间发起时长 duration（秒）的 PK 邀请，附言 message
     */
    fun initiateRoomPK(targetRoomUid: Long, duration: Int?, roomUid: Long, uid: Long, message: String?): Single<String> =
        api.initiate(roomUid, targetRoomUid, uid, duration ?: 0, message)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchedulers())

    /**
     * The keyword goes out as query key; Retrofit leaves a null keyword out of the URL, and page
     * with pageSize pick the slice.
     */
    fun searchPermitRoom(keyword: String?, roomUid: Long, page: Int, pageSize: Int): Single<MutableList<SimpleRoomInfo>> =
        api.searchRoom(keyword, roomUid, page, pageSize)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchedulers())

    /**
     * The paths start with a slash, so Retrofit resolves them against the host root of the base
     * URL, not its path.
     */
    private interface Api {
        // A read-only lookup, so roomUid travels in the URL query rather than a form body.
        @GET("/roomPk/get")
        fun getRoomPk(@Query("roomUid") roomUid: Long): Single<ServiceResult<RoomPkBean>>

        // status is 1 for accept and 2 for reject, as mapped in acceptRoomPK.
        @FormUrlEncoded
        @POST("/roomPk/accept")
        fun accept(@Field("roomUid") roomUid: Long, @Field("roundId") roundId: Long,
                   @Field("status") status: Int): Single<ServiceResult<String>>

        // duration is never null here because initiateRoomPK sends 0 for a null; Retrofit omits a
        // null message from the form body.
        @FormUrlEncoded
        @POST("/roomPk/initiate")
        fun initiate(@Field("roomUid") roomUid: Long, @Field("targetRoomUid") targetRoomUid: Long,
                     @Field("uid") uid: Long, @Field("duration") duration: Int,
                     @Field("message") message: String?): Single<ServiceResult<String>>

        // The search text is sent under the query name key, not keyword.
        @GET("/roomPk/searchRoom")
        fun searchRoom(@Query("key") keyword: String?, @Query("roomUid") roomUid: Long,
                       @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<ServiceResult<MutableList<SimpleRoomInfo>>>
    }
}
