/*
 * Renames a hall by sending the new name together with the current uid to one POST endpoint,
 * through a lazily created singleton that holds its own Retrofit proxy.
 */
package com.dratavan.xchat_android_core.module_hall.hall;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class HallNameModel extends BaseModel implements IHallNameModel{

    private final Api api = RetrofitServiceFactory.create(Api.class);
    private static final String TAG = "HallNameModel";

    public static HallNameModel get() {
        return HallNameModel.Helper.INSTANCE;
    }

    @Override
    public Single<String> updateHallName(String hallName) {
        // On success the Single emits the name that was passed in, so callers can show it without
        // fetching the hall again. On failure it errors with the server message.
        return api.updateHallName(AuthModel.get().getCurrentUid(), hallName)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just(hallName);
                    } else {
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    /**
     * The holder class creates the instance lazily and once, on the first call to get().
     */
    private static final class Helper {
        public static final HallNameModel INSTANCE = new HallNameModel();
    }

    interface Api{
        @POST("/hall/updateHallName")
        Single<ServiceResult> updateHallName(@Query("uid") long uid, @Query("hallName") String hallName);
    }
}
