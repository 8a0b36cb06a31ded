/*
 * Reaches the head wear, chat bubble and user-card wear endpoints through one Retrofit Api owned
 * by an eagerly built singleton. Head wear can be listed for any uid or for a store, while bubble
 * and card lists always ask for the current user. Wearing, buying and giving send the current uid
 * and ticket from AuthModel. Lists come back as the whole ServiceResult after
 * RxHelper.handleSchAndExce, and every action first goes through handleStringData so the caller
 * gets a String. The paths mix v2 and unversioned endpoints, so each method must keep its own
 * path.
 */
package com.dratavan.xchat_android_core.decoration.headwear;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo;
import com.dratavan.xchat_android_core.decoration.bean.UserCardWearInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Head wear, chat bubbles and user-card wear: the ones a user owns, the store's, wearing one (an
 * empty or 0 id takes it off), buying and giving.
 */
public final class HeadwearModel extends BaseModel {

    /**
     * Built when the class loads, so get returns it without locking.
     */
    private static final HeadwearModel INSTANCE = new HeadwearModel();

    private final Api api;

    public static HeadwearModel get() {
        return INSTANCE;
    }

    private HeadwearModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Lists the head wear of whatever uid is passed, not only the current user's.
     */
    public Single<ServiceResult<List<HeadWearInfo>>> getHeadWearListV2(long uid) {
        return api.getUserHeadWears(uid).compose(RxHelper.handleSchAndExce());
    }

    /**
     * Page number and size are strings here, unlike the int paging of the bubble and card lists,
     * and they go to the server unchanged.
     */
    public Single<ServiceResult<List<HeadWearInfo>>> getStoreHeadWearListV2(long storeId, String pageNum, String pageSize) {
        return api.getStoreHeadWears(storeId, pageNum, pageSize).compose(RxHelper.handleSchAndExce());
    }

    /**
     * Retrofit leaves a null headwearId out of the form, while an empty string is still sent as a
     * field.
     */
    public Single<String> userMyHeadWear(String headwearId) {
        return api.useHeadWear(AuthModel.get().getCurrentUid(), headwearId, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * headwearId is an int here, while wearing and giving take it as a string.
     */
    public Single<String> buyHeadWearV2(int headwearId, int type) {
        return api.buyHeadWear(AuthModel.get().getCurrentUid(), headwearId, type, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * The arguments arrive as type, headwearId, targetUid but are sent as uid, targetUid,
     * headwearId, type, ticket; targetUid and headwearId are both strings, so swapping them still
     * compiles.
     */
    public Single<String> sendHeadWearV2(int type, String headwearId, String targetUid) {
        return api.sendHeadWear(AuthModel.get().getCurrentUid(), targetUid, headwearId, type, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Always asks for the current uid, and pageNum and pageSize are sent as ints.
     */
    public Single<ServiceResult<List<ChatBubbleInfo>>> getChatBubbleInfoList(int pageNum, int pageSize) {
        return api.getChatBubbles(AuthModel.get().getCurrentUid(), pageNum, pageSize).compose(RxHelper.handleSchAndExce());
    }

    /**
     * Goes to the unversioned /chatbubble/use path with the current uid and ticket.
     */
    public Single<String> userChatBubble(String bubbleId) {
        return api.useChatBubble(AuthModel.get().getCurrentUid(), bubbleId, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Card wears are listed only for the current user and are paged like the bubble list.
     */
    public Single<ServiceResult<List<UserCardWearInfo>>> getUserCardWearList(int pageNum, int pageSize) {
        return api.getCardWears(AuthModel.get().getCurrentUid(), pageNum, pageSize).compose(RxHelper.handleSchAndExce());
    }

    public Single<String> useUserCardWear(String cardId) {
        return api.useCardWear(AuthModel.get().getCurrentUid(), cardId, AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {
        @GET("/headwear/v2/user/list")
        Single<ServiceResult<List<HeadWearInfo>>> getUserHeadWears(@Query("uid") long uid);

        @GET("/headwear/v2/store/list")
        Single<ServiceResult<List<HeadWearInfo>>> getStoreHeadWears(@Query("storeId") long storeId,
                                                                    @Query("pageNum") String pageNum,
                                                                    @Query("pageSize") String pageSize);

        @FormUrlEncoded
        @POST("/headwear/use")
        Single<ServiceResult<String>> useHeadWear(@Field("uid") long uid, @Field("headwearId") String headwearId,
                                                  @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/headwear/v2/purse")
        Single<ServiceResult<String>> buyHeadWear(@Field("uid") long uid, @Field("headwearId") int headwearId,
                                                  @Field("type") int type, @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/headwear/v2/give")
        Single<ServiceResult<String>> sendHeadWear(@Field("uid") long uid, @Field("targetUid") String targetUid,
                                                   @Field("headwearId") String headwearId, @Field("type") int type,
                                                   @Field("ticket") String ticket);

        @GET("/chatbubble/user/list")
        Single<ServiceResult<List<ChatBubbleInfo>>> getChatBubbles(@Query("uid") long uid, @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/chatbubble/use")
        Single<ServiceResult<String>> useChatBubble(@Field("uid") long uid, @Field("bubbleId") String bubbleId,
                                                    @Field("ticket") String ticket);

        @GET("/infocard/user/list")
        Single<ServiceResult<List<UserCardWearInfo>>> getCardWears(@Query("uid") long uid, @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/infocard/use")
        Single<ServiceResult<String>> useCardWear(@Field("uid") long uid, @Field("cardId") String cardId,
                                                  @Field("ticket") String ticket);
    }
}
