package com.dratavan.xchat_android_core.redpackage

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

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

    private interface Api {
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
