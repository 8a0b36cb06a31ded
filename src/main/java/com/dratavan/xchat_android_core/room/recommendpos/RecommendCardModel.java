/*
 * Fetches the current user's recommend-position cards in pages, passing the status filter through
 * with the user's uid and ticket. Results are not cached.
 */
package com.dratavan.xchat_android_core.room.recommendpos;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.recommendpos.bean.RecommendCard;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The current user's recommend-position cards, paged, by status: 1 usable, 2 in use, 3 used,
 * 4 expired.
 */
public class RecommendCardModel extends BaseModel {

    /**
     * Volatile so the double-checked get() never hands out a partly constructed instance.
     */
    private static volatile RecommendCardModel model;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    private RecommendCardModel() {
    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static RecommendCardModel get() {
        if (model == null) {
            synchronized (RecommendCardModel.class) {
                if (model == null) {
                    model = new RecommendCardModel();
                }
            }
        }
        return model;
    }

    public Single<List<RecommendCard>> getMyCards(int status, int page, int pageSize) {
        // The uid is sent as a string.
        return api.getMyCards(String.valueOf(AuthModel.get().getCurrentUid()), status, page, pageSize,
                AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The path has no leading "/", so it resolves relative to the base URL's path.
     */
    private interface Api {
        @GET("recommend/card/list")
        Single<ServiceResult<List<RecommendCard>>> getMyCards(
                @Query("uid") String uid,
                @Query("status") int status,
                @Query("page") int page,
                @Query("pageSize") int pageSize,
                @Query("ticket") String ticket
        );
    }
}
