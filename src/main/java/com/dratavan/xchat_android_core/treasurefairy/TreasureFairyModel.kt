/*
 * Wraps the seize-treasure HTTP endpoints and the friend-list endpoint as suspend functions that
 * return only the unwrapped payload or throw. Every public function calls one method of the
 * private Retrofit interface Api. It turns an IOException from the transport into a plain
 * Throwable carrying a fixed Chinese network-error message, rethrows any other exception
 * unchanged, and throws ServerException with the response's message and code when
 * ServiceResult.isSuccess is false. The object keeps no state besides the api proxy, so calls need
 * no particular order; drawTreasureFairy and exchangeGift also read the current room uid from
 * AvRoomDataManager.
 */
package com.dratavan.xchat_android_core.treasurefairy

import com.dratavan.xchat_android_core.bean.response.ServiceResult
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.utils.net.ServerException
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory
import java.io.IOException
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object TreasureFairyModel {

    /**
     * Callers see one of three outcomes. They get the data; or a Throwable with only the network
     * message, for any IOException such as a timeout or no connection, with the original exception
     * not attached as its cause; or a ServerException when the server answered but flagged
     * failure. Other exceptions, including Retrofit's HttpException for a non-2xx status, pass
     * through as thrown.
     */
    suspend fun getForestInfo() : ForestInfo {
        val response = try {
            api.getForestInfo()
        } catch (e: Exception) {
            // Runs for every caught exception before the branch, so each failure is logged even
            // when it is rethrown unchanged.
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        // The success check sits after the try block, so the ServerException thrown here is not
        // caught and rewrapped by the catch above.
        if (!response.isSuccess)
            throw ServerException(response.message, response.code)
        return response.data
    }

    suspend fun getPrizeInfoList() : List<PrizeInfo> {
        val response = try {
            api.getPrizeInfoList()
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess)
            throw ServerException(response.message, response.code)
        return response.data
    }

    suspend fun getDebrisExchangeList() : List<ExchangeGiftInfo> {
        val response = try {
            api.getDebrisExchangeList()
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess)
            throw ServerException(response.message, response.code)
        return response.data
    }

    suspend fun getExchangeGiftInfoList() : List<ExchangeGiftInfo> {
        val response = try {
            api.getExchangeGiftInfoList()
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess)
            throw ServerException(response.message, response.code)
        return response.data
    }

    /**
     * The three values go out unchanged as query parameters; getExchangeRecord(1, 2, 20) requests
     * act/seize-treasure/convert/record?convertType=1&page=2&pageSize=20.
     */
    suspend fun getExchangeRecord(convertType : Int, page : Int, pageSize : Int) : List<ExchangeGiftInfo> {
        val response = try {
            api.getExchangeRecord(convertType, page, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess)
            throw ServerException(response.message, response.code)
        return response.data
    }

    suspend fun getDrawInfo() : DrawInfo {
        val response = try {
            api.getDrawInfo()
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Both values are sent as form fields; drawForestFairy(10, 3) posts drawNum=10&poolLevel=3 to
     * act/seize-treasure/forest/draw and returns the prize list the server reports for that draw.
     */
    suspend fun drawForestFairy(drawNum : Int, poolLevel : Int) : List<PrizeInfo> {
        val response = try {
            api.drawForestFairy(drawNum, poolLevel)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    suspend fun drawTreasureFairy(drawNum : Int) : List<PrizeInfo> {
        val response = try {
            // The room uid is read from AvRoomDataManager at the moment of the call, so the draw
            // is tied to whatever room the manager holds then.
            api.drawTreasureFairy(drawNum, AvRoomDataManager.get().roomUid)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Posts itemId together with the current room uid and returns the ExchangeGiftInfo from the
     * response as is.
     */
    suspend fun exchangeGift(itemId : Long) : ExchangeGiftInfo {
        val response = try {
            api.exchangeGift(itemId, AvRoomDataManager.get().roomUid)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    suspend fun getMyFairyInfo() : MyFairyInfo {
        val response = try {
            api.getMyFairyInfo()
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * nick is sent as the "nick" query parameter, which filters the friend list by nickname.
     */
    suspend fun getFriendsList(nick : String?): List<SimpleUserInfo> {
        // The nick value is handed to Retrofit unchanged, null included.
        val response = try {
            api.getFriendsList(nick)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * page and pageSize are not checked here, so the server decides what zero, negative or
     * past-the-end pages return.
     */
    suspend fun getSendFairyList(page : Int, pageSize : Int) : List<SendFairyInfo> {
        val response = try {
            api.getSendFairyList(page, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Same paging pass-through as getSendFairyList, against the compound-record endpoint.
     */
    suspend fun getTestFairyRecordList(page : Int, pageSize : Int) : List<TestFairyRecordInfo> {
        val response = try {
            api.getTestFairyRecordList(page, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Sends elfId and targetUid as form fields and returns the String payload of the response
     * without interpreting it.
     */
    suspend fun askForFairy(id : Long, uid : Long) : String {
        val response = try {
            api.askForFairy(id, uid)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Same request shape as askForFairy, posted to the send endpoint instead.
     */
    suspend fun sendFairy(id : Long, uid : Long) : String {
        val response = try {
            api.sendFairy(id, uid)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * The whole FairyTestParam becomes the request body rather than form fields, so its encoding
     * depends on the converter the Retrofit instance uses.
     */
    suspend fun testFairy(param : FairyTestParam) : FairyInfo {
        val response = try {
            api.testFairy(param)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * poolLevel is forwarded as a query parameter; getForestPrizePool(2) requests
     * act/seize-treasure/draw/forest/item?poolLevel=2.
     */
    suspend fun getForestPrizePool(poolLevel: Int): List<PrizeInfo> {
        val response = try {
            api.getForestPrizePool(poolLevel)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Paged forest draw history, passed through like the other paged calls.
     */
    suspend fun getForestRecord(page: Int, pageSize: Int): List<PrizeInfo> {
        val response = try {
            api.getForestRecord(page, pageSize)
        } catch (e: Exception) {
            e.printStackTrace()

            if (e is IOException)
                throw Throwable("网络异常,请检查你的网络再试")

            throw e
        }
        if (!response.isSuccess) {
            throw ServerException(response.message, response.code)
        }
        return response.data
    }

    /**
     * Created when the object is first accessed, before any of its functions can run, so its place
     * below them does not matter.
     */
    private val api : Api = RetrofitServiceFactory.create(Api::class.java)

    /**
     * Paths are relative to the base URL that RetrofitServiceFactory configures, and every method
     * returns the ServiceResult envelope that the wrappers above unpack.
     */
    private interface Api {
        // Retrofit requires @FormUrlEncoded on any method that uses @Field; each POST here that
        // takes fields carries it.
        @FormUrlEncoded
        @POST("act/seize-treasure/elf/askFor")
        suspend fun askForFairy(@Field("elfId") elfId: Long, @Field("targetUid") targetUid: Long): ServiceResult<String>

        @FormUrlEncoded
        @POST("act/seize-treasure/elf/send")
        suspend fun sendFairy(@Field("elfId") elfId: Long, @Field("targetUid") targetUid: Long): ServiceResult<String>

        // It has no @FormUrlEncoded because the parameter is sent as @Body.
        @POST("act/seize-treasure/elf/compound")
        suspend fun testFairy(@Body param: FairyTestParam): ServiceResult<FairyInfo>

        @GET("act/seize-treasure/draw/forest/item")      //夺宝森林奖品列表
        suspend fun getForestPrizePool(@Query("poolLevel") poolLevel: Int) : ServiceResult<List<PrizeInfo>>

        @GET("act/seize-treasure/forest/draw/record")      //获取奖品记录
        suspend fun getForestRecord(@Query("page") page: Int, @Query("pageSize") pageSize: Int) : ServiceResult<List<PrizeInfo>>

        @GET("act/seize-treasure/user/forest/info")      //获取夺宝精灵信息
        suspend fun getForestInfo() : ServiceResult<ForestInfo>

        @GET("act/seize-treasure/draw/pool/list") // 藏宝池奖品列表
        suspend fun getPrizeInfoList() : ServiceResult<List<PrizeInfo>>

        @GET("act/seize-treasure/convert/chip/list")
        suspend fun getDebrisExchangeList() : ServiceResult<List<ExchangeGiftInfo>>

        @GET("act/seize-treasure/convert/elf/list")
        suspend fun getExchangeGiftInfoList() : ServiceResult<List<ExchangeGiftInfo>>

        // convertType selects which kind of exchange records are listed; its values are defined by
        // the server.
        @GET("act/seize-treasure/convert/record")
        suspend fun getExchangeRecord(@Query("convertType") convertType : Int, @Query("page") page : Int, @Query("pageSize") pageSize : Int) : ServiceResult<List<ExchangeGiftInfo>>

        @GET("act/seize-treasure/user/draw/info")
        suspend fun getDrawInfo() : ServiceResult<DrawInfo>

        @FormUrlEncoded
        @POST("act/seize-treasure/forest/draw")
        suspend fun drawForestFairy(@Field("drawNum") drawNum : Int, @Field("poolLevel") poolLevel : Int) : ServiceResult<List<PrizeInfo>>

        // roomUid is a Long form field filled by drawTreasureFairy from AvRoomDataManager.
        @FormUrlEncoded
        @POST("act/seize-treasure/draw")
        suspend fun drawTreasureFairy(@Field("drawNum") drawNum : Int, @Field("roomUid") roomUid : Long) : ServiceResult<List<PrizeInfo>>

        @FormUrlEncoded
        @POST("act/seize-treasure/convert")
        suspend fun exchangeGift(@Field("itemId") itemId : Long, @Field("roomUid") roomUid : Long) : ServiceResult<ExchangeGiftInfo>

        @GET("act/seize-treasure/elf/user/info")
        suspend fun getMyFairyInfo() : ServiceResult<MyFairyInfo>

        // Retrofit leaves out a query parameter whose value is null, so getFriendsList(null)
        // requests fans/friend/list with no nick, while "ab" sends ?nick=ab.
        @GET("fans/friend/list")
        suspend fun getFriendsList(@Query("nick") nick : String?) : ServiceResult<List<SimpleUserInfo>>

        @GET("act/seize-treasure/elf/record")
        suspend fun getSendFairyList(@Query("page") page : Int, @Query("pageSize") pageSize : Int) : ServiceResult<List<SendFairyInfo>>

        // Backs getTestFairyRecordList, which uses the same page and pageSize query shape as the
        // elf/record endpoint above.
        @GET("act/seize-treasure/elf/compound/record")
        suspend fun getTestFairyRecordList(@Query("page") page : Int, @Query("pageSize") pageSize : Int) : ServiceResult<List<TestFairyRecordInfo>>
    }
}
