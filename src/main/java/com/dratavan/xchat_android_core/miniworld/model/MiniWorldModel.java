/*
 * Wraps the mini world HTTP endpoints as RxJava Singles, and one shared instance comes from
 * getInstance. Each data method makes one call on the private Retrofit interface Api and passes
 * the raw ServiceResult through RxHelper transformers. Data-bearing answers go through
 * handleCommon, answers whose data is unused go through handleIgnoreData, the share picture goes
 * through handleStringData, and the group chat join keeps the whole result. Most chains then add
 * handleSchAndExce; getMiniWorldMainData, getCategoryMiniWorldList and checkInWorld do not. Where
 * no uid is passed in, the signed-in uid is read from AuthModel when the method runs.
 */
package com.dratavan.xchat_android_core.miniworld.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MWChatInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldEditClassifyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInWorldInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMainInfo;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMemberListInfo;
import com.dratavan.xchat_android_core.miniworld.bean.TopicInfo;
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
 * Mini worlds: the main page and category lists, a world's details, joining, leaving, editing
 * and dissolving a world, its group chat and topic, its voice parties, and activity reports.
 */
public class MiniWorldModel extends BaseModel {

    /**
     * volatile makes the reference visible to other threads only once the model is fully built,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile MiniWorldModel instance;

    /**
     * Built once with the model; every request goes through this proxy, so endpoint paths and
     * parameter names live only in Api below.
     */
    private final Api api = RetrofitServiceFactory.create(Api.class);

