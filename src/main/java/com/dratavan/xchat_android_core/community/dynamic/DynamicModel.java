/*
 * Pages through a world's dynamics, one call by page and cursor and one by cursor alone, and sends
 * like, delete and share reports, each as a Single. Every call carries the current uid from
 * AuthModel, read when the method runs, and ends with RxHelper.handleSchAndExce. The list calls go
 * through handleCommon with a supplier of an empty WorldDynamicListResult, and the writes go
 * through handleIgnoreData. The instance is created lazily by double-checked locking.
 */
package com.dratavan.xchat_android_core.community.dynamic;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicListResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The dynamics of a world (hot and latest), liking and deleting a dynamic, and reporting a
 * share.
 */
public class DynamicModel extends BaseModel {

    /**
     * volatile keeps the double-checked get from handing another thread a partly built instance.
     */
    private static volatile DynamicModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static DynamicModel get() {
        if (instance == null) {
            synchronized (DynamicModel.class) {
                // Re-checked under the class lock, so only one instance is ever built.
                if (instance == null) {
                    instance = new DynamicModel();
                }
            }
        }
        return instance;
    }

    private static long uid() {
        return AuthModel.get().getCurrentUid();
    }

    public Single<WorldDynamicListResult> getDynamicList(int page, long worldId, String nextDynamicId) {
        // The arguments arrive as page then worldId but are sent as worldId then page, matching
        // the Api's order.
        return api.getDynamicList(uid(), worldId, page, nextDynamicId)
                .compose(RxHelper.handleCommon(WorldDynamicListResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<WorldDynamicListResult> getLatestDynamicList(long worldId, String nextDynamicId) {
        // The latest list takes no page number; only nextDynamicId moves it, and Retrofit leaves a
        // null one out of the query.
        return api.getLatestDynamicList(uid(), worldId, nextDynamicId)
                .compose(RxHelper.handleCommon(WorldDynamicListResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * status 1 likes the dynamic, 0 takes the like back; source names the page it was done on.
     */
    public Single<String> like(long worldId, long dynamicId, long targetUid, int status, int source) {
        // targetUid goes out as likedUid; for example, like(7, 42, 9, 1, s) posts the current uid,
        // worldId=7, dynamicId=42, likedUid=9, status=1 and source=s.
        return api.like(uid(), worldId, dynamicId, targetUid, status, source)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> delete(long worldId, long dynamicId) {
        // Deleting sends the worldId as well as the dynamicId.
        return api.delete(uid(), worldId, dynamicId)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> reportShare(long publishUid, long worldId, long dynamicId) {
        // publishUid is sent beside the current uid, and the two go as separate fields.
        return api.reportShare(uid(), publishUid, worldId, dynamicId)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        /**
         * nextDynamicId is a String here while WorldDynamicListResult holds it as a long, so
         * callers convert it.
         */
        @GET("/dynamic/world/list")
        Single<ServiceResult<WorldDynamicListResult>> getDynamicList(@Query("uid") long uid, @Query("worldId") long worldId,
                                                                     @Query("page") int page,
                                                                     @Query("nextDynamicId") String nextDynamicId);

        @GET("/dynamic/world/latest")
        Single<ServiceResult<WorldDynamicListResult>> getLatestDynamicList(@Query("uid") long uid,
                                                                           @Query("worldId") long worldId,
                                                                           @Query("nextDynamicId") String nextDynamicId);

        @FormUrlEncoded
        @POST("/dynamic/like")
        Single<ServiceResult<String>> like(@Field("uid") long uid, @Field("worldId") long worldId,
                                           @Field("dynamicId") long dynamicId, @Field("likedUid") long likedUid,
                                           @Field("status") int status, @Field("source") int source);

        @FormUrlEncoded
        @POST("/dynamic/delete")
        Single<ServiceResult<String>> delete(@Field("uid") long uid, @Field("worldId") long worldId,
                                             @Field("dynamicId") long dynamicId);

        @FormUrlEncoded
        @POST("/dynamic/share/report")
        Single<ServiceResult<String>> reportShare(@Field("uid") long uid, @Field("publishUid") long publishUid,
                                                  @Field("worldId") long worldId, @Field("dynamicId") long dynamicId);
    }
}
