/*
 * Runs the shared room operations: it calls the room REST endpoints through the nested Retrofit
 * Api, and it drives the NIM chat room SDK for member lists, the mic queue and queue extension
 * fields. Most state lives in the AvRoomDataManager singleton. Its mCurrentRoomInfo gates the
 * member queries, and its SparseArray mMicQueueMemberMap is read and changed while users are
 * seated. Taking a seat runs queryRoomMicInfo, dealMicMemberFromIMNet and
 * dealMicChatRoomMemberFromIMNet to refresh that map, checks the slot, clears any seat the user
 * already holds with downMicroPhone, and then writes the new seat through updateQueueEx. SDK
 * callbacks are bridged into RxJava emitters, while seat changes report back through CallBack.
 */
package com.dratavan.xchat_android_core.room.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.exception.ErrorThrowable;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.PuzzleItem;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.activitytimer.TimerBean;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.room.bean.RoomWelcomeConfig;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.bean.SimplePartyRoomInfo;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.inteface.IRoomBaseModel;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.BaseInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Base room model used through IRoomBaseModel; subclasses reach the REST endpoints through the
 * protected mRoomService and the SDK member queries through fetchRoomMembers.
 */
public class RoomBaseModel extends BaseModel implements IRoomBaseModel {
    /**
     * Default member page size of 50, open to subclasses through protected access.
     */
    protected static final int ROOM_MEMBER_SIZE = 50;
    /**
     * Failure code passed to the CallBack by upMicroPhone when the requested seat already holds a
     * member, so callers can tell an occupied seat apart from the -1 used for other failures.
     */
    public static final int CODE_UPDATE_MIC = 110;
    /**
     * Turns each mic queue entry's JSON value into a MicMemberInfo inside dealMicMemberFromIMNet.
     */
    private Gson gson = new Gson();

    /**
     * Retrofit endpoints for the room backend. Form-encoded methods send their arguments as body
     * fields and the rest as URL query parameters. Calls that need the login ticket take it as an
     * explicit argument.
     */
    public interface Api {
        /**
         * Opens a room for uid; the openRoom wrapper below always fills title, building one from
         * the nickname when the caller passes none.
         */
        @FormUrlEncoded
        @POST("room/open")
        Single<RoomResult> openRoom(@Field("uid") long uid,
                                    @Field("ticket") String ticket,
                                    @Field("type") int type,
                                    @Field("title") String title,
                                    @Field("roomDesc") String roomDesc,
                                    @Field("backPic") String backPic,
                                    @Field("rewardId") String rewardId);

        /**
         * Updates the caller's own room; updateByAdmin sends the same fields plus roomUid, so a
         * room other than the caller's can be edited.
         */
        @FormUrlEncoded
        @POST("room/update")
        Single<ServiceResult<RoomInfo>> updateRoomInfo(
                @Field("title") String title,
                @Field("roomDesc") String roomDesc,
                @Field("roomPwd") String roomPwd, @Field("roomTag") String roomTag, @Field("tagId") int tagId, @Field("uid") long uid, @Field("ticket") String ticket, @Field("hasAnimationEffect") boolean hasAnimationEffect, @Field("audioQuality") int auideQuality);

        @FormUrlEncoded
        @POST("room/updateByAdmin")
        Single<ServiceResult<RoomInfo>> updateByAdmin(
                @Field("roomUid") long roomUid,
                @Field("title") String title,
                @Field("roomDesc") String roomDesc,
                @Field("roomPwd") String roomPwd, @Field("roomTag") String roomTag, @Field("tagId") int tagId, @Field("uid") long uid, @Field("ticket") String ticket, @Field("hasAnimationEffect") boolean hasAnimationEffect, @Field("audioQuality") int auideQuality);

        /**
         * Sent as a POST but with every value in the query string instead of a form body;
         * closeScreen below unwraps the returned RoomInfo.
         */
        @POST("room/setCloseScreen")
        Single<ServiceResult<RoomInfo>> closeScreen(@Query("roomId") long roomId
                , @Query("uid") long uid
                , @Query("isCloseScreen") boolean isCloseScreen
                , @Query("ticket") String ticket);

        /**
         * The path starts with a slash, so Retrofit resolves it from the host root instead of
         * appending it to any base path of the configured base URL.
         */
        @FormUrlEncoded
        @POST("/wujie/audio/updateMediaToken")
        Single<ServiceResult<String>> updateMicToken(@Field("token") String token);
        /**
         * 获取房间信息
         */
        @GET("/room/get")
        Single<RoomResult> getRoomInfo(@Query("uid") String uid, @Query("intoUid") long intoUid);

