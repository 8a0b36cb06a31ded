/*
 * Loads box draw records and box prize rules through a Retrofit service created once for the
 * object. Both suspend functions share one pattern: an IOException from the call becomes a
 * Throwable with a network error message, and any other exception is rethrown. A non-success
 * ServiceResult becomes a ServerException with its message and code; otherwise the data list,
 * which may be null, is returned.
 */
package com.dratavan.xchat_android_core.box

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import java.io.IOException
import retrofit2.http.GET
import retrofit2.http.Query

object BoxModel {

    private val api = RetrofitServiceFactory.create(Api::class.java)

    suspend fun getDrawRecord(page: Int, pageSize: Int): List<BoxRecordInfo>? {
        val result = try {
            // Sends the current user's uid as a string and always asks for the "time" sort.
            api.getDrawRecord(AuthModel.get().currentUid.toString(), page, pageSize, "time")
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                // This is a plain Throwable, so a caller that catches only Exception won't catch
                // it.
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }
        if (result.isSuccess) {
            // May be null even when the call succeeded.
            return result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    suspend fun getOpenBoxRule(boxType: Int): List<BoxRuleInfo>? {
        val result = try {
            api.getOpenBoxRule(boxType)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }
        if (result.isSuccess) {
            return result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    private interface Api {

        @GET("/box/getOpenBoxRule")
        suspend fun getOpenBoxRule(@Query("boxType") boxType: Int): ServiceResult<List<BoxRuleInfo>>

        @GET("/box/drawrecord")
        suspend fun getDrawRecord(@Query("uid") uid: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("sortType") sortType: String): ServiceResult<List<BoxRecordInfo>>

    }

}
