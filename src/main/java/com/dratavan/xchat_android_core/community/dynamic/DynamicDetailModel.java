/*
 * Wraps six endpoints of one dynamic's page, each sending the current uid from AuthModel, read
 * when the method is called. getDetail, both paged lists and reply go through handleCommon, with a
 * supplier of an empty result for the paged lists. publishComment and deleteComment go through
 * handleIgnoreData, and every call ends with handleSchAndExce. The instance is created lazily by
 * double-checked locking.
 */
package com.dratavan.xchat_android_core.community.dynamic;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.CommentResult;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.bean.comment.Reply;
import com.dratavan.xchat_android_core.community.bean.comment.ReplyResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One dynamic's page: its details, its comments and their replies, commenting, replying and
 * deleting a comment.
 */
public class DynamicDetailModel extends BaseModel {

    /**
     * volatile makes the double-checked get publish a fully built instance to other threads.
     */
    private static volatile DynamicDetailModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static DynamicDetailModel get() {
        if (instance == null) {
            synchronized (DynamicDetailModel.class) {
                if (instance == null) {
                    instance = new DynamicDetailModel();
                }
            }
        }
        return instance;
    }

    /**
     * Read on each call, so a request built after a login change carries the new uid.
     */
    private static long uid() {
        return AuthModel.get().getCurrentUid();
    }

    public Single<WorldDynamicBean> getDetail(long dynamicId, long worldId) {
        // getDetail passes no default supplier to handleCommon, unlike the paged calls.
        return api.getDetail(uid(), dynamicId, worldId)
                .compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * A page of comments; timestamp is the cursor the last page gave (null for the first).
     */
    public Single<CommentResult> getCommentList(long dynamicId, String timestamp, int pageSize) {
        // Retrofit drops a null @Query value, so a request with a null timestamp sends no
        // timestamp parameter at all.
        return api.getCommentList(uid(), dynamicId, timestamp, pageSize)
                .compose(RxHelper.handleCommon(CommentResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<ReplyResult> getReplyList(long dynamicId, long commentId, int pageSize, String timestamp) {
        // Unlike getCommentList, this method takes pageSize before timestamp; the two have
        // different types, so a call with them swapped does not compile.
        return api.getReplyList(uid(), dynamicId, commentId, pageSize, timestamp)
                .compose(RxHelper.handleCommon(ReplyResult::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> publishComment(long dynamicId, String content) {
        // content is sent as a form field with no length or emptiness check here.
        return api.publishComment(uid(), dynamicId, content)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<Reply> reply(long dynamicId, long commentId, String content) {
        // handleCommon hands back the Reply that the server puts in data.
        return api.reply(uid(), dynamicId, commentId, content)
                .compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> deleteComment(long commentId) {
        // Sends only the commentId and the current uid, with no dynamicId.
        return api.deleteComment(uid(), commentId)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @GET("/dynamic/detail")
        Single<ServiceResult<WorldDynamicBean>> getDetail(@Query("uid") long uid, @Query("dynamicId") long dynamicId,
                                                          @Query("worldId") long worldId);

        /**
         * Declared as a String, so it can hold null, which a long cannot.
         */
        @GET("/dynamic/comment/list")
        Single<ServiceResult<CommentResult>> getCommentList(@Query("uid") long uid, @Query("dynamicId") long dynamicId,
                                                            @Query("timestamp") String timestamp,
                                                            @Query("pageSize") int pageSize);

        @GET("/dynamic/comment/reply/list")
        Single<ServiceResult<ReplyResult>> getReplyList(@Query("uid") long uid, @Query("dynamicId") long dynamicId,
                                                        @Query("commentId") long commentId,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("timestamp") String timestamp);

        @FormUrlEncoded
        @POST("/dynamic/comment/publish")
        Single<ServiceResult<String>> publishComment(@Field("uid") long uid, @Field("dynamicId") long dynamicId,
                                                     @Field("content") String content);

        @FormUrlEncoded
        @POST("/dynamic/comment/reply")
        Single<ServiceResult<Reply>> reply(@Field("uid") long uid, @Field("dynamicId") long dynamicId,
                                           @Field("commentId") long commentId, @Field("content") String content);

        @FormUrlEncoded
        @POST("/dynamic/comment/delete")
        Single<ServiceResult<String>> deleteComment(@Field("uid") long uid, @Field("commentId") long commentId);
    }
}