        /**
         * getUserRoom takes only the uid, while getRoomInfo above also sends intoUid.
         */
        @GET("/userroom/get")
        Single<RoomResult> getUserRoom(@Query("uid") String uid);

        @GET("/single/broadcast/room/page")
        Single<RoomResult> getNextSingleRoomInfo(@Query("roomUid") long roomUid);

        /**
         * userRoomInV2 posts form fields and its result is typed as RoomInfo, while userRoomIn
         * below sends the same three values as query parameters and returns an untyped
         * ServiceResult.
         */
        @FormUrlEncoded
        @POST("userroom/inV2")
        Single<ServiceResult<RoomInfo>> userRoomInV2(@Field("uid") String uid, @Field("ticket") String ticket, @Field("roomUid") String roomUid);

        @POST("/userroom/in")
        Single<ServiceResult> userRoomIn(@Query("uid") String uid, @Query("ticket") String ticket, @Query("roomUid") String roomUid);

        /**
         * quitUserRoom sends roomUid as a string; quitUserRoomV2 takes it as a long and puts
         * ticket last.
         */
        @FormUrlEncoded
        @POST("userroom/out")
        Observable<ServiceResult<String>> quitUserRoom(@Field("uid") String uid, @Field("ticket") String ticket,
                                                       @Field("roomUid") String roomUid);

        @FormUrlEncoded
        @POST("userroom/outV2")
        Observable<ServiceResult<String>> quitUserRoomV2(@Field("uid") String uid, @Field("roomUid") long roomUid, @Field("ticket") String ticket);


        @FormUrlEncoded
        @POST("room/close")
        Observable<ServiceResult<String>> quiteRoomForOurService(@Field("uid") String uid,
                                                                 @Field("ticket") String ticket);

        /**
         * Backend mic endpoints keyed by position, micUid and roomId; the seat methods in this
         * class change seats through the chat room SDK instead.
         */
        @FormUrlEncoded
        @POST("room/mic/upmic")
        Single<ServiceResult<String>> upMicroPhone(@Field("position") int position, @Field("micUid") String micUid, @Field("roomId") String roomId);

        /**
         * 下麦
         */

        @FormUrlEncoded
        @POST("room/mic/downmic")
        Single<ServiceResult<String>> downMicroPhone(@Field("position") int position, @Field("micUid") String micUid, @Field("roomId") String roomId);

        /**
         * 活动点击
         */
        @FormUrlEncoded
        @POST("charge/activity/visit/log")
        Single<ServiceResult<String>> activityClickLog(@Field("type") String type, @Field("actId") String actId);

        /**
         * 获取活动弹窗
         */
        @GET("/home/banner")
        Observable<ServiceResult<List<BannerInfo>>> getActionDialog(@Query("type") String type, @Query("roomId") long roomId);

        @GET("/room/chat/party/get")
        Single<ServiceResult<List<SimplePartyRoomInfo>>> getPartyRoomList(@Query("uid") long uid);

        /**
         * The reply body stays a raw JsonElement, so parsing it is up to the caller.
         */
        @POST("super/set/chatroom/role")
        Single<ServiceResult<JsonElement>> setChatRoomRole(@Query("roomUid") long roomUid,
                                                           @Query("targetUid") long targetUid,
                                                           @Query("opt") int opt,
                                                           @Query("notifyExt") String notifyExt);

        /**
         * 刷礼物时的最新一个新人卡片
         */
        @GET("/gift/newUser/inRoom")
        Single<ServiceResult<GiftInfo>> getNewUserGift(@Query("roomUid") long roomUid);

        /**
         * 查询热门房间
         */
        @GET("/roominsiderecommend/popRoom")
        Single<ServiceResult<HomePlayInfo>> getRecommendRoom(@Query("roomId") String roomId);

        /**
         * 获取推荐房间列表
         */
        @GET("/roominsiderecommend/recommendRoomList")
        Single<ServiceResult<List<HomePlayInfo>>> getRecommendRoomList(@Query("roomId") String roomId);

        /**
         * 房间搜索结果
         */
        @GET("/search/room")
        Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(@Query("key") String key);

        /**
         * 房间搜索结果
         * @param key 搜索关键字
         */
        @GET("/search/room")
        Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(@Query("key") String key, @Query("type") int type);

        /**
         * 获取房间标签
         */
        @POST("/room/tag/all")
        Single<ServiceResult<List<RoomSettingTabInfo>>> getRoomTagList(@Query("ticket") String ticket);

        /**
         * 获取谜题列表
         */
        @GET("/room/situationPuzzle/listSituationPuzzles")
        Single<ServiceResult<List<PuzzleItem>>> getPuzzleList();

