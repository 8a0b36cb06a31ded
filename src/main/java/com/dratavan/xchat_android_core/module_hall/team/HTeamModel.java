/*
 * Wraps the hall group chat endpoints as RxJava Singles through the private Retrofit interface
 * Api, with one shared instance from get(). Every request carries the signed-in uid, read through
 * uid() when the method is called. Data-bearing answers go through handleCommon, answers whose
 * data is unused go through handleIgnoreData, and every chain then goes through handleSchAndExce.
 */
package com.dratavan.xchat_android_core.module_hall.team;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.team.bean.HTeamChatLimit;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The group chats of a hall: create one, its details, join, invite members, the members not in
 * it yet, its notification switch, and the limits on how many the user may create.
 */
public class HTeamModel extends BaseModel {

    /**
     * volatile lets the unlocked first check in get() see only a fully built model.
     */
    private static volatile HTeamModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static HTeamModel get() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // building a model.
        if (instance == null) {
            synchronized (HTeamModel.class) {
                if (instance == null) {
                    instance = new HTeamModel();
                }
            }
        }
        return instance;
    }

    /**
     * Read afresh on each call, so each request names whoever is signed in when its Single is
     * built, not when it is subscribed.
     */
    private static long uid() {
        return AuthModel.get().getCurrentUid();
    }

    public Single<HTeamInfo> createHTeam(long hallId, String icon, String name, String memberUids, int isOpen) {
        // memberUids goes out as one form field, exactly as given; isOpen is sent as an int.
        return api.createHTeam(uid(), hallId, icon, name, memberUids, isOpen)
                .compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<HTeamInfo> getDetailHTeamInfo(String tid) {
        // handleCommon is called without a constructor reference here, unlike the limit and member
        // calls.
        return api.getDetailHTeamInfo(uid(), tid)
                .compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<HTeamChatLimit> getHTeamLimitInfo() {
        return api.getHTeamLimitInfo(uid())
                .compose(RxHelper.handleCommon(HTeamChatLimit::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<ListMemberInfo> getHallMemberButChat(long chatId, int page, int pageSize) {
        // Pages through hall members not yet in chatId; handleCommon gets ListMemberInfo::new.
        return api.getHallMemberButChat(uid(), chatId, page, pageSize)
                .compose(RxHelper.handleCommon(ListMemberInfo::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> invateHteamMember(long chatId, String memberUids) {
        // Adds memberUids to chatId; the answer's data is not used.
        return api.inviteHTeamMember(uid(), chatId, memberUids)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> joinHteam(long chatId) {
        return api.joinHTeam(uid(), chatId)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> updateTeamPrompt(long chatId, boolean prompt) {
        // prompt is sent as true or false for chatId.
        return api.updateTeamPrompt(uid(), chatId, prompt)
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * GETs pass arguments as query values and POSTs as form fields, and uid is the first parameter
     * of every method.
     */
    private interface Api {

        @FormUrlEncoded
        @POST("/hall/chat/create")
        Single<ServiceResult<HTeamInfo>> createHTeam(@Field("uid") long uid, @Field("hallId") long hallId,
                                                     @Field("icon") String icon, @Field("name") String name,
                                                     @Field("memberUids") String memberUids, @Field("isOpen") int isOpen);

        @GET("/hall/chat/detail")
        Single<ServiceResult<HTeamInfo>> getDetailHTeamInfo(@Query("uid") long uid, @Query("tid") String tid);

        @GET("/hall/chat/limit")
        Single<ServiceResult<HTeamChatLimit>> getHTeamLimitInfo(@Query("uid") long uid);

        @GET("/hall/chat/notInChatMembers")
        Single<ServiceResult<ListMemberInfo>> getHallMemberButChat(@Query("uid") long uid, @Query("chatId") long chatId,
                                                                  @Query("page") int page, @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/hall/chat/invite")
        Single<ServiceResult<String>> inviteHTeamMember(@Field("uid") long uid, @Field("chatId") long chatId,
                                                        @Field("memberUids") String memberUids);

        @FormUrlEncoded
        @POST("/hall/chat/join")
        Single<ServiceResult<String>> joinHTeam(@Field("uid") long uid, @Field("chatId") long chatId);

        @FormUrlEncoded
        @POST("/hall/chat/prompt")
        Single<ServiceResult<String>> updateTeamPrompt(@Field("uid") long uid, @Field("chatId") long chatId,
                                                       @Field("prompt") boolean prompt);
    }
}
