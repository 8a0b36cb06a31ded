/*
 * Wraps the guard-team HTTP endpoints in suspend functions that callers run from coroutines. A
 * private Retrofit interface declares each request, and one shared instance of it serves every
 * public method. Each public method calls its endpoint and turns an IOException into a Throwable
 * with a fixed network-error message, rethrowing any other exception unchanged. It then unwraps
 * the ServiceResult: on success it returns the data field, which may be null, and otherwise throws
 * a ServerException built from the server's message and code. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.dratavan.xchat_android_core.defendteam

import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.defendteam.bean.DefendGiftInfo
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendDetailsInfo
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo
import com.dratavan.xchat_android_core.defendteam.bean.MemberInfo
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.IOException

object DefendTeamModel {

    private interface Api {

        /**
         * 获取守护卡片信息
         */
        @GET("/guardsteam/guardsCardInfo")
        suspend fun getDefendGiftInfo(): ServiceResult<DefendGiftInfo>

        /**
         * 获取守护团信息
         */
        @GET("/guardsteam/myGuardsTeamMain")
        suspend fun getDefendTeamInfo(@Query("mainUid") mainUid: Long): ServiceResult<DefendTeamInfo>

        /**
         * 获取守护团成员信息
         */
        @GET("/guardsteam/myGuardsTeamMainMember")
        suspend fun getMemberInfoList(@Query("mainUid") mainUid: Long,
                                      @Query("pageNum") pageNum: Int,
                                      @Query("pageSize") pageSize: Int
        ): ServiceResult<List<MemberInfo>>

        /**
         * 获取守护详情信息
         */
        @GET("/guardsteam/guardsTaskList")
        suspend fun getJoinedDefendDetailsInfo(@Query("mainUid") mainUid: Long): ServiceResult<JoinedDefendDetailsInfo>

        /**
         * 获取加入的守护列表信息
         */
        @GET("/guardsteam/myJoinGuardsTeamList")
        suspend fun getJoinedDefendInfoList(@Query("mainUid") mainUid: Long,
                                      @Query("pageNum") pageNum: Int,
                                      @Query("pageSize") pageSize: Int
        ): ServiceResult<List<JoinedDefendInfo>>

        /**
         * 更新宣言
         */
        @POST("/guardsteam/updateManifesto")
        @FormUrlEncoded
        suspend fun updateManifesto(@Field("manifesto") manifesto: String): ServiceResult<String>

        /**
         * 更新隐身状态
         */
        @POST("/guardsteam/updateUserSecret")
        @FormUrlEncoded
        suspend fun updateUserSecret(@Field("isSecret") isSecret: Boolean): ServiceResult<String>

        /**
         * 佩戴徽章接口
         */
        @POST("/guardsteam/wearBadge")
        @FormUrlEncoded
        suspend fun wearBadge(@Field("mainUid") mainUid: Long,  @Field("isWear") isWear: Boolean): ServiceResult<String>

    }

    /**
     * Built once, when the object is first accessed, and reused by every call below. The type
     * argument and the class argument name the same interface.
     */
    private val api = RetrofitServiceFactory.create<Api>(Api::class.java)

    suspend fun getDefendGiftInfo() : DefendGiftInfo? {
        val result = try {
            api.getDefendGiftInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            // Only I/O failures, such as a dropped connection or a timeout, are replaced by the
            // fixed message. Any other exception raised during the call or while reading the
            // response is rethrown exactly as caught.
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        // A successful envelope can still carry null data, which is why the return type is
        // nullable. Callers must handle a null result separately from a thrown failure.
        return if (result.isSuccess) {
            result.data
        } else {
            // Server-side failures reach the caller as this exception type. I/O failures instead
            // arrive as the plain Throwable above, so callers can tell the two apart by type.
            throw ServerException(result.message, result.code)
        }
    }

    suspend fun getDefendTeamInfo(mainUid: Long) : DefendTeamInfo? {
        val result = try {
            api.getDefendTeamInfo(mainUid)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    suspend fun getJoinedDefendDetailsInfo(mainUid: Long) : JoinedDefendDetailsInfo? {
        val result = try {
            api.getJoinedDefendDetailsInfo(mainUid)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    /**
     * pageNum and pageSize go to the server exactly as given, with no range check here. The result
     * is whatever list the server sends back, possibly null.
     */
    suspend fun getJoinedDefendInfoList(mainUid: Long, pageNum: Int, pageSize: Int) : List<JoinedDefendInfo>? {
        val result = try {
            api.getJoinedDefendInfoList(mainUid, pageNum, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    /**
     * Uses the same paging contract as getJoinedDefendInfoList, but calls the
     * myGuardsTeamMainMember endpoint for the given mainUid.
     */
    suspend fun getMemberInfoList(mainUid: Long, pageNum: Int, pageSize: Int) : List<MemberInfo>? {
        val result = try {
            api.getMemberInfoList(mainUid, pageNum, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    /**
     * Retrofit form-encodes the manifesto, so spaces and non-ASCII text are escaped automatically
     * before sending.
     */
    suspend fun updateManifesto(manifesto: String) : String? {
        val result = try {
            api.updateManifesto(manifesto)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    /**
     * The Boolean is written into the form body as its text form, true or false.
     */
    suspend fun updateUserSecret(isSecret: Boolean) : String? {
        val result = try {
            api.updateUserSecret(isSecret)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

    /**
     * Sends both mainUid and isWear in one form body. The same endpoint serves both values of
     * isWear.
     */
    suspend fun wearBadge(mainUid: Long, isWear: Boolean) : String? {
        val result = try {
            api.wearBadge(mainUid, isWear)
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) Throwable("网络异常,请检查你的网络再试") else e
        }
        return if (result.isSuccess) {
            result.data
        } else {
            throw ServerException(result.message, result.code)
        }
    }

}
