/*
 * Client for the room gift-value feature. Each operation builds a Retrofit call against the room
 * uid that AvRoomDataManager reports at call time, then passes the ServiceResult Single through
 * RxHelper transformers before returning it. Calls that return seat values yield RoomGiftValue.
 * Down-mic, open and close yield a String because their JsonElement payload goes through
 * handleIgnoreData. One shared instance is reached through get(), and it also keeps a time-version
 * number that callers read and write.
 */
package com.dratavan.xchat_android_core.room.giftvalue;

import com.google.gson.JsonElement;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import io.reactivex.Single;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class GiftValueModel extends BaseModel implements IGiftValueModel {

    /**
     * Created once in the constructor from the nested Api interface, and every network method goes
     * through it.
     */
    private final Api api;

    /**
     * It has no initializer, so it reads 0 until setCurrentTimeVersion is called, and this class
     * never changes it on its own.
     */
    private long currentTimeVersion;

    public static GiftValueModel get() {
        // Holder idiom: the JVM initializes Helper, and so builds INSTANCE, on the first call here
        // and only once.
        return GiftValueModel.Helper.INSTANCE;
    }

    private static final class Helper {
        public static final GiftValueModel INSTANCE = new GiftValueModel();
    }

    public GiftValueModel() {
        this.api = RetrofitServiceFactory.create(Api.class);
    }

    @Override
    public Single<RoomGiftValue> getAll() {
        return api.getAll(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleCommon());
    }

    @Override
    public Single<RoomGiftValue> upMic(long micUid, int pos) {
        // Sends the room's current show-gift-value flag along with the seat. Unlike getAll, it
        // composes handleBeanData and then handleSchedulers.
        return api.upMic(AvRoomDataManager.get().getRoomUid(), micUid, pos, AvRoomDataManager.get().isShowGiftValue())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> downMic(int pos, String uid) {
        // The uid arrives as a String and AccountUtils turns it into a long before it is sent as
        // micUid.
        return api.downMic(AvRoomDataManager.get().getRoomUid(), AccountUtils.toLong(uid), pos)
                .compose(RxHelper.handleIgnoreData());
    }

    @Override
    public Single<String> openGiftValue(boolean open) {
        long roomUid = AvRoomDataManager.get().getRoomUid();
        // The flag picks the endpoint: true posts to open and false posts to close, and both send
        // only the room uid.
        if (open) {
            return api.open(roomUid)
                    .compose(RxHelper.handleIgnoreData());
        } else {
            return api.close(roomUid)
                    .compose(RxHelper.handleIgnoreData());
        }
    }

    @Override
    public Single<RoomGiftValue> clearSingleMicValue(long uid) {
        return api.clearSingleMicValue(AvRoomDataManager.get().getRoomUid(), uid)
                .compose(RxHelper.handleCommon());
    }

    @Override
    public long getCurrentTimeVersion() {
        return currentTimeVersion;
    }

    @Override
    public void setCurrentTimeVersion(long timeVersion) {
        currentTimeVersion = timeVersion;
    }

    interface Api {

        @GET("/room/gift/value/get")
        Single<ServiceResult<RoomGiftValue>> getAll(@Query("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/room/gift/value/up/mic")
        Single<ServiceResult<RoomGiftValue>> upMic(@Field("roomUid") long roomUid, @Field("micUid") long micUid,
                                              @Field("position") int pos, @Field("showGiftValue") boolean showGiftValue);

        @FormUrlEncoded
        @POST("/room/gift/value/down/mic")
        Single<ServiceResult<JsonElement>> downMic(@Field("roomUid") long roomUid, @Field("micUid") long micUid,
                                              @Field("position") int pos);

        @FormUrlEncoded
        @POST("/room/gift/value/open")
        Single<ServiceResult<JsonElement>> open(@Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("/room/gift/value/close")
        Single<ServiceResult<JsonElement>> close(@Field("roomUid") long roomUid);

        /**
         * Unlike the other writes this is a DELETE, with the room and seat uids as query
         * parameters, and it returns the updated values.
         */
        @DELETE("/room/gift/value/clean")
        Single<ServiceResult<RoomGiftValue>> clearSingleMicValue(@Query("roomUid") long roomUid, @Query("micUid") long micUid);
    }
}
