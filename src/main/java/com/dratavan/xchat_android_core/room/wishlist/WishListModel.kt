/*
 * Wraps the room wish-list HTTP endpoints behind one singleton, and always sends the current
 * room's uid taken from AvRoomDataManager at call time. Most methods are suspend functions that
 * share one pattern: call the Retrofit Api, turn IOException into a Throwable with a readable
 * network-error message, rethrow any other exception, and then unwrap ServiceResult. A non-success
 * result becomes a ServerException. Two methods return RxJava Singles instead, and they go through
 * io2main and a handle* helper rather than that pattern.
 */
package com.dratavan.xchat_android_core.room.wishlist

import com.dratavan.xchat_android_core.base.BaseModel
import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.utils.net.handleBeanData
import com.dratavan.xchat_android_core.utils.net.io2main
import com.dratavan.xchat_android_core.utils.net.handleStringData
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory

import io.reactivex.Single

import java.io.IOException

import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * <p> 许愿池数据层. <p>
 *
 */
object WishListModel : BaseModel() {
    /**
     * Built once, when the object is first accessed, and shared by every call; Api is private, so
     * callers reach the endpoints only through this object's methods.
     */
    private val api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * Posts to the create endpoint for the current room and returns the server's data string,
     * which may be null even when the request succeeds.
     */
    suspend fun createWishGift(): String? {
        val result = try {
            // The roomUid is read fresh on each call, so a room switch between calls targets the
            // new room.
            api.createWishList(AvRoomDataManager.get().roomUid.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // Network-level failures lose their original type here; callers see only a Throwable
            // carrying the message text.
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            // Every other exception, including a failure inside Retrofit, goes to the caller
            // unchanged.
            throw e
        }
        // A reply that arrives but is flagged unsuccessful is raised with the server's own message
        // and code, so callers can tell it apart from a network error.
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Sends giftId, itemId and targetNum as form fields alongside roomUid; null ids are passed to
     * Retrofit as they are.
     */
    suspend fun addWishItem(giftId: String?, itemId: String?, targetNum: Int): String? {
        val result = try {
            api.addWishItem(AvRoomDataManager.get().roomUid.toString(), giftId, itemId, targetNum)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Removes the entry identified by itemId from the current room's wish list.
     */
    suspend fun delWishItem(itemId: String?): String? {
        val result = try {
            api.delWishItem(AvRoomDataManager.get().roomUid.toString(), itemId)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Returns the room's configured wish items, or null if the server sends no data.
     */
    suspend fun getRoomWishGiftList(): List<WishItemInfo>? {
        val result = try {
            api.getRoomWishGiftList(AvRoomDataManager.get().roomUid.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Hits the same endpoint as getRoomWishGiftList but as a Single, for callers not using
     * coroutines; errors come from handleBeanData, not from the try/catch and isSuccess check
     * above.
     */
    fun getRoomWishGiftListWithJava(): Single<List<WishItemInfo>?> {
        return api.getRoomWishGiftListWithJava(AvRoomDataManager.get().roomUid.toString()).io2main().handleBeanData()
    }

    /**
     * roomTag is sent as the query parameter named level.
     */
    suspend fun getWishConfigList(roomTag: String?): List<WishCreateItemInfo>? {
        val result = try {
            api.getWishConfigList(AvRoomDataManager.get().roomUid.toString(), roomTag)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Returns past wish-list records for the current room.
     */
    suspend fun getWisHistoryList(): List<WishHistoryInfo>? {
        val result = try {
            api.getWisHistoryList(AvRoomDataManager.get().roomUid.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Returns the users listed as assisting the current room's wish list.
     */
    suspend fun getRoomWishUserList(): List<SimpleUserInfo>? {
        val result = try {
            api.getRoomWishUserList(AvRoomDataManager.get().roomUid.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is IOException) {
                throw Throwable("网络异常,请检查你的网络再试")
            }
            throw e
        }
        if (!result.isSuccess) throw ServerException(result.message, result.code)
        return result.data
    }

    /**
     * Single-based like getRoomWishGiftListWithJava, but its result goes through handleStringData
     * because the payload is a String.
     */
    fun sendWishListCelebrate(): Single<String> {
        return api.sendWishListCelebrate(AvRoomDataManager.get().roomUid.toString()).io2main().handleStringData()
    }

    private interface Api {
        /**
         * 功能描述: 创建许愿池系统.
         */
        @FormUrlEncoded
        @POST("/wishGift/add")
        suspend fun createWishList(@Field("roomUid") uid: String?): ServiceResult<String>

        /**
         * 功能描述: 添加项目.
         */
        @FormUrlEncoded
        @POST("/wishGift/addItem")
        suspend fun addWishItem(@Field("roomUid") uid: String?, @Field("giftId") giftId: String?, @Field("itemId") cateId: String?, @Field("targetNum") targetNum: Int): ServiceResult<String>

        /**
         * 功能描述: 删除项目.
         */
        @FormUrlEncoded
        @POST("/wishGift/delItem")
        suspend fun delWishItem(@Field("roomUid") uid: String?, @Field("itemId") cateId: String?): ServiceResult<String>

        /**
         * 功能描述: 获取房间配置许愿池系统.
         */
        @GET("/wishGift/list")
        suspend fun getRoomWishGiftList(@Query("roomUid") roomUid: String?): ServiceResult<List<WishItemInfo>>

        /**
         * 功能描述: 获取房间配置许愿池系统(RxJava方式).
         */
        @GET("/wishGift/list")
        fun getRoomWishGiftListWithJava(@Query("roomUid") roomUid: String?): Single<ServiceResult<List<WishItemInfo>?>>

        /**
         * 功能描述: 获取许愿池创建时的配置选项.
         */
        @GET("/wishGift/listConfig")
        suspend fun getWishConfigList(@Query("roomUid") uid: String?, @Query("level") level: String?): ServiceResult<List<WishCreateItemInfo>>

        /**
         * 功能描述: 获取许愿池历史记录.
         */
        @GET("/wishGift/listWishGiftHistory")
        suspend fun getWisHistoryList(@Query("roomUid") roomUid: String?): ServiceResult<List<WishHistoryInfo>>

        /**
         * 功能描述: 获取许愿池助力者列表.
         */
        @GET("/wishGift/listAssistUser")
        suspend fun getRoomWishUserList(@Query("roomUid") roomUid: String?): ServiceResult<List<SimpleUserInfo>>

        /**
         * 功能描述: 发送许愿庆祝语.
         */
        @GET("/wishGift/sendCelebrate")
        fun sendWishListCelebrate(@Query("roomUid") roomUid: String?): Single<ServiceResult<String>>
    }
}
