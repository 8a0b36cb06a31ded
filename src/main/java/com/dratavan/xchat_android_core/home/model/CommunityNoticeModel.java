/*
 * Loads and clears a user's interactive notice list through a lazily created singleton that
 * callers see as ICommunityNoticeModel. Both calls POST with query parameters and turn a failed
 * ServiceResult into an error holding the server message. Both then apply
 * RxHelper.handleSchAndExce. getMsg pages by the id of the last entry, passed as a nullable Long,
 * and emits an empty list when the server sends no data. clear emits the fixed string "success".
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 社群通告
 */

public class CommunityNoticeModel implements ICommunityNoticeModel {

    private Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Declared as the interface type, so get() hands out only the ICommunityNoticeModel view.
     * Volatile for the double-checked creation in get().
     */
    private static volatile ICommunityNoticeModel instance;

    private CommunityNoticeModel() {
    }

    public static ICommunityNoticeModel get() {
        // Double-checked creation: the unlocked check is the fast path, and the locked check keeps
        // two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (HomeModel.class) {
                if (instance == null) {
                    instance = new CommunityNoticeModel();
                }
            }
        }

        return instance;
    }

    /**
     * @return 社群通告列表
     */
    @Override
    public Single<List<CommunityNoticeInfo>> getMsg(long uid, Long id, int pageSize) {
        // Retrofit leaves out a @Query whose value is null, so a null id sends no id parameter at
        // all.
        return api.getMsgList(uid, id, pageSize)
                .flatMap(new Function<ServiceResult<List<CommunityNoticeInfo>>, SingleSource<List<CommunityNoticeInfo>>>() {
                    @Override
                    public SingleSource<List<CommunityNoticeInfo>> apply(ServiceResult<List<CommunityNoticeInfo>> response) throws Exception {
                        if (response.isSuccess()) {
                            // A null list from the server is emitted as an empty list.
                            List<CommunityNoticeInfo> data = response.getData();
                            return Single.just(data != null ? data : new ArrayList<CommunityNoticeInfo>());
                        } else {
                            return Single.error((new Throwable(response.getMessage())));
                        }
                    }
                })
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * 清空
     * @param uid 用户id
     */
    @Override
    public Single<String> clear(long uid) {
        return api.clear(uid)
                .flatMap(new Function<ServiceResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult response) throws Exception {
                        if (response.isSuccess()) {
                            // The emitted string is a constant, not the server message, unlike
                            // followRoom in CollectionRoomModel.
                            return Single.just("success");
                        } else {
                            return Single.error((new Throwable(response.getMessage())));
                        }
                    }
                })
                .compose(RxHelper.handleSchAndExce());
    }




    private interface Api {
        /**
         * @param uid      用户id
         * @param id  最后一条ID
         */
        @POST("interactive/list")
        Single<ServiceResult<List<CommunityNoticeInfo>>> getMsgList(@Query("uid") long uid, @Query("id") Long id, @Query("pageSize") int pageSize);

        /**
         * @param uid      用户id
         */
        @POST("interactive/clear")
        Single<ServiceResult> clear(@Query("uid") long uid);
    }
}