        /**
         * 设置新谜题
         * @param puzzleId 谜题id
         * @param roomUid 房间id
         */
        @FormUrlEncoded
        @POST("/room/situationPuzzle/startNewPuzzle")
        Single<ServiceResult<String>> startNewPuzzle(@Field("puzzleId") long puzzleId, @Field("roomUid") String roomUid);

        /**
         * 开启谜题模式
         * @param puzzleId 谜题id
         * @param roomUid 房间id
         */
        @FormUrlEncoded
        @POST("/room/situationPuzzle/enableMode")
        Single<ServiceResult<String>> enablePuzzleMode(@Field("puzzleId") long puzzleId, @Field("roomUid") String roomUid);

        /**
         * 关闭谜题模式
         * @param roomUid 房间id
         */
        @FormUrlEncoded
        @POST("/room/situationPuzzle/closeMode")
        Single<ServiceResult<String>> closePuzzleMode(@Field("roomUid") String roomUid);

        /**
         * 查看谜底
         * @param roomUid 房间id
         */
        @FormUrlEncoded
        @POST("/room/situationPuzzle/showPuzzleAnswer")
        Single<ServiceResult<String>> showPuzzleAnswer(@Field("roomUid") String roomUid);

        /**
         * 查询房间谜题状态
         */
        @GET("/room/situationPuzzle/getRoomPuzzleState")
        Single<ServiceResult<GameHomeInfo.RoomVosBean.DataBean>> getRoomPuzzleState(@Query("roomUid") String roomUid);

        /**
         * 清屏
         * @param roomUid 房间id
         */
        @FormUrlEncoded
        @POST("/room/clear/history/recrod")
        Single<ServiceResult<String>> cleanScreen(@Field("roomUid") long roomUid, @Field("uid") long uid);

        /**
         * 获取房间流失定时任务
         * @param roomUid 房间id
         */
        @GET("/activities/draw/getRoomRunawayTime")
        Single<ServiceResult<TimerBean>> apiGetRoomActTimer(@Query("roomUid") long roomUid);

        /**
         * 获取欢迎语
         * @param toUid 房间id
         */
        @GET("/welcome/room/msg/getOne")
        Single<ServiceResult<RoomWelcomeConfig>> apiGetWelcomeConfig(@Query("toUid") long toUid);

        /**
         * 进入房间
         */
        @POST("room/inRoomForParent")
        Single<ServiceResult<JsonElement>> inRoomForParent(@Query("uid") long uid);

        /**
         * addIsomerism and removeIsomerism form a pair over the same uid and roomId fields; the
         * wrappers below fill both from the current session.
         */
        @FormUrlEncoded
        @POST("room/addIsomerismPoolForRoom")
        Single<ServiceResult<String>> addIsomerism(@Field("uid") long uid, @Field("roomId") long roomId);

        @FormUrlEncoded
        @POST("room/removeIsomerismPoolForRoom")
        Single<ServiceResult<String>> removeIsomerism(@Field("uid") long uid, @Field("roomId") long roomId);
    }


    /**
     * Built once per model instance by the shared Retrofit factory; every REST call in this class
     * and its subclasses goes through this one proxy.
     */
    protected final Api mRoomService = RetrofitServiceFactory.create(Api.class);


    /**
     * 活动点击
     */
    public Single<String> activityClickLog(String type, String actId) {
        // The ServiceResult<String> is adapted to a Single<String> by RxHelper.singleMainResult,
        // the same transformer addIsomerism and removeIsomerism use.
        return mRoomService.activityClickLog(type, actId)
                .compose(RxHelper.singleMainResult());
    }

    public Single<String> addIsomerism() {
        // Both ids are read when the method is called, so the request targets whichever room
        // AvRoomDataManager holds at that moment.
        return mRoomService.addIsomerism(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomId())
                .compose(RxHelper.singleMainResult());
    }

