/*
 * Fetches broadcaster-center data over Retrofit: the current user's center info and growth task, a
 * gift rank by type, and a gift wall per sender and type. Each of the four public suspend
 * functions calls the private Api and prints the stack trace of any exception. It turns an
 * IOException into a plain Throwable with a fixed message, rethrows other exceptions unchanged,
 * and throws ServerException when the ServiceResult is not a success. Only the result's data is
 * returned. The center-info and task calls read the uid from AuthModel at call time, so they
 * follow whichever user is current then.
 */
package com.dratavan.xchat_android_core.broadcastercenter

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.IOException

 object BroadcasterModel {

    /**
     * Built once, on first access to the object, and shared by all four calls.
     */
    private val api = RetrofitServiceFactory.create(Api::class.java)

    suspend fun getBroadcasterCenterInfo(): BroadcasterCenterInfo {
        val result = try {
            api.getBroadcasterCenterInfo(AuthModel.get().currentUid)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The replacement Throwable carries no cause, so callers see only the message; non-I/O
            // exceptions keep their type.
            if (ex is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw ex
            }
        }
        // A failed server response is thrown as is, without the network-error wrapping above
        if (!result.isSuccess) {
            throw ServerException(result.message, result.code)
        }
        return result.data
    }

    /**
     * type goes straight into the query with no range check.
     */
    suspend fun getBroadcasterRank(type: Int): List<RankUserInfo> {
        val result = try {
            api.getBroadcasterRank(type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw ex
            }
        }
        if (!result.isSuccess) {
            throw ServerException(result.message, result.code)
        }
        return result.data
    }

    /**
     * sendUid and type are sent as given; this call does not add the current uid.
     */
    suspend fun getBroadcasterGiftWall(sendUid: Long, type: Int): List<RankGiftInfo> {
        val result = try {
            api.getBroadcasterGiftWall(sendUid, type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw ex
            }
        }
        if (!result.isSuccess) {
            throw ServerException(result.message, result.code)
        }
        return result.data
    }

    suspend fun getBroadcasterTask(): TaskInfo {
        val result = try {
            api.getBroadcasterTask(AuthModel.get().currentUid)
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw ex
            }
        }
        if (!result.isSuccess) {
            throw ServerException(result.message, result.code)
        }
        return result.data
    }

    private interface Api {
        /**
         * The paths start with a slash, so Retrofit resolves them against the base URL's host and
         * drops any path it has.
         */
        @GET("/anchorinfo/enterAnchorCenter")
        suspend fun getBroadcasterCenterInfo(@Query("uid") uid: Long): ServiceResult<BroadcasterCenterInfo>

        @GET("/anchorinfo/giftTopRank")
        suspend fun getBroadcasterRank(@Query("type") type: Int): ServiceResult<List<RankUserInfo>>

        @GET("/anchorinfo/giftWall")
        suspend fun getBroadcasterGiftWall(@Query("sendUid") sendUid: Long, @Query("type") type: Int): ServiceResult<List<RankGiftInfo>>

        @GET("/anchorinfo/getAnchorGrowthTask")
        suspend fun getBroadcasterTask(@Query("uid") uid: Long): ServiceResult<TaskInfo>

    }
}
