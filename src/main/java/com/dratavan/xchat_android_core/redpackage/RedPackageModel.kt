package com.dratavan.xchat_android_core.redpackage

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sending a red package in a room: its amount, count, wish and type, paid with the pay password.
 */
object RedPackageModel {

    private val api = RetrofitServiceFactory.create(Api::class.java)

    fun sendRedPackage(
        amount: String,
        wish: String,
        packCount: String,
        uid: String,
        redType: Int,
        password: String
    ): Single<String> =
        api.sendRedPackage(AuthModel.get().currentUid, uid, amount, packCount, wish, redType, password)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchAndExce())

    /** The room's red packets not yet taken, one at a time. */
    fun getRedPackage(roomUid: Long): Observable<RedPackageNotifyInfo> =
        api.getRedPackage(AuthModel.get().currentUid, roomUid)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchAndExce())
            .flattenAsObservable { it }

    /** Turns the room's server-wide red packet notice on or off; the new state comes back. */
    fun setRedPackageSwitch(roomUid: Long): Single<Boolean> =
        api.setRedPackageSwitch(AuthModel.get().currentUid, roomUid)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchAndExce())

    /** Opens (takes a share of) the red packet; what was got comes back. */
    fun openRedPackage(redEnvelopeId: String): Single<RedEnvelopeRoomMsg> =
        api.openRedPackage(AuthModel.get().currentUid, redEnvelopeId)
            .compose(RxHelper.handleBeanData())
            .compose(RxHelper.handleSchAndExce())

    private interface Api {
        @GET("/room/redpacket/list")
        fun getRedPackage(@Query("uid") uid: Long, @Query("roomUid") roomUid: Long): Single<ServiceResult<List<RedPackageNotifyInfo>>>

        @FormUrlEncoded
        @POST("/room/redpacket/switch")
        fun setRedPackageSwitch(@Field("uid") uid: Long, @Field("roomUid") roomUid: Long): Single<ServiceResult<Boolean>>

        @FormUrlEncoded
        @POST("/room/redpacket/open")
        fun openRedPackage(@Field("uid") uid: Long, @Field("redEnvelopeId") redEnvelopeId: String): Single<ServiceResult<RedEnvelopeRoomMsg>>

        @FormUrlEncoded
        @POST("/room/redpacket/send")
        fun sendRedPackage(
            @Field("uid") uid: Long,
            @Field("roomUid") roomUid: String,
            @Field("amount") amount: String,
            @Field("num") packCount: String,
            @Field("wish") wish: String,
            @Field("type") redType: Int,
            @Field("password") password: String
        ): Single<ServiceResult<String>>
    }
}
