/*
 * Fetches box ranking pages from the server for the current user as an RxJava Single, through a
 * lazily created singleton. getBoxRankings reads the uid and ticket from AuthModel at call time
 * and sends them with the date type and paging values to the GET endpoint. It then passes the
 * response through the RxHelper transformers before returning it.
 */
package com.dratavan.erban.treasure_box.module;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class BoxRankingModel {

    /**
     * Built once per instance, and the instance is a singleton, so one Retrofit proxy serves every
     * call.
     */
    private final BoxRankingApi api = RetrofitServiceFactory.create(BoxRankingApi.class);

    /**
     * The holder class is loaded only on the first getInstance call, so the model is created
     * lazily and once, with class loading making the initialisation thread-safe.
     */
    private static final class SingletonHolder {
        public static final BoxRankingModel instance = new BoxRankingModel();
    }

    public static BoxRankingModel getInstance() {
        return SingletonHolder.instance;
    }

    public Single<BoxRankingInfo> getBoxRankings(int dateType, int page, int pageSize) {
        // The types filter is fixed at "0,2". The uid and ticket are read anew on each call, so a
        // change of login takes effect on the next request.
        return api.fetchRankings(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket(), dateType, page, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    private interface BoxRankingApi {
        @GET("/box/rankings")
        Single<ServiceResult<BoxRankingInfo>> fetchRankings(@Query("uid") String uid,
                                                            @Query("types") String types,
                                                            @Query("ticket") String ticket,
                                                            @Query("datetype") int dateType,
                                                            @Query("page") int page,
                                                            @Query("pageSize") int pageSize);
    }
}
