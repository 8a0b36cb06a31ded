/*
 * Lazily created singleton for the room's dragon ball feature; the first get() builds
 * Helper.INSTANCE, which creates the Retrofit api once. clearDragonBar reads the room, uid and
 * ticket at call time and posts them together. It must therefore run while the user is logged in
 * and inside the room whose bar should be cleared.
 */
package com.dratavan.xchat_android_core.room.dragonball;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 房间龙珠（摇珠）：清掉当前房间的龙珠栏
 */
public class DragonBallModel extends BaseModel {
    private final Api api;

    /**
     * Holder idiom: the JVM initializes Helper only when get first touches it and does so once,
     * even under concurrent calls, without explicit locks.
     */
    private static final class Helper {
        private static final DragonBallModel INSTANCE = new DragonBallModel();
    }

    public static DragonBallModel get() {
        return Helper.INSTANCE;
    }

    private DragonBallModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<String> clearDragonBar() {
        // Unlike the PK models, this call also sends the login ticket as a form field, read from
        // AuthModel when the call is made.
        return api.clear(AvRoomDataManager.get().getRoomUid(), AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    interface Api {
        @FormUrlEncoded
        @POST("/room/dragon/clear")
        Single<ServiceResult<String>> clear(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                            @Field("ticket") String ticket);
    }
}