    /**
     * 检查房间数据是否为空
     */
    protected Single<RoomInfo> checkRoomInfoNull() {
        // Reads the shared current room at call time, not at subscription, so a later room switch
        // is not reflected in the returned Single.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            // With no current room the Single fails at once with error code 50012, the same code
            // fetchRoomMembers uses.
            return Single.error(new ErrorThrowable("50012"));
        }
        return Single.just(roomInfo);
    }

    /**
     * Sends the login ticket with the current uid; handleBeanData turns ServiceResult<RoomInfo>
     * into RoomInfo, and then handleSchedulers applies the threading.
     */
    @Override
    public Single<RoomInfo> closeScreen(long roomId, boolean isCloseScreen) {
        // The current uid is sent in the uid query field.
        return mRoomService.closeScreen(roomId, AuthModel.get().getCurrentUid(), isCloseScreen, AuthModel.get().getTicket()).compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void downMicroPhone(int micPosition, CallBack<String> callBack) {
        // Clears the seat through the chat room SDK, not the room/mic/downmic endpoint;
        // upMicroPhone and upAiMicroPhone call this to free a user's old seat before they write
        // the new one.
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, callBack);
    }


    /**
     * 查询房间成员
     */
    protected Single<List<ChatRoomMember>> fetchRoomMembers(final MemberQueryType memberType, final long time,
                                                            final int limit) {

        // Captured outside Single.create, so the room id is fixed when the Single is built;
        // building it with no room gives error 50012 without touching the SDK.
        final RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new ErrorThrowable("50012"));
        } else {
            // Bridges the SDK callback to a Single. Success emits the list, onFailed wraps the
            // numeric SDK code as the Throwable message, and onException passes the exception
            // through.
            return Single.create((SingleOnSubscribe<List<ChatRoomMember>>) emitter -> {
                // The SDK addresses rooms by string id, so the numeric room id is converted; time
                // is the paging point and limit is the page size.
                NIMChatRoomSDK.getChatRoomService()
                        .fetchRoomMembers(String.valueOf(roomInfo.getRoomId()), memberType, time, limit)
                        .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                            @Override
                            public void onSuccess(List<ChatRoomMember> list) {
                                emitter.onSuccess(list);
                            }

                            @Override
                            public void onFailed(int i) {
                                // Example: an SDK failure code of 5 reaches subscribers as a
                                // Throwable whose message is "5".
                                emitter.onError(new Throwable(String.valueOf(i)));
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
        }
    }

    public Api getmRoomService() {
        // Exposes the same Api instance so other classes can call endpoints that have no wrapper
        // method here.
        return mRoomService;
    }

    @Override
    public Single<ChatRoomMessage> inviteMicroPhone(BaseInfo baseInfo, int targetPosition) {
        return IMNetEaseManager.get().inviteMicroPhoneBySdk(baseInfo, targetPosition);
    }


    @Override
    public void markBlackList(long roomId, String account, boolean black, CallBack<ChatRoomMember> callBack) {
        IMNetEaseManager.get().markBlackListBySdk(String.valueOf(roomId), account, black, callBack);
    }

    @Override
    public void markManagerList(long roomId, String account, boolean manager, CallBack<ChatRoomMember> callBack) {
        IMNetEaseManager.get().markManagerListBySdk(String.valueOf(roomId), account, manager, callBack);
    }


    @Override
    public Single<RoomResult> openRoom(long uid, int type, String title, String roomDesc, String backPic, String rewardId) {
        // An empty or null title triggers a user lookup so a default title can be built;
        // TextUtils.isEmpty treats both cases the same.
        if (TextUtils.isEmpty(title)) {
            return UserModel.get().getUserInfo(uid)
                    .flatMap(new Function<UserInfo, SingleSource<RoomResult>>() {
                        @Override
                        public SingleSource<RoomResult> apply(UserInfo userInfo) throws Exception {
                            // The default title is the user's nickname followed by a fixed suffix;
                            // a null nick turns into the literal text "null" through string
                            // concatenation.
                            String title = userInfo.getNick() + "的房间";
                            // Uses the uid from the fetched UserInfo, not the argument, and the
                            // same schedulers as the direct branch, so both branches deliver on
                            // the main thread.
                            return mRoomService.openRoom(userInfo.getUid(), AuthModel.get().getTicket(), type, title, roomDesc, backPic, rewardId)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    });
        } else {
            return mRoomService.openRoom(uid, AuthModel.get().getTicket(), type, title, roomDesc, backPic, rewardId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Single<List<ChatRoomMember>> queryBlackList(int limit) {
        // Filters a single page of normal members, so with limit 50 at most 50 are scanned and the
        // black list can come back shorter; black-listed members outside that page are not seen.
        return queryNormalList(limit)
                .map(new Function<List<ChatRoomMember>, List<ChatRoomMember>>() {
                    @Override
                    public List<ChatRoomMember> apply(List<ChatRoomMember> members) throws Exception {
                        List<ChatRoomMember> blackList = null;
                        if (!CollectionUtils.isEmpty(members)) {
                            blackList = new ArrayList<>();
                            for (ChatRoomMember chatRoomMember : members) {
                                if (chatRoomMember.isInBlackList()) {
                                    blackList.add(chatRoomMember);
                                }
                            }
                        }

                        return blackList;
                    }
                });
    }

    @Override
    public Single<List<ChatRoomMember>> queryGuestList(int limit) {
        // Delegates with timeTag 0, the same first-page start that queryNormalList uses.
        return queryGuestList(limit, 0);
    }

    @Override
    public Single<List<ChatRoomMember>> queryManagerList(int limit) {
        // Same single-page scan as queryBlackList, but keeps members whose type is ADMIN; members
        // of every other type, normal ones included, are left out.
        return queryNormalList(limit)
                .map(new Function<List<ChatRoomMember>, List<ChatRoomMember>>() {
                    @Override
                    public List<ChatRoomMember> apply(List<ChatRoomMember> members) throws Exception {
                        List<ChatRoomMember> managerList = null;
                        if (!CollectionUtils.isEmpty(members)) {
                            managerList = new ArrayList<>();
                            for (ChatRoomMember chatRoomMember : members) {
                                if (chatRoomMember.getMemberType() == MemberType.ADMIN) {
                                    managerList.add(chatRoomMember);
                                }
                            }
                        }

                        return managerList;
                    }
                });
    }

    @Override
    public Single<List<ChatRoomMember>> queryNormalList(int limit) {
        // The limit is passed to the SDK with time 0, so it sets how many members
        // come back, starting from the newest.
        return fetchRoomMembers(MemberQueryType.NORMAL, 0L, limit);
    }

    @Override
    public Single<List<ChatRoomMember>> queryOnlineList(int limit) {
        // ONLINE_NORMAL and GUEST are separate SDK queries; queryOnlineAndGuestList combines one
        // page of each.
        return fetchRoomMembers(MemberQueryType.ONLINE_NORMAL, 0L, limit);
    }

    /** 在线的固定成员（房主、管理员……）在前，游客在后，各取 count 条 */
    protected Single<List<ChatRoomMember>> queryOnlineAndGuestList(int count) {
        // zipWith subscribes to both queries and emits only after each has succeeded; an error
        // from either one fails the combined Single, so no partial list comes back. Example: count
        // 50 can yield up to 100 members.
        return queryOnlineList(count).zipWith(queryGuestList(count), (fixed, guests) -> {
            // Copies the first list so addAll does not change the list the SDK returned.
            List<ChatRoomMember> all = new ArrayList<>(fixed);
            all.addAll(guests);
            return all;
        });
    }

    /**
     * 获取麦位信息
     */
    @Override
    public Observable<List<Entry<String, String>>> queryRoomMicInfo(final String roomId) {
        // Unlike the member queries this emits through an Observable, with one onNext carrying the
        // whole queue and then onComplete, which fits the Observable chain in upMicroPhone.
        return Observable.create(new ObservableOnSubscribe<List<Entry<String, String>>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<Entry<String, String>>> emitter) throws Exception {
                // Each Entry key is a seat position as text, and each value is the JSON that
                // updateQueueEx wrote for that seat.
                NIMChatRoomSDK.getChatRoomService().fetchQueue(roomId)
                        .setCallback(new RequestCallback<List<Entry<String, String>>>() {
                            @Override
                            public void onSuccess(List<Entry<String, String>> param) {
                                emitter.onNext(param);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(int code) {
                                emitter.onError(new Throwable(String.valueOf(code)));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                emitter.onError(exception);
                            }
                        });
            }
        }).subscribeOn(Schedulers.computation()).unsubscribeOn(Schedulers.computation());
    }

    public Single<String> removeIsomerism() {
        // Counterpart of addIsomerism, with the same two ids taken from the current session at
        // call time.
        return mRoomService.removeIsomerism(AuthModel.get().getCurrentUid(), AvRoomDataManager.get().getRoomId())
                .compose(RxHelper.singleMainResult());
    }

    @Override
    public Observable<ChatRoomInfo> startGetOnlineMemberNumberJob(long roomId) {
        // Makes one room-info fetch per subscription, emits it and completes; any repetition is
        // left to the subscriber's operators.
        return Observable.create(new ObservableOnSubscribe<ChatRoomInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<ChatRoomInfo> emitter) throws Exception {
                NIMChatRoomSDK.getChatRoomService().fetchRoomInfo(String.valueOf(roomId))
                        .setCallback(new RequestCallback<ChatRoomInfo>() {
                            @Override
                            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                                emitter.onNext(chatRoomInfo);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailed(int code) {
                                // The failure message puts a fixed label before the SDK code,
                                // unlike the bare code the other bridges in this class use.
                                emitter.onError(new Throwable("错误码:" + code));
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }
        }).subscribeOn(Schedulers.computation()).unsubscribeOn(Schedulers.computation());

    }

    /**
     * 上麦AI
     */
    @SuppressLint("CheckResult")
    public void upAiMicroPhone(int position,
                               String targetUid,
                               String roomId,
                               CallBack<String> callBack) {
        // Looks the seat up only in the locally cached map, without the SDK refresh that
        // upMicroPhone does first; an unknown position returns without calling callBack.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(position);
        if (roomQueueInfo == null) return;

        MicMemberInfo memberInfo = roomQueueInfo.mChatRoomMember;
        RoomMicInfo mRoomMicInfo = roomQueueInfo.mRoomMicInfo;
        // Without mic info, or when the seat already holds a member, nothing further happens and
        // callBack is not called.
        if (mRoomMicInfo == null) return;
        if (memberInfo == null) {
            // targetUid is parsed to a long for the lookup; unlike upMicroPhone, the seat is
            // written for the looked-up target user, not for the login user.
            UserModel.get().getUserInfo(AccountUtils.toLong(targetUid)).subscribe(targetUserInfo -> {
                if (targetUserInfo != null) {
                    // A target already seated elsewhere is taken down first so they do not hold
                    // two seats; the new seat is written only after downMicroPhone succeeds.
                    if (AvRoomDataManager.get().isOnMic(targetUserInfo.getUid())) {
                        //目标用户在麦上
                        downMicroPhone(AvRoomDataManager.get().getMicPosition(targetUserInfo.getUid()), new CallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                updateQueueEx(position, roomId, callBack, targetUserInfo);
                            }

                            @Override
                            public void onFail(int code, String error) {
                                if (callBack != null) {
                                    // The down-mic failure's own code and message are replaced by
                                    // -1 and a fixed message.
                                    callBack.onFail(-1, "上麦导致下麦失败");
                                }
                            }
                        });
                    } else {
                        //目标用户不在麦上
                        updateQueueEx(position, roomId, callBack, targetUserInfo);
                    }
                }
            }, throwable -> {
                // Lookup errors reach callBack as -1 with the throwable's message, which may be
                // null.
                if (callBack != null) {
                    callBack.onFail(-1, throwable.getMessage());
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void upMicroPhone(final int position,
                             String targetUid,
                             String roomId,
                             boolean isForceUpMic,
                             CallBack<String> callBack, int roomGroupType) {
        // Refreshes the shared seat map before deciding: fetches the SDK queue, fills empty local
        // slots from it, loads those members, and only then checks the seat on the main thread. An
        // error anywhere in the chain, such as a non-numeric queue key, reaches callBack as -1
        // with the throwable's message.
        queryRoomMicInfo(roomId)
                .map(entries -> dealMicMemberFromIMNet(entries))
                .flatMap(queueKeyList -> dealMicChatRoomMemberFromIMNet(queueKeyList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sparseArray -> {
                    // An unknown position ends the call without calling callBack.
                    RoomQueueInfo mRoomQueueInfo = sparseArray.get(position);
                    if (mRoomQueueInfo == null) {
                        return;
                    }

                    MicMemberInfo mMicMemberInfo = mRoomQueueInfo.mChatRoomMember;
                    RoomMicInfo mRoomMicInfo = mRoomQueueInfo.mRoomMicInfo;

                    // Any member in the slot blocks the move, including the target already sitting
                    // in that same seat.
                    if (mMicMemberInfo != null) {
                        ToastUtils.show("该麦位已经有人了哦~");
                        callBack.onFail(CODE_UPDATE_MIC, "该麦位已经有人了");
                        return;
                    }

                    // A locked seat stays closed unless the target is owner or admin or
                    // isForceUpMic is set; in the closed case, as with missing mic info, the
                    // method returns without calling callBack. Example: locked seat, ordinary
                    // user, isForceUpMic false means a silent return.
                    if (mRoomMicInfo == null) return;
                    if (mRoomMicInfo.isMicLock() &&
                            !AvRoomDataManager.get().isRoomOwner(targetUid)
                            && !AvRoomDataManager.get().isRoomAdmin(targetUid)
                            && !isForceUpMic) return;
                    // The seat is filled with the cached login user, not with a lookup of
                    // targetUid; targetUid only decides the lock exemption above. A null cached
                    // user ends the call without calling callBack.
                    UserInfo targetUserInfo = UserModel.get().getCacheLoginUserInfo();
                    if (targetUserInfo != null) {
                        // Sets groupType on the cached object itself, so updateQueueEx writes
                        // roomGroupType and other readers of that cached user see the new value as
                        // well.
                        targetUserInfo.setGroupType(roomGroupType);
                        // Forwards success and failure unchanged to callBack, giving both seat
                        // paths below one target.
                        CallBack<String> callBackTmp = new CallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                callBack.onSuccess(data);
                            }

                            @Override
                            public void onFail(int code, String error) {
                                callBack.onFail(code, error);
                            }
                        };
                        // When the user is moving from another seat, the old seat is cleared first
                        // and the new one is written only if that succeeds.
                        if (AvRoomDataManager.get().isOnMic(targetUserInfo.getUid())) {
                            //目标用户在麦上
                            downMicroPhone(AvRoomDataManager.get().getMicPosition(targetUserInfo.getUid()), new CallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    updateQueueEx(position, roomId, callBackTmp, targetUserInfo);
                                }

                                @Override
                                public void onFail(int code, String error) {
                                    callBackTmp.onFail(-1, "上麦导致下麦失败");
                                }
                            });
                        } else {
                            //目标用户不在麦上
                            updateQueueEx(position, roomId, callBackTmp, targetUserInfo);
                        }
                    }
                }, throwable -> callBack.onFail(-1, throwable.getMessage()));
    }

    /**
     * Takes the uids collected by dealMicMemberFromIMNet. With none, the shared map is emitted as
     * it is, with no SDK call. Otherwise the members are fetched by id, and each member's
     * extension is merged into the map on the main thread before the map is emitted.
     */
    private Observable<SparseArray<RoomQueueInfo>> dealMicChatRoomMemberFromIMNet(List<String> size) {
        if (CollectionUtils.isEmpty(size))
            return Observable.just(AvRoomDataManager.get().mMicQueueMemberMap);

        return IMNetEaseManager.get().fetchRoomMembersByIds(size)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(list -> {
                    for (final ChatRoomMember one : list) {
                        AvRoomDataManager.get().updateQueueChatRoomMemberExtension(one);
                    }

                    // Emits the same SparseArray instance that AvRoomDataManager holds, so the
                    // subscriber reads the shared map directly.
                    return Single.just(AvRoomDataManager.get().mMicQueueMemberMap);
                }).toObservable();
    }

    /**
     * Fills only slots that exist locally and have no member yet; slots that already hold a member
     * keep their local data even if the SDK queue differs. Returns the uids it filled so they can
     * be loaded as chat room members.
     */
    private List<String> dealMicMemberFromIMNet(List<Entry<String, String>> entries) {
        ArrayList<String> members = new ArrayList<>();
        if (!CollectionUtils.isEmpty(entries)) {
            JsonParser parser = new JsonParser();
            for (final Entry<String, String> one : entries) {
                // Entry keys are parsed as seat positions; a non-numeric key throws and fails the
                // upMicroPhone chain. Example: key "3" maps to slot 3.
                RoomQueueInfo mQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(Integer.parseInt(one.key));
                if (mQueueInfo != null && mQueueInfo.mChatRoomMember == null) {
                    // The value has to be a JSON object that carries a uid field, because
                    // getAsJsonObject throws on other JSON shapes.
                    JsonObject o = parser.parse(one.value).getAsJsonObject();
                    if (o != null) {
                        MicMemberInfo micMemberInfo = gson.fromJson(o, MicMemberInfo.class);
                        mQueueInfo.mChatRoomMember = micMemberInfo;
                        // The uid is collected as a string because fetchRoomMembersByIds takes
                        // account strings.
                        members.add(o.get("uid").getAsString());
                    }

                    // Writes back the same object it just changed; SparseArray.put with an
                    // existing key replaces that entry.
                    AvRoomDataManager.get().mMicQueueMemberMap.put(Integer.parseInt(one.key), mQueueInfo);
                }
            }
        }
        return members;
    }

    /**
     * 更新麦序额外字段，只能更新自己的麦序信息
     */
    @Override
    public Single<String> updateMyMicQueue(int position, String roomId, UserInfo myInfo) {

        // Only the logged-in user's own seat may be updated; any other uid fails at once, without
        // an SDK call.
        if (myInfo.getUid() != AuthModel.get().getCurrentUid()) {
            return Single.error(new Throwable("该方法只能更新自己的麦序，不要更新别人的麦序信息。"));
        }

        // Wraps the callback-based updateQueueEx into a Single whose subscription runs on the main
        // thread; the SDK failure code survives only inside the error message.
        return Single.create((SingleOnSubscribe<String>) emitter -> {
            updateQueueEx(position, roomId, new CallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    Logger.d("更新麦序额外字段成功 code:" + myInfo.getNick());
                    emitter.onSuccess("更新成功");
                }

                @Override
                public void onFail(int code, String error) {
                    Logger.d("更新麦序额外字段失败 code:" + code);
                    emitter.onError(new Throwable("更新麦序额外字段失败 code:" + code));
                }
            }, myInfo);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在麦上则更新队序额外字段，否则上麦
     */

    @Override
    public Single<String> updateOrUpMic(RoomPKInvitedUpMicMember roomPkInvitedUpMicMember) {
        // Decides at subscription time, on the main thread, whether the invited uid already holds
        // a seat.
        return Single.create((SingleOnSubscribe<String>) emitter -> {
            if (AvRoomDataManager.get().isOnMic(roomPkInvitedUpMicMember.getUid())) {
                //在麦上，更新队列额外字段
                RoomQueueInfo targetRoomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(AvRoomDataManager.get().getMicPosition(roomPkInvitedUpMicMember.getUid()));
                // groupType is set on the cached login user before that same object is passed to
                // updateQueueEx, so the seat extension carries the invited member's groupType.
                UserModel.get().getCacheLoginUserInfo().setGroupType(roomPkInvitedUpMicMember.getGroupType());
                // Writes to the position from the invitation, not to the seat the user currently
                // holds.
                updateQueueEx(roomPkInvitedUpMicMember.getPosition(), String.valueOf(AvRoomDataManager.get().getRoomId()), new CallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        emitter.onSuccess(data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        emitter.onError(new Throwable("code:" + code + " error:" + error));
                    }
                }, UserModel.get().getCacheLoginUserInfo());
            } else {
                //执行上麦
                upMicroPhone(roomPkInvitedUpMicMember.getPosition(), roomPkInvitedUpMicMember.getUid(),
                        String.valueOf(AvRoomDataManager.get().getRoomId()), true, new CallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Gift value tracking is told about the new seat only after the
                                // seat write has succeeded; isForceUpMic was passed as true so a
                                // locked seat does not block the invited user.
                                GiftValueMrg.get().requestUpMic(roomPkInvitedUpMicMember.getPosition(), roomPkInvitedUpMicMember.getUid());
                                emitter.onSuccess(data);
                            }

                            @Override
                            public void onFail(int code, String error) {
                                emitter.onError(new Throwable("code:" + code + " error:" + error));
                            }
                        }, roomPkInvitedUpMicMember.getGroupType());
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the seat extension JSON and writes it to the chat room queue under the position key.
     * Failures collapse the SDK code to -1 with fixed messages, and callBack may be null.
     */
    protected void updateQueueEx(int position, String roomId, CallBack<String> callBack, UserInfo targetUserInfo) {
        JSONObject extras = new JSONObject();

        // uid is stored as a string; dealMicMemberFromIMNet reads it back with getAsString.
        extras.put("uid", String.valueOf(targetUserInfo.getUid()));
        extras.put("nick", targetUserInfo.getNick());
        extras.put("avatar", targetUserInfo.getAvatar());
        extras.put("gender", targetUserInfo.getGender());
        extras.put("groupType", targetUserInfo.getGroupType());
        HeadWearInfo userHeadwear = targetUserInfo.getUserHeadwear();
        if (userHeadwear != null) {
            String url = null;
            // An effect URL takes precedence over the static picture; if the chosen value is
            // empty, no headWearUrl key is added.
            if (userHeadwear.getEffect() != null) {
                url = userHeadwear.getEffect();
            } else {
                url = userHeadwear.getPic();
            }
            if (!TextUtils.isEmpty(url)) {
                extras.put("headWearUrl", url);
            }
        }

        // vipMic appears only for users that AvRoomDataManager marks as dating VIP; for everyone
        // else the key is absent.
        if (AvRoomDataManager.get().isDatingVip(targetUserInfo.getUid())) {
            extras.put("vipMic", Boolean.TRUE);
        }
        // The queue key is the position as text, the same form dealMicMemberFromIMNet parses back
        // with Integer.parseInt.
        NIMChatRoomSDK.getChatRoomService()
                .updateQueueEx(roomId, String.valueOf(position), extras.toJSONString(), true)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (callBack != null) {
                            callBack.onSuccess("更新成功");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callBack != null) {
                            callBack.onFail(-1, "更新失败");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callBack != null) {
                            callBack.onFail(-1, "更新异常");
                        }
                    }
                });
    }

    @Override
    public Single<ChatRoomMessage> inviteMicroPhone(long uid, int targetPosition) {
        // Wraps a bare uid in a BaseInfo so both inviteMicroPhone overloads share one SDK path.
        BaseInfo baseInfo = new BaseInfo(uid);
        return IMNetEaseManager.get().inviteMicroPhoneBySdk(baseInfo, targetPosition);
    }

    @Override
    public Single<List<ChatRoomMember>> queryGuestList(int limit, long timeTag) {
        // timeTag is the paging point.
        return fetchRoomMembers(MemberQueryType.GUEST, timeTag, limit);
    }

    @Override
    public void upMicroPhone(int position, String targetUid, String roomId, boolean isForceUpMic, CallBack<String> callBack) {
        // Derives groupType from the target's team in the PK member list, then runs the full
        // six-argument flow.
        upMicroPhone(position, targetUid, roomId, isForceUpMic, callBack, PkModel.get().getTeamIdInPKMemberList(String.valueOf(targetUid)));
    }
}
