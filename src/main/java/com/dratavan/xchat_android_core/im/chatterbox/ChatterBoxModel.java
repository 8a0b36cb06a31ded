/*
 * Wraps the two chat topic endpoints behind one lazily created model. A GET returns the list of
 * topic items for a user and a target user, and a form-encoded POST reports a numeric type for the
 * same pair. Each public method calls the Retrofit interface, then passes the reply through an
 * RxHelper result transformer and then through handleSchAndExce, in that order, so callers get a
 * Single of the plain value rather than the ServiceResult.
 */
package com.dratavan.xchat_android_core.im.chatterbox;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The chatter box's server side: whether one may be sent (and its topics), and the report of a
 * chatter box step (type 1 sent, 2 dice thrown).
 */
public class ChatterBoxModel extends BaseModel {

    /**
     * Volatile so that, under double-checked locking, a thread that sees this field non-null also
     * sees a fully constructed model.
     */
    private static volatile ChatterBoxModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static ChatterBoxModel get() {
        if (instance == null) {
            synchronized (ChatterBoxModel.class) {
                // Checked again inside the lock so that two threads which both passed the outer
                // check build only one model.
                if (instance == null) {
                    instance = new ChatterBoxModel();
                }
            }
        }
        return instance;
    }

    public Single<List<TopicBoxItemInfo>> topicBoxCanSend(long uid, long targetUid) {
        return api.topicBoxCanSend(uid, targetUid)
                .compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> topicBoxMsgReport(long uid, long targetUid, int type) {
        return api.topicBoxMsgReport(uid, targetUid, type)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @GET("/chat/topicBox/canSend")
        Single<ServiceResult<List<TopicBoxItemInfo>>> topicBoxCanSend(@Query("uid") long uid,
                                                                     @Query("targetUid") long targetUid);

        @FormUrlEncoded
        @POST("/chat/topicBox/report")
        Single<ServiceResult<String>> topicBoxMsgReport(@Field("uid") long uid,
                                                        @Field("targetUid") long targetUid,
                                                        @Field("type") int type);
    }
}
