/*
 * Talks to the decoration store: listing and buying use coroutines, while giving a decoration
 * still returns an RxJava Single. The suspend calls go through unwrap, which turns an IOException
 * into a Throwable with a fixed message and a failed ServiceResult into a ServerException, and
 * otherwise yields the result's data. Buying and giving send the current uid and ticket from
 * AuthModel.
 */
package com.dratavan.xchat_android_core.decoration

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.IOException

/**
 * Decorations of the store by kind (dress type): the list on sale, buying one and giving one to
 * another user.
 */
object DecorationModel {

    private val api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * A successful answer whose data is null becomes an empty list.
     */
    suspend fun getDecorationInfoList(dressType: Int): List<DecorationInfo> =
        unwrap { api.getDecorationList(dressType) } ?: emptyList()

    suspend fun buyDecoration(dressType: Int, dressId: Int) {
        // The answer's data is dropped, and success means only that unwrap did not throw.
        unwrap { api.buyDecoration(AuthModel.get().currentUid, dressType, dressId, AuthModel.get().ticket) }
    }

    fun sendDecoration(dressType: Int, dressId: Int, targetUid: Long): Single<String> =
        api.sendDecoration(AuthModel.get().currentUid, targetUid, dressType, dressId, AuthModel.get().ticket)
            .compose(RxHelper.handleStringData())
            .compose(RxHelper.handleSchAndExce())

    /**
     * A network failure becomes a Throwable with a readable message; a failed answer a
     * ServerException with the server's message and code.
     */
    private inline fun <T> unwrap(call: () -> ServiceResult<T>): T? {
        // unwrap is inline, so the suspend call in the lambda runs inside the suspend function
        // that calls it.
        val result = try {
            call()
        } catch (e: Exception) {
            // Every other exception, coroutine cancellation included, is rethrown unchanged.
            if (e is IOException) throw Throwable("网络异常,请检查你的网络再试") else throw e
        }
        if (!result.isSuccess) {
            throw ServerException(result.message, result.code)
        }
        // This may be null even on success, and each caller decides what that means.
        return result.data
    }

    private interface Api {
        @GET("/dress/shop/list")
        suspend fun getDecorationList(@Query("dressType") dressType: Int): ServiceResult<List<DecorationInfo>>

        @FormUrlEncoded
        @POST("/dress/shop/purse")
        suspend fun buyDecoration(
            @Field("uid") uid: Long,
            @Field("dressType") dressType: Int,
            @Field("dressShopId") dressId: Int,
            @Field("ticket") ticket: String?
        ): ServiceResult<String>

        @FormUrlEncoded
        @POST("/dress/shop/give")
        fun sendDecoration(
            @Field("uid") uid: Long,
            @Field("targetUid") targetUid: Long,
            @Field("dressType") dressType: Int,
            @Field("dressShopId") dressId: Int,
            @Field("ticket") ticket: String?
        ): Single<ServiceResult<String>>
    }
}
