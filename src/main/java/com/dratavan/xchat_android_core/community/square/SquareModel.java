/*
 * Fetches the square's three lists of dynamics from the server, each for the uid AuthModel reports
 * at the moment of the call. Every method sends one Retrofit request and passes its Single first
 * through RxHelper.handleCommon, which is given a constructor for an empty result, and then
 * through handleSchAndExce. The follow list pages by a nextDynamicId cursor, the recommended list
 * by page number, and the latest list sends both. The follow and latest lists come back as a
 * WorldDynamicListResult, the recommended one as a bare List.
 */
package com.dratavan.xchat_android_core.community.square;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicListResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The square's three lists of dynamics: of the people the user follows, recommended, latest.
 */
public class SquareModel extends BaseModel {

    /**
     * volatile lets the double-checked locking in get hand other threads a fully built instance.
     */
    private static volatile SquareModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * The second null test inside the lock keeps two threads that both saw null from building two
     * models.
     */
    public static SquareModel get() {
        if (instance == null) {
            synchronized (SquareModel.class) {
                if (instance == null) {
                    instance = new SquareModel();
                }
            }
        }
        return instance;
    }

    public Single<WorldDynamicListResult> getFollowerDynamics(String nextDynamicId, int pageSize) {
        return api.getFollowerDynamics(AuthModel.get().getCurrentUid(), nextDynamicId, pageSize)
                .compose(RxHelper.handleCommon(WorldDynamicListResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * The recommended list is a plain List, so the constructor given to handleCommon is
     * ArrayList's.
     */
    public Single<List<WorldDynamicBean>> getRecommendDynamics(int page, int pageSize) {
        return api.getRecommendDynamics(AuthModel.get().getCurrentUid(), page, pageSize)
                .compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<WorldDynamicListResult> getLatestDynamics(int page, int pageSize, String nextDynamicId) {
        return api.getLatestDynamics(AuthModel.get().getCurrentUid(), page, pageSize, nextDynamicId)
                .compose(RxHelper.handleCommon(WorldDynamicListResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Retrofit builds this interface, so the paths and query names must match what the server
     * expects.
     */
    private interface Api {

        @GET("/dynamic/square/follower")
        Single<ServiceResult<WorldDynamicListResult>> getFollowerDynamics(@Query("uid") long uid,
                                                                          @Query("nextDynamicId") String nextDynamicId,
                                                                          @Query("pageSize") int pageSize);

        @GET("/dynamic/square/recommend")
        Single<ServiceResult<List<WorldDynamicBean>>> getRecommendDynamics(@Query("uid") long uid, @Query("page") int page,
                                                                          @Query("pageSize") int pageSize);

        @GET("/dynamic/square/latest")
        Single<ServiceResult<WorldDynamicListResult>> getLatestDynamics(@Query("uid") long uid, @Query("page") int page,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("nextDynamicId") String nextDynamicId);
    }
}
