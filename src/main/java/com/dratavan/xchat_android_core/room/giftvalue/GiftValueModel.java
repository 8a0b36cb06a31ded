package com.dratavan.xchat_android_core.room.giftvalue;

import com.google.gson.JsonElement;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.giftvalue.bean.RoomGiftValue;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import io.reactivex.v;

import retrofit2.x.b_2;
import retrofit2.x.c_2;
import retrofit2.x.e;
import retrofit2.x.f;
import retrofit2.x.o;
import retrofit2.x.t;

/**
 * Room gift-value client, held as one shared instance through get(). Every request is sent for the
 * room uid that AvRoomDataManager holds at call time, not one captured earlier.
 */
public class GiftValueModel extends BaseModel implements IGiftValueModel {

    private final Api api;

    /**
     * Kept in memory only and never sent with any request. It is set and read only through the
     * setter and getter below.
     */
    private long currentTimeVersion;

    public static GiftValueModel get() {
        return GiftValueModel.Helper.INSTANCE;
    }

    private static final class Helper {
        public static final GiftValueModel INSTANCE = new GiftValueModel();
    }

    public GiftValueModel() {
        this.api = RetrofitServiceFactory.create(Api.class);
    }

    @Override
    public v<RoomGiftValue> getAll() {
        // Only handleCommon is applied here, so unlike upMic this call does not switch schedulers
        // itself.
        return api.getAll(AvRoomDataManager.get().getRoomUid())
                .e(RxHelper.handleCommon());
    }

    @Override
    public v<RoomGiftValue> upMic(long micUid, int pos) {
        // The current show flag goes with the request, so the server sees the state the room holds
        // at that moment.
        return api.upMic(AvRoomDataManager.get().getRoomUid(), micUid, pos, AvRoomDataManager.get().isShowGiftValue())
                .e(RxHelper.handleBeanData())
                .e(RxHelper.handleSchedulers());
    }

    @Override
    public v<String> downMic(int pos, String uid) {
        // The uid string is converted with AccountUtils.toLong and sent as micUid.
        return api.downMic(AvRoomDataManager.get().getRoomUid(), AccountUtils.toLong(uid), pos)
                .e(RxHelper.handleIgnoreData());
    }

    @Override
    public v<String> openGiftValue(boolean open) {
        // Open and close are separate endpoints. The flag only picks which one is called, and both
        // results drop the response data.
        long roomUid = AvRoomDataManager.get().getRoomUid();
        if (open) {
            return api.open(roomUid)
                    .e(RxHelper.handleIgnoreData());
        } else {
            return api.close(roomUid)
                    .e(RxHelper.handleIgnoreData());
        }
    }

    @Override
    public v<RoomGiftValue> clearSingleMicValue(long uid) {
        return api.clearSingleMicValue(AvRoomDataManager.get().getRoomUid(), uid)
                .e(RxHelper.handleCommon());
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

        @f("/room/gift/value/get")
        v<ServiceResult<RoomGiftValue>> getAll(@t("roomUid") long roomUid);

        @e
        @o("/room/gift/value/up/mic")
        v<ServiceResult<RoomGiftValue>> upMic(@c_2("roomUid") long roomUid, @c_2("micUid") long micUid,
                                              @c_2("position") int pos, @c_2("showGiftValue") boolean showGiftValue);

        @e
        @o("/room/gift/value/down/mic")
        v<ServiceResult<JsonElement>> downMic(@c_2("roomUid") long roomUid, @c_2("micUid") long micUid,
                                              @c_2("position") int pos);

        @e
        @o("/room/gift/value/open")
        v<ServiceResult<JsonElement>> open(@c_2("roomUid") long roomUid);

        @e
        @o("/room/gift/value/close")
        v<ServiceResult<JsonElement>> close(@c_2("roomUid") long roomUid);

        @b_2("/room/gift/value/clean")
        v<ServiceResult<RoomGiftValue>> clearSingleMicValue(@t("roomUid") long roomUid, @t("micUid") long micUid);
    }
}
