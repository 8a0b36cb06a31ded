/*
 * Sends a PublishBody to /dynamic/publish and pages through the worlds a dynamic can go to,
 * returning each as an RxJava Single passed through RxHelper transformers. The instance is created
 * lazily by double-checked locking, and its Api is built along with it.
 */
package com.dratavan.xchat_android_core.community;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_core.community.bean.PublishBody;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Publishing a dynamic, and the worlds it may be published to.
 */
public class PublishModel extends BaseModel {

    /**
     * volatile lets the double-checked get see a fully built instance from any thread.
     */
    private static volatile PublishModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static PublishModel get() {
        if (instance == null) {
            synchronized (PublishModel.class) {
                // Checked again under the lock, so two threads that race past the first test still
                // build only one instance.
                if (instance == null) {
                    instance = new PublishModel();
                }
            }
        }
        return instance;
    }

    public Single<String> publish(PublishBody body) {
        // The whole PublishBody is sent as the request body through @Body, rather than as form
        // fields.
        return api.publish(body)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * The worlds of list type (1 all, 2 the user's own first) page by page.
     */
    public Single<List<MiniWorldChooseInfo>> squareWorld(byte type, int page, int pageSize) {
        // The uid is read from AuthModel when the method is called; handleCommon receives
        // ArrayList::new, a supplier of an empty list of worlds.
        return api.squareWorld(AuthModel.get().getCurrentUid(), type, page, pageSize)
                .compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @POST("/dynamic/publish")
        Single<ServiceResult<String>> publish(@Body PublishBody body);

        @GET("/dynamic/square/worlds")
        Single<ServiceResult<List<MiniWorldChooseInfo>>> squareWorld(@Query("uid") long uid, @Query("type") byte type,
                                                                    @Query("page") int page,
                                                                    @Query("pageSize") int pageSize);
    }
}
