/*
 * Provides hall and clan operations as a single process-wide instance. Each public method calls
 * one Retrofit endpoint from the private Api interface and returns an RxJava Single. Most calls
 * send the logged-in uid read from AuthModel, so they need a user to be logged in. Action calls
 * such as apply, invite, quit, remove and the manager changes turn a ServiceResult into a fixed
 * message on success, or into an error that carries the server message. The only mutable state is
 * the cached hallId: EventBus handlers fill it from the cached login user info and clear it to 0
 * on logout.
 */
package com.dratavan.xchat_android_core.module_hall.hall;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ApplyResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthListResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallMenuByUidResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OptionInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OwnerHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.event.UserHallUpdateEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class HallModel extends BaseModel implements IHallModel {

    /**
     * Hall of the logged-in user, where 0 means none. It is written by setHallId and by the two
     * main-thread EventBus handlers, and read through getHallId.
     */
    private long hallId;
    /**
     * Created once per instance, so every caller of this singleton shares the same Retrofit proxy.
     */
    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Private so that the Helper instance is the only one. Registering here means the handlers
     * below receive events only once get() has first been called.
     */
    private HallModel() {
        EventBus.getDefault().register(this);
    }

    /**
     * The holder class is initialised by the JVM on first access, so the instance is created
     * lazily and only once, even when several threads call this at the same time.
     */
    public static HallModel get() {
        return Helper.INSTANCE;
    }

    /**
     * 申请加入厅
     */
    @Override
    public Single<String> applyJoinHall(long hallId) {
        // The uid is read when this method runs, not when the Single is subscribed, so a Single
        // built before logout still carries the old uid.
        return api.applyHall(AuthModel.get().getCurrentUid(), hallId)
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.handleException())
                .flatMap(result -> {
                    // Success is judged by the result flag. On failure the Single errors with the
                    // text from RxHelper.getValidMessage, so subscribers get the message in
                    // onError.
                    if (result.isSuccess()) {
                        return Single.just("申请成功");
                    } else {
                        return Single.error(new Throwable(RxHelper.getValidMessage(result)));
                    }
                });
    }

    @Override
    public Single<ApplyResult> dealApply(String url, int operate) {
        // The caller passes the full address, which goes to the @Url parameter, and the current
        // uid is sent as a String, not a long.
        return api.dealApply(url, operate, String.valueOf(AuthModel.get().getCurrentUid())).compose(RxHelper.handleCommon(ApplyResult::new));
    }

    @Override
    public Single<ListMemberInfo> getAllMembers(long hallId, int page, int pageSize) {
        // The page and pageSize values are forwarded unchanged, with no bounds check here.
        return api.getAllMembers(hallId, page, pageSize).compose(RxHelper.handleCommon(ListMemberInfo::new));
    }

    @Override
    public Single<ListMemberInfo> getClanAllMembers(long clanId, int page, int pageSize) {
        return api.getClanAllMembers(clanId, page, pageSize).compose(RxHelper.handleCommon(ListMemberInfo::new));
    }

    @Override
    public Single<List<HallInfo>> getClanHallList(long clanId) {
        return api.getClanHallList(clanId).compose(RxHelper.handleCommon());
    }

    @Override
    public Single<List<AuthInfo>> getHallAuths(long currentUid, int type) {
        return api.getHallAuths(currentUid, type).compose(RxHelper.handleCommon(ArrayList::new));
    }

    @Override
    public long getHallId() {
        return hallId;
    }

    @Override
    public Single<HallInfo> getHallInfo(long uid, long hallId) {
        return api.getHallInfo(AuthModel.get().getCurrentUid(), hallId).compose(RxHelper.handleCommon(HallInfo::new));
    }

    @Override
    public Single<ListMemberInfo> getHallManager(long hallId) {
        return api.getHallManager(hallId).compose(RxHelper.handleCommon(ListMemberInfo::new));
    }

    @Override
    public Single<List<AuthInfo>> getHallManagerAuths(long uid) {
        // Unlike most calls here, this one applies the io and main-thread schedulers directly
        // instead of using an RxHelper transformer.
        return api.getHallManagerAuths(AuthModel.get().getCurrentUid(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just(result.getData());
                    } else {
                        // The error text is the raw result.getMessage(), not
                        // RxHelper.getValidMessage as in applyJoinHall.
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<List<OptionInfo>> getHallMenusByUid(long uid) {
        return api.getHallMenusByUid(uid).compose(RxHelper.handleCommon(ArrayList::new));
    }

    @Override
    public Single<OwnerHallInfo> getOwnerHallInfo(long userId) {
        return api.getOwnerHallInfo(AuthModel.get().getCurrentUid(), userId).compose(RxHelper.handleCommon(OwnerHallInfo::new));
    }

    @Override
    public Single<ClanAndHallInfo> getUserHallAndClan(long uid) {
        return api.getUserHallAndClan(uid).compose(RxHelper.handleCommon());
    }

    @Override
    public Single<String> inviteMember(long targetUid) {
        // The single handleSchAndExce transformer is used here, where applyJoinHall composes
        // handleSchedulers and handleException separately.
        return api.invite(AuthModel.get().getCurrentUid(), targetUid)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just("邀请成功");
                    } else {
                        return Single.error(new Throwable(RxHelper.getValidMessage(result)));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInfoUpdate(LoginUserInfoUpdateEvent event) {
        // Reads the copy cached in UserModel rather than anything carried by the event, so the
        // hall id is whatever UserModel holds when this runs.
        UserInfo loginInfo = UserModel.get().getCacheLoginUserInfo();
        // When no login info is cached, hallId keeps its previous value and no event is posted.
        if (loginInfo != null) {
            setHallId(loginInfo.getHallId());
            // Posted on every update that has login info, even when hallId did not change, so
            // listeners must tolerate repeats.
            EventBus.getDefault().post(new UserHallUpdateEvent());
            // Example: a cached hallId of 12 sets hallId to 12, posts the event and records the
            // launch statistic, while a hallId of 0 posts the event but records nothing.
            if (hallId != 0) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.APP_LAUNCH_GH, "公会成员启动应用");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // Cleared directly, without posting UserHallUpdateEvent, so getHallId returns 0 until the
        // next login info update.
        hallId = 0;
    }

    @Override
    public Single<ListMemberInfo> queryMembers(String queryStr, int page, int pageSize) {
        // Uses the same /clan/listMember endpoint as getClanAllMembers, adding the queryStr
        // parameter, and sends the current uid.
        return api.queryMembers(AuthModel.get().getCurrentUid(), queryStr, page, pageSize)
                .compose(RxHelper.handleCommon(ListMemberInfo::new));
    }

    @Override
    public Single<String> quit(long uid) {
        // Success resolves to a "request submitted" message rather than a confirmed quit.
        return api.quit(uid)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just("您的申请已提交");
                    } else {
                        // The error text is the raw result.getMessage(), unlike removeFromHall,
                        // which uses RxHelper.getValidMessage.
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<String> removeFromHall(long targetUid) {
        // The current uid is sent as the acting user and targetUid as the member to remove. On
        // success the ListMemberInfo in the response is dropped and only a fixed message is
        // emitted.
        return api.remove(AuthModel.get().getCurrentUid(), targetUid)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just("移除厅成员成功");
                    } else {
                        return Single.error(new Throwable(RxHelper.getValidMessage(result)));
                    }
                });
    }

    @Override
    public Single<String> removeManager(long managerUid, long hallId) {
        return api.removeManager(AuthModel.get().getCurrentUid(), managerUid, hallId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        // The manager calls resolve to the literal "success", so callers supply
                        // their own user-facing text.
                        return Single.just("success");
                    } else {
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    /**
     * Posts no event, and the next login info update with cached info overwrites the value.
     */
    public void setHallId(long hallId) {
        this.hallId = hallId;
    }

    @Override
    public Single<String> setHallManagerAuths(long managerUid, long hallId, String auth) {
        // The auth string is passed through as a single value; its format is neither built nor
        // checked here.
        return api.setHallManagerAuths(AuthModel.get().getCurrentUid(), managerUid, hallId, auth)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just("success");
                    } else {
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<String> setManager(long managerUid, long hallId) {
        return api.setManager(AuthModel.get().getCurrentUid(), managerUid, hallId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return Single.just("success");
                    } else {
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    private static final class Helper {
        public static final HallModel INSTANCE = new HallModel();
    }

    private interface Api {

        @POST("/hallAuth/getHallAuths")
        Single<AuthListResult> getHallAuths(@Query("uid") long uid, @Query("roleType") int roleType);

        @POST("/hallAuth/getHallMenusByUid")
        Single<HallMenuByUidResult> getHallMenusByUid(@Query("uid") long uid);

        @POST("/hallAuth/getHallManagerAuths")
        Single<AuthListResult> getHallManagerAuths(@Query("uid") long uid, @Query("managerUid") long managerUid);

        @POST("/hallAuth/setHallManagerAuths")
        Single<ServiceResult> setHallManagerAuths(@Query("uid") long uid, @Query("managerUid") long managerUid, @Query("hallId") long hallId, @Query("authStr") String authStr);

        @POST("/hall/setManager")
        Single<ServiceResult> setManager(@Query("uid") long uid, @Query("targetUid") long managerUid, @Query("hallId") long hallId);

        @POST("/hall/removeManager")
        Single<ServiceResult> removeManager(@Query("uid") long uid, @Query("targetUid") long managerUid, @Query("hallId") long hallId);

        @FormUrlEncoded
        @POST("/hall/remove")
        Single<ServiceResult<ListMemberInfo>> remove(@Field("uid") long uid, @Field("targetUid") long targetUid);

        @GET("/clan/getUserClanInfo")
        Single<ServiceResult<ClanInfo>> getUserClanInfo(@Query("uid") long uid);

        @GET("/clan/getUserHallAndClan")
        Single<ServiceResult<ClanAndHallInfo>> getUserHallAndClan(@Query("uid") long uid);

        @GET("/clan/listHall")
        Single<ServiceResult<List<HallInfo>>> getClanHallList(@Query("clanId") long clanId);

        @GET("/clan/listMember")
        Single<ServiceResult<ListMemberInfo>> getClanAllMembers(@Query("uid") long uid, @Query("page") int page,
                                @Query("pageSize") int pageSize);

        /**
         * Shares the /clan/listMember path with getClanAllMembers, and the two differ only by the
         * queryStr parameter.
         */
        @GET("/clan/listMember")
        Single<ServiceResult<ListMemberInfo>> queryMembers(@Query("uid") long uid, @Query("queryStr") String queryStr,
                                                 @Query("page") int page,
                                 @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/hall/invite")
        Single<ServiceResult<Void>> invite(@Field("uid") long uid, @Field("targetUid") long targetUid);

        @POST("/hall/quit")
        Single<ServiceResult> quit(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/hall/apply")
        Single<ServiceResult<Void>> applyHall(@Field("uid") long uid, @Field("hallId") long hallId);

        @Headers("need_update_url:false")
        @POST
        Single<ServiceResult<ApplyResult>> dealApply(@Url String url, @Query("type") int operate, @Query("uid") String uid);

        @GET("/hall/getAllMembers")
        Single<ServiceResult<ListMemberInfo>> getAllMembers(@Query("hallId") long hallId, @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("/hall/getHallManager")
        Single<ServiceResult<ListMemberInfo>> getHallManager(@Query("hallId") long hallId);

        @GET("/hall/getHallInfo")
        Single<ServiceResult<HallInfo>> getHallInfo(@Query("uid") long uid, @Query("hallId") long hallId);

        @GET("/hall/getOwnerHallInfo")
        Single<ServiceResult<OwnerHallInfo>> getOwnerHallInfo(@Query("uid") long uid, @Query("targetUid") long userId);
    }
}
