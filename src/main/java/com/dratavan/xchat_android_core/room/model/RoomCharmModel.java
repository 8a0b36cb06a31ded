/*
 * Thin client for the room charm ranking. It returns the raw ServiceResult, so callers check its
 * code and data themselves.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.model.inteface.IRoomCharmModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 房间魅力榜（分页）
 */
public class RoomCharmModel extends BaseModel implements IRoomCharmModel {
    /**
     * Retrofit proxy created once, in the private constructor.
     */
    private final Api api;

    private static final class Helper {
        private static final RoomCharmModel INSTANCE = new RoomCharmModel();
    }

    public static RoomCharmModel get() {
        return Helper.INSTANCE;
    }

    private RoomCharmModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    @Override
    public Single<ServiceResult<RoomContributeDataInfo>> getRoomCharmList(String roomUid, int type, int pageNum, String uid) {
        // Only scheduler handling is applied here; the ServiceResult is not unwrapped.
        return api.charmList(roomUid, type, pageNum, uid)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * roomUid and uid are sent as strings, exactly as the caller passed them, along with type and
     * pageNum.
     */
    interface Api {
        @GET("/roomCharm/list")
        Single<ServiceResult<RoomContributeDataInfo>> charmList(@Query("roomUid") String roomUid, @Query("type") int type,
                                                               @Query("pageNum") int pageNum, @Query("uid") String uid);
    }
}
