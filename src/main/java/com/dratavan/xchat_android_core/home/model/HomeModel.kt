/*
 * Wraps five home-screen GET endpoints as suspend functions. Each one calls a Retrofit interface
 * and either returns the response's data or throws. The same steps run in every function: the
 * request is made, any IOException is replaced by a plain Throwable with a fixed message, and any
 * other exception is rethrown. A response whose isSuccess is false becomes a ServerException. All
 * functions share one lazily created api instance.
 */
package com.dratavan.xchat_android_core.home.model

import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.base.BaseModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_core.home.bean.HomeLiveTopInfo
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo
import com.dratavan.xchat_android_core.room.bean.AnchorInfo
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import retrofit2.http.GET
import retrofit2.http.Query

import java.io.IOException

object HomeModelKt : BaseModel() {

    /**
     * Built once, when the object is first accessed, and reused by every request afterwards.
     */
    private val api: Api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * Reads the current uid and ticket from AuthModel at call time, so each call sends whatever
     * session is active then; the uid is sent as its string form.
     */
    suspend fun getHomeBanner(type: String): List<BannerInfo> {
        val response = try {
            api.apiHomeBanner(
                type,
                AuthModel.get().currentUid.toString(),
                "0,2",
                AuthModel.get().ticket
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers receive a bare Throwable carrying only the fixed message, so they cannot
            // catch this case as IOException; the original stack trace is only printed.
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }

        // A request that completed but was rejected surfaces as ServerException with the server's
        // message and code, which keeps it apart from the connection failure above.
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }

        return response.data
    }

    suspend fun getMoreSingleAnchorList(singleRoomSortId: Long?): List<HomePlayInfo> {
        val response = try {
            // a sort id of 0 means no sort filter
            api.getMoreSingleAnchorList(if (singleRoomSortId == 0L) null else singleRoomSortId)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }

        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }

        return response.data
    }

    /**
     * Follows the same error handling as getHomeBanner and returns a single AnchorInfo.
     */
    suspend fun requestAnchorInfo(): AnchorInfo {
        val response = try {
            api.requestAnchorInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }

        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }

        return response.data
    }

    /**
     * Same flow as requestAnchorInfo, for a single HomeLiveTopInfo.
     */
    suspend fun requestHomeLiveTopInfo(): HomeLiveTopInfo {
        val response = try {
            api.requestHomeLiveTopInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }

        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }

        return response.data
    }

    /**
     * Same flow, returning the list of sort categories.
     */
    suspend fun requestSingleRoomSortList(): List<SingleRoomSortInfo> {
        val response = try {
            api.requestSingleRoomSortList()
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            } else {
                throw e
            }
        }

        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }

        return response.data
    }

    /**
     * In Retrofit, paths that begin with "/" resolve from the host root, while the paths without
     * one resolve relative to the base URL's path.
     */
    private interface Api {
        /**
         * 首页Bannner接口
         */
        @GET("/home/banner")
        suspend fun apiHomeBanner(
            @Query("type") type: String,
            @Query("uid") uid: String,
            @Query("types") types: String,
            @Query("ticket") ticket: String
        ): ServiceResult<MutableList<BannerInfo>>

        /**
         * 单人直播间更新更多列表，根据排序Id
         */
        @GET("/single/broadcast/morePopularityAnchorList")
        suspend fun getMoreSingleAnchorList(
            @Query("singleRoomSortId") singleRoomSortId: Long?
        ): ServiceResult<MutableList<HomePlayInfo>>

        /**
         * 用户状态
         */
        @GET("user/get/userCard")
        suspend fun requestAnchorInfo(): ServiceResult<AnchorInfo>

        /**
         * 查看更多热门主页头部
         */
        @GET("single/broadcast/onceLook")
        suspend fun requestHomeLiveTopInfo(): ServiceResult<HomeLiveTopInfo>

        /**
         * 更多里面的，请求排序分类
         */
        @GET("single/broadcast/sort")
        suspend fun requestSingleRoomSortList(): ServiceResult<MutableList<SingleRoomSortInfo>>

    }
}
