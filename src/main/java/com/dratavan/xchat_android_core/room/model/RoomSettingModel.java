/*
 * Wraps the room settings endpoints. Owner edits go through update and admin edits through
 * updateByAdmin with the room owner's uid; both unwrap the reply to the updated RoomInfo via
 * handleBeanData. Leave mode, the sort list and the tag list are separate calls. Edits take uid
 * and ticket from the caller, while leave mode and tags read them from AuthModel.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

/**
 * 房间设置：房主改房间信息（标题、简介、公告、密码、标签、音效、音质、进房限制、纯净模式、排序），
 * 管理员代房主改，以及关闭离开模式。返回服务端改后的房间信息。
 */
public class RoomSettingModel extends RoomBaseModel {

    /**
     * Created per instance; room tags use the shared service from RoomBaseModel instead.
     */
    private final SettingApi settingApi = RetrofitServiceFactory.create(SettingApi.class);

    public Single<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String pwd,
                                           String roomTag, int tagId, long uid, String ticket,
                                           boolean hasAnimationEffect, int audioQuality, String limitType,
                                           boolean pureMode) {
        // Passes a null sortId, and Retrofit leaves null form fields out, so singleRoomSortId is
        // not sent.
        return updateRoomInfo(title, roomDesc, introduction, pwd, roomTag, tagId, uid, ticket,
                hasAnimationEffect, audioQuality, limitType, pureMode, null);
    }

    /**
     * @param sortId 个播排序的分类，不改时为 null
     */
    public Single<RoomInfo> updateRoomInfo(String title, String roomDesc, String introduction, String pwd,
                                           String roomTag, int tagId, long uid, String ticket,
                                           boolean hasAnimationEffect, int audioQuality, String limitType,
                                           boolean pureMode, Long sortId) {
        // Every field is sent as given; empty strings are still sent, and only null values are
        // dropped.
        return settingApi.update(title, roomDesc, introduction, pwd, roomTag, tagId, uid, ticket,
                hasAnimationEffect, audioQuality, limitType, pureMode, sortId)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<RoomInfo> updateByAdmin(long roomUid, String title, String roomDesc, String introduction, String pwd,
                                          String roomTag, int tagId, long uid, String ticket,
                                          boolean hasAnimationEffect, int audioQuality, boolean pureMode) {
        // This call sends no limitType or sort id; roomUid names the room being edited, and uid
        // and ticket belong to the acting admin.
        return settingApi.updateByAdmin(roomUid, title, roomDesc, introduction, pwd, roomTag, tagId, uid, ticket,
                hasAnimationEffect, audioQuality, pureMode)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 开启离开模式，房主不在麦上时麦位显示为离开
     */
    public Single<String> leaveModeOpen(long roomUid) {
        // Sends open=true together with the current uid and ticket; the reply goes through
        // handleStringData.
        return settingApi.leaveMode(roomUid, true, AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 个播房间的分类
     */
    public Single<List<SingleRoomSortInfo>> requestSortList() {
        // The request needs no ticket or parameters.
        return settingApi.sortList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 房间可选的标签
     */
    public Single<List<RoomSettingTabInfo>> requestTagAll() {
        // Uses RoomBaseModel's room service rather than settingApi, with the current ticket.
        return getmRoomService().getRoomTagList(AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 关闭离开模式，房主麦位不再显示为离开
     */
    public Single<String> leaveModeClose(long roomUid) {
        // Same endpoint as leaveModeOpen, with open=false.
        return settingApi.leaveMode(roomUid, false, AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Paths are relative and resolve against the Retrofit base URL. Form names differ from the
     * Java parameters: pwd goes as roomPwd, pureMode as isPureMode and sortId as singleRoomSortId.
     */
    interface SettingApi {
        @FormUrlEncoded
        @POST("room/update")
        Single<ServiceResult<RoomInfo>> update(@Field("title") String title,
                                               @Field("roomDesc") String roomDesc,
                                               @Field("introduction") String introduction,
                                               @Field("roomPwd") String roomPwd,
                                               @Field("roomTag") String roomTag,
                                               @Field("tagId") int tagId,
                                               @Field("uid") long uid,
                                               @Field("ticket") String ticket,
                                               @Field("hasAnimationEffect") boolean hasAnimationEffect,
                                               @Field("audioQuality") int audioQuality,
                                               @Field("limitType") String limitType,
                                               @Field("isPureMode") boolean pureMode,
                                               @Field("singleRoomSortId") Long sortId);

        /**
         * Same fields as update, plus roomUid, and without limitType and singleRoomSortId.
         */
        @FormUrlEncoded
        @POST("room/updateByAdmin")
        Single<ServiceResult<RoomInfo>> updateByAdmin(@Field("roomUid") long roomUid,
                                                      @Field("title") String title,
                                                      @Field("roomDesc") String roomDesc,
                                                      @Field("introduction") String introduction,
                                                      @Field("roomPwd") String roomPwd,
                                                      @Field("roomTag") String roomTag,
                                                      @Field("tagId") int tagId,
                                                      @Field("uid") long uid,
                                                      @Field("ticket") String ticket,
                                                      @Field("hasAnimationEffect") boolean hasAnimationEffect,
                                                      @Field("audioQuality") int audioQuality,
                                                      @Field("isPureMode") boolean pureMode);

        @GET("single/broadcast/sort")
        Single<ServiceResult<List<SingleRoomSortInfo>>> sortList();

        /**
         * The same endpoint serves both open and close, chosen by the boolean open field.
         */
        @FormUrlEncoded
        @POST("room/leaveMode")
        Single<ServiceResult<String>> leaveMode(@Field("roomUid") long roomUid,
                                                @Field("open") boolean open,
                                                @Field("uid") long uid,
                                                @Field("ticket") String ticket);
    }
}
