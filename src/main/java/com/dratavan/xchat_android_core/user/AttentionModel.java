/*
 * Singleton that wraps two paged Retrofit requests: the users a uid follows and the users
 * following that uid. Each response passes through RxHelper.handleBeanData and then
 * RxHelper.handleSchedulers, in that order. pageNo and pageSize go to the server unchanged.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The users that a user follows, and the users that follow a user, a page at a time.
 */
public final class AttentionModel extends BaseModel {

    private static final AttentionModel INSTANCE = new AttentionModel();

    /**
     * Built once in the private constructor and shared by every caller through get().
     */
    private final Api api;

    public static AttentionModel get() {
        return INSTANCE;
    }

    private AttentionModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Returns a bare list of AttentionInfo from the following endpoint.
     */
    public Single<List<AttentionInfo>> getAttentionList(long uid, int pageNo, int pageSize) {
        return api.getAttentionList(uid, pageNo, pageSize)
                .compose(RxHelper.<List<AttentionInfo>>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Unlike the following list, followers arrive wrapped in FansListInfo, so callers read
     * fansList from it.
     */
    public Single<FansListInfo> getFansList(long uid, int pageNo, int pageSize) {
        return api.getFansList(uid, pageNo, pageSize)
                .compose(RxHelper.<FansListInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    private interface Api {
        /**
         * Both endpoints take the same three query parameters: uid, pageNo and pageSize.
         */
        @GET("/fans/following")
        Single<ServiceResult<List<AttentionInfo>>> getAttentionList(@Query("uid") long uid, @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize);

        @GET("/fans/fanslist")
        Single<ServiceResult<FansListInfo>> getFansList(@Query("uid") long uid, @Query("pageNo") int pageNo,
                                                        @Query("pageSize") int pageSize);
    }
}