    public static MiniWorldModel getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building a model.
        if (instance == null) {
            synchronized (MiniWorldModel.class) {
                if (instance == null) {
                    instance = new MiniWorldModel();
                }
            }
        }
        return instance;
    }

    public Single<MiniWorldMainInfo> getMiniWorldMainData(long uid) {
        // The caller picks the uid instead of AuthModel supplying it; handleCommon gets
        // MiniWorldMainInfo::new, and this chain has no handleSchAndExce.
        return api.getMiniWorldMainData(uid).compose(RxHelper.handleCommon(MiniWorldMainInfo::new));
    }

    /**
     * categoryId goes out as the typeId query with the signed-in uid added; like the main page
     * call, no handleSchAndExce follows.
     */
    public Single<List<MiniWorldInfo>> getCategoryMiniWorldList(String categoryId, int page, int pageSize) {
        return api.getCategoryMiniWorldList(categoryId, page, pageSize, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleCommon(ArrayList::new));
    }

    public Single<List<MiniWorldEditClassifyInfo>> getEditClassifyList() {
        // Lists world types from /world/type/list; handleCommon gets ArrayList::new for the list.
        return api.getEditClassifyList().compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<MiniWorldDetailInfo> getWorldDetailInfo(String worldId, String uid) {
        // worldId and uid are strings sent as given, and handleCommon is called here without a
        // constructor reference.
        return api.getWorldDetailInfo(worldId, uid).compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> editWorld(String worldId, String ownerUid, String typeId, String name,
                                    String description, String notice, String icon, boolean agreeFlag) {
        // Each argument becomes a form field of the same name and agreeFlag is sent as true or
        // false; the answer's data is not used.
        return api.editWorld(worldId, ownerUid, typeId, name, description, notice, icon, agreeFlag)
                .compose(RxHelper.handleIgnoreData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<String> dissolveWorld(String worldId, String uid) {
        // Posts to /world/delete with a uid the caller supplies, not one read from AuthModel.
        return api.dissolveWorld(worldId, uid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> worldJoin(Long worldId, String uid) {
        // worldId is boxed, and Retrofit leaves a null @Field out of the form instead of sending
        // it; uid is a caller-supplied string, while worldExit reads it from AuthModel.
        return api.worldJoin(worldId, uid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> worldExit(Long worldId) {
        // The uid is read when this method is called, so a Single built before an account switch
        // still posts the old uid.
        return api.worldExit(worldId, AuthModel.get().getCurrentUid()).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<MiniWorldInWorldInfo> checkInWorld(long uid, long currentUid) {
        // The first argument is sent as the roomUid query and the second as uid; this chain has no
        // handleSchAndExce.
        return api.checkInWorld(uid, currentUid).compose(RxHelper.handleCommon(MiniWorldInWorldInfo::new));
    }

    /**
     * Joins the world's group chat. The result comes back whole (failures too, with their code),
     * as the caller tells them apart.
     */
    public Single<ServiceResult> worldGroupChatJoinByWorldId(long worldId, long uid) {
        // The cast only changes the static type to raw ServiceResult; no handleCommon or
        // handleIgnoreData step runs before handleSchAndExce, unlike the other calls.
        return api.worldGroupChatJoin(worldId, uid).map(result -> (ServiceResult) result)
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<List<TopicInfo>> groupChatTopicList(int categoryId) {
        // categoryId is sent as the typeId query.
        return api.groupChatTopicList(categoryId).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> groupChatUpdate(long chatId, String name, String topic) {
        // Sends chatId, name, topic and the signed-in uid as form fields.
        return api.groupChatUpdate(chatId, name, topic, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleIgnoreData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<List<AudioPartyInfo>> worldRoomQuery(long worldId) {
        // Lists the voice parties of worldId from /world/rooms.
        return api.worldRoomQuery(worldId).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> roomWorldModeClose(long roomUid) {
        // Posts the room uid together with the signed-in uid.
        return api.roomWorldModeClose(roomUid, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleIgnoreData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<String> getWorldSharePicUrl(long worldId, long uid) {
        // The data is the picture's URL as a string, taken through handleStringData instead of
        // handleCommon.
        return api.getWorldSharePicUrl(worldId, uid).compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> worldReport(long worldId, int type) {
        // MiniWorldHelper.report calls this once per type and, if the Single fails, removes the
        // type from its sent set so a later call sends it again.
        return api.worldReport(worldId, AuthModel.get().getCurrentUid(), type)
                .compose(RxHelper.handleIgnoreData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<MiniWorldMemberListInfo> getWorldMemberList(long worldId, int page, int pageSize, String searchKey) {
        // A null searchKey is left out of the query by Retrofit.
        return api.getWorldMemberList(worldId, page, pageSize, searchKey)
                .compose(RxHelper.handleCommon(MiniWorldMemberListInfo::new)).compose(RxHelper.handleSchAndExce());
    }

    public Single<String> removeWorldMember(long worldId, long memberUid) {
        // memberUid is the one removed; the signed-in uid goes in as uid.
        return api.removeWorldMember(worldId, memberUid, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleIgnoreData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<List<MiniWorldInfo>> searchWorld(String key, int page, int pageSize) {
        // key, page and pageSize go out unchanged as query values.
        return api.searchWorld(key, page, pageSize).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<List<MiniWorldCategoryInfo>> getCategoryList() {
        return api.getCategoryList().compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<MWChatInfo> getGroupChatInfo(String tid) {
        // tid is the chat's id as a string, sent as the tid query.
        return api.getGroupChatInfo(tid).compose(RxHelper.handleCommon()).compose(RxHelper.handleSchAndExce());
    }

    /**
     * GET methods put every argument in the query, FormUrlEncoded POST methods put them in the
     * form body, and each method answers a Single of ServiceResult wrapping its data type.
     */
    private interface Api {

        @GET("/world/groupChat/info")
        Single<ServiceResult<MWChatInfo>> getGroupChatInfo(@Query("tid") String tid);

        @GET("/world/member/list")
        Single<ServiceResult<MiniWorldMemberListInfo>> getWorldMemberList(@Query("worldId") long worldId,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("searchKey") String searchKey);

        @FormUrlEncoded
        @POST("/world/member/remove")
        Single<ServiceResult<String>> removeWorldMember(@Field("worldId") long worldId, @Field("memberUid") long memberUid,
                                                        @Field("uid") long uid);

        @GET("/world/search")
        Single<ServiceResult<List<MiniWorldInfo>>> searchWorld(@Query("key") String key, @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

        @GET("/world/category/list")
        Single<ServiceResult<List<MiniWorldCategoryInfo>>> getCategoryList();

        @GET("/world/main")
        Single<ServiceResult<MiniWorldMainInfo>> getMiniWorldMainData(@Query("uid") long uid);

        @GET("/world/list")
        Single<ServiceResult<List<MiniWorldInfo>>> getCategoryMiniWorldList(@Query("typeId") String typeId,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("uid") long uid);

        @GET("/world/type/list")
        Single<ServiceResult<List<MiniWorldEditClassifyInfo>>> getEditClassifyList();

        @GET("/world/detail")
        Single<ServiceResult<MiniWorldDetailInfo>> getWorldDetailInfo(@Query("worldId") String worldId,
                                                                      @Query("uid") String uid);

        @FormUrlEncoded
        @POST("/world/edit")
        Single<ServiceResult<String>> editWorld(@Field("worldId") String worldId, @Field("ownerUid") String ownerUid,
                                                @Field("typeId") String typeId, @Field("name") String name,
                                                @Field("description") String description, @Field("notice") String notice,
                                                @Field("icon") String icon, @Field("agreeFlag") boolean agreeFlag);

        @FormUrlEncoded
        @POST("/world/delete")
        Single<ServiceResult<String>> dissolveWorld(@Field("worldId") String worldId, @Field("uid") String uid);

        @FormUrlEncoded
        @POST("/world/join")
        Single<ServiceResult<String>> worldJoin(@Field("worldId") Long worldId, @Field("uid") String uid);

        @FormUrlEncoded
        @POST("/world/exit")
        Single<ServiceResult<String>> worldExit(@Field("worldId") Long worldId, @Field("uid") long uid);

        @GET("/world/inWorld")
        Single<ServiceResult<MiniWorldInWorldInfo>> checkInWorld(@Query("roomUid") long roomUid, @Query("uid") long uid);

        @FormUrlEncoded
        @POST("/world/groupChat/join")
        Single<ServiceResult<Object>> worldGroupChatJoin(@Field("worldId") long worldId, @Field("uid") long uid);

        @GET("/world/groupChat/topics")
        Single<ServiceResult<List<TopicInfo>>> groupChatTopicList(@Query("typeId") int typeId);

        @FormUrlEncoded
        @POST("/world/groupChat/update")
        Single<ServiceResult<String>> groupChatUpdate(@Field("chatId") long chatId, @Field("name") String name,
                                                      @Field("topic") String topic, @Field("uid") long uid);

        @GET("/world/rooms")
        Single<ServiceResult<List<AudioPartyInfo>>> worldRoomQuery(@Query("worldId") long worldId);

        @FormUrlEncoded
        @POST("/world/room/close")
        Single<ServiceResult<String>> roomWorldModeClose(@Field("roomUid") long roomUid, @Field("uid") long uid);

        @GET("/world/share/pic")
        Single<ServiceResult<String>> getWorldSharePicUrl(@Query("worldId") long worldId, @Query("uid") long uid);

        @FormUrlEncoded
        @POST("/world/report")
        Single<ServiceResult<String>> worldReport(@Field("worldId") long worldId, @Field("uid") long uid,
                                                  @Field("type") int type);
    }
}
