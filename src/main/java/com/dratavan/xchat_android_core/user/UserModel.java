/*
 * Caches the logged-in user's profile and wraps the user-related server endpoints as RxJava
 * Singles. A singleton instance registers itself on the default EventBus. A login event triggers a
 * profile fetch that checks phone binding and nick/avatar completeness before storing the profile,
 * and a logout event clears it together with the LRU cache. Calls that change the profile (adding
 * or deleting a photo, updating or completing info) chain into updateCurrentUserInfo. That method
 * refetches the profile, merges noble info into it, stores it in currentUserInfo and the cache,
 * and posts LoginUserInfoUpdateEvent. Most other methods make one Retrofit call through the
 * private Api interface and adapt the ServiceResult envelope with RxHelper transformers.
 */
package com.dratavan.xchat_android_core.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.GiftWallListResult;
import com.dratavan.xchat_android_core.bean.response.result.UserListResult;
import com.dratavan.xchat_android_core.bean.response.result.UserResult;
import com.dratavan.xchat_android_core.level.event.CharmLevelUpEvent;
import com.dratavan.xchat_android_core.level.event.LevelUpEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfo;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;
import com.dratavan.xchat_android_core.user.bean.ProtocolInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserExpInfo;
import com.dratavan.xchat_android_core.user.bean.UserGameInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserRandomConfig;
import com.dratavan.xchat_android_core.user.bean.VisitorInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteFailEvent;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.user.event.NeedBindPhoneEvent;
import com.dratavan.xchat_android_core.user.event.NeedCompleteInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.StringUtils2;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Singleton implementation of IUserModel; its constructor registers the instance on the default
 * EventBus, so it receives login, logout and level-up events after construction.
 */
public final class UserModel extends BaseModel implements IUserModel {

    private static final String TAG = "UserModel";
    /**
     * No-op consumer used as both the success and the error callback of fire-and-forget
     * subscriptions. Passing it as the error callback means failures in those chains are dropped
     * instead of reaching RxJava's global error handler.
     */
    private static final Consumer<Object> IGNORE = new Consumer<Object>() {
        @Override
        public void accept(Object o) throws Exception {
        }
    };
    /**
     * Profile of the logged-in user, or null when none has been loaded or after logout. It is
     * volatile because Rx callbacks write it while synchronous getters such as getNick read it.
     */
    private volatile UserInfo currentUserInfo;

    /**
     * LRU map holding at most 50 noble-merged profiles keyed by uid. getUserInfoFromServer,
     * updateCurrentUserInfo and onlyUpdateLoginUserInfoCache write to it, and onLogout empties it.
     */
    private volatile LruCache<Long, UserInfo> cache;

    /**
     * Retrofit proxy for the Api interface, created once in the constructor and shared by every
     * request method.
     */
    private final Api api;

    /**
     * Returns the shared instance. The holder class is initialised only on the first call, and JVM
     * class initialisation guarantees the constructor runs once.
     */
    public static IUserModel get() {
        return Helper.INSTANCE;
    }

    private static final class Helper {
        public static final IUserModel INSTANCE = new UserModel();
    }

    /**
     * EventBus registration is the last step, so every field the handlers rely on is already
     * assigned when the first event can arrive.
     */
    private UserModel() {
        currentUserInfo = null;
        cache = new LruCache<>(50);
        api = RetrofitServiceFactory.create(Api.class);

        EventBus.getDefault().register(this);
    }

    /**
     * Returns true for zero or more ASCII digits, so an empty string passes while "-1" or "1.5"
     * fail. The caller in requestCompleteUserInfo checks for emptiness first. The pattern is
     * compiled again on every call.
     */
    private boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Fetches the profile of the uid that just logged in and stores it only if the response
     * succeeds and passes the phone-binding and nick/avatar checks. Every outcome is signalled
     * through EventBus, because errors go to IGNORE.
     */
    @SuppressLint("CheckResult")
    private void onLogin(long uid) {
        api.requestUserInfo(String.valueOf(uid))
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<UserInfo>, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(ServiceResult<UserInfo> resp) throws Exception {
                        if (resp != null) {
                            if (resp.isSuccess() && resp.getData() != null) {
                                // When getDefUser is not 4 and the phone is not bound, the method
                                // posts NeedBindPhoneEvent, shows a toast and fails the chain, so
                                // currentUserInfo keeps its previous value.
                                if (resp.getData().getDefUser() != 4 && !resp.getData().isBindPhone()) {
                                    EventBus.getDefault().post(new NeedBindPhoneEvent());
                                    ToastUtils.show("第三方登录需绑定手机号喔~");
                                    return Single.error(new Throwable("need bind phone"));
                                }
                                // Both nick and avatar must be non-empty. If either is missing,
                                // the method posts NeedCompleteInfoEvent instead and the chain
                                // errors.
                                if (!TextUtils.isEmpty(resp.getData().getNick()) && !TextUtils.isEmpty(resp.getData().getAvatar())) {
                                    return Single.just(resp.getData());
                                }
                                EventBus.getDefault().post(new NeedCompleteInfoEvent());
                                return Single.error(new Throwable("need nick and avatar"));
                            } else {
                                // A failed envelope logs the user out only when no profile has
                                // been loaded yet. The logout Single is subscribed without
                                // callbacks.
                                if (currentUserInfo == null) {
                                    AuthModel.get().logout().subscribe();
                                }
                                return Single.error(new Throwable("invalid userInfo"));
                            }
                        } else {
                            // A null response takes the same path as a failed envelope: logout
                            // when no profile is loaded, then an error.
                            if (currentUserInfo == null) {
                                AuthModel.get().logout().subscribe();
                            }
                            return Single.error(new Throwable("invalid userInfo"));
                        }
                    }
                })
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // currentUserInfo is assigned before both events are posted, so
                        // subscribers read the new profile. Unlike updateCurrentUserInfo, this
                        // path stores the profile without NobleUtil merging and without writing to
                        // the cache.
                        currentUserInfo = userInfo;
                        EventBus.getDefault().post(new LoadLoginUserInfoEvent());
                        EventBus.getDefault().post(new LoginUserInfoUpdateEvent());
                    }
                }, IGNORE);
    }

    /**
     * Clearing both the current profile and every cached profile keeps data from the previous
     * account out of the next session.
     */
    private void onLogout() {
        currentUserInfo = null;
        cache.evictAll();
    }

    /**
     * Deletes the current user's room-visit history and emits the raw envelope, so the caller must
     * check isSuccess itself.
     */
    @Override
    public Single<ServiceResult> deleteInRoomRecord() {
        return api.deleteInRoomRecord(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Turns the envelope into its data list on success. On failure it raises an error carrying the
     * server message, before the shared scheduler and exception handling is applied.
     */
    @Override
    public Single<List<GiftAchievementInfo>> getAchievementList(long targetId) {
        return api.getAchievementList(AuthModel.get().getCurrentUid(), targetId)
                .flatMap(new Function<ServiceResult<List<GiftAchievementInfo>>, SingleSource<? extends List<GiftAchievementInfo>>>() {
                    @Override
                    public SingleSource<? extends List<GiftAchievementInfo>> apply(ServiceResult<List<GiftAchievementInfo>> response) throws Exception {
                        if (response.isSuccess()) {
                            return Single.just(response.getData());
                        } else {
                            return Single.error(new Throwable(response.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Fetches weekly game info for targetId; RxHelper.singleMainResult does both the unwrapping
     * and the scheduling.
     */
    @Override
    public Single<List<UserGameInfo>> getGameWeek(long targetId) {
        return api.getGameWeek(targetId).compose(RxHelper.singleMainResult());
    }

    /**
     * handleBeanData unwraps the envelope to its list, then handleSchedulers applies the shared
     * threading.
     */
    @Override
    public Single<List<UserInfo>> getGiveUserList() {
        return api.getGiveUserList()
                .compose(RxHelper.<List<UserInfo>>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Same unwrapping pattern as getAchievementList, applied to the current user's room history.
     */
    @Override
    public Single<List<RoomHistoryInfo>> getInRoomRecord() {
        return api.getInRoomRecord(AuthModel.get().getCurrentUid())
                .flatMap(new Function<ServiceResult<List<RoomHistoryInfo>>, SingleSource<? extends List<RoomHistoryInfo>>>() {
                    @Override
                    public SingleSource<? extends List<RoomHistoryInfo>> apply(ServiceResult<List<RoomHistoryInfo>> response) throws Exception {
                        if (response.isSuccess()) {
                            return Single.just(response.getData());
                        } else {
                            return Single.error(new Throwable(response.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Emits the whole envelope rather than the list, so paging callers read success and data
     * themselves.
     */
    @Override
    public Single<ServiceResult<List<NewUserInfo>>> getNerUserList(int page, int pageSize) {
        return api.getNerUserList(page, pageSize).compose(RxHelper.handleSchedulers());
    }

    /**
     * Never returns null: "" is returned both when no profile is loaded and when the profile's
     * nick is null.
     */
    @Override
    public String getNick() {
        String nick;
        if (currentUserInfo != null) {
            nick = currentUserInfo.getNick();
        } else {
            nick = null;
        }
        return nick == null ? "" : nick;
    }

    /**
     * Returns null when no profile is loaded; otherwise returns the expand data of the cached
     * profile without any request.
     */
    @Override
    public UserInfo.Location getUserExpand() {
        if (currentUserInfo != null)
            return currentUserInfo.getUserExpand();
        return null;
    }

    /**
     * Fetches the latest privacy-policy info, unwrapped and scheduled like getGiveUserList.
     */
    @Override
    public Single<ProtocolInfo> getProtocolInfo() {
        return api.getProtocolInfo()
                .compose(RxHelper.<ProtocolInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * handleCommon alone adapts these random avatar, config and nick calls, with no separate
     * scheduler transformer.
     */
    @Override
    public Single<String> getRandomAvatar() {
        return api.apiRandomAvatar()
                .compose(RxHelper.<String>handleCommon());
    }

    @Override
    public Single<UserRandomConfig> getRandomConfig() {
        return api.apiRandomConfig()
                .compose(RxHelper.<UserRandomConfig>handleCommon());
    }

    @Override
    public Single<String> getRandomNick() {
        return api.apiRandomNick()
                .compose(RxHelper.<String>handleCommon());
    }

    /**
     * Scheduling is composed before unwrapping here, the reverse of getGiveUserList; both end by
     * emitting only the data value.
     */
    @Override
    public Single<String> getShareCode() {
        return api.shareCode(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.<String>handleBeanData());
    }

    /**
     * Looks up a user by the erbanNo string as given and emits the unwrapped profile.
     */
    @Override
    public Single<UserInfo> getSimpleUser(String erbanNo) {
        return api.apiGetSimpleUser(erbanNo)
                .compose(RxHelper.<UserInfo>handleCommon());
    }

    /**
     * Does not check isSuccess: any envelope whose data is null, including a failed one, becomes
     * the empty-field error.
     */
    @Override
    public Single<UserExpInfo> getUserExper(long uid) {
        return api.getUserExper(String.valueOf(uid))
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<UserExpInfo>, SingleSource<UserExpInfo>>() {
                    @Override
                    public SingleSource<UserExpInfo> apply(ServiceResult<UserExpInfo> response) throws Exception {
                        UserExpInfo userExpInfo = response.getData();
                        if (userExpInfo == null) {
                            return Single.error(new Exception("服务器返回的userInfo字段为空"));
                        }
                        return Single.just(userExpInfo);
                    }
                });
    }

    /**
     * Routes by uid. For example, uid 0 or -5 errors without a request; the logged-in uid is
     * served from memory through getCurrentUserInfo when possible; any other uid is fetched from
     * the server every time.
     */
    @Override
    public Single<UserInfo> getUserInfo(long uid) {
        if (uid <= 0) {
            return Single.error(new Exception("uid不合法"));
        }
        if (AuthModel.get().getCurrentUid() == uid) {
            return getCurrentUserInfo();
        }
        return getUserInfoFromServer(uid);
    }

    /**
     * This endpoint returns UserDetailInfo directly, not inside a ServiceResult envelope, so only
     * a null body is turned into an error.
     */
    @Override
    public Single<UserDetailInfo> getUserInfoDetail(long uid) {
        return api.getUserInfoDetail(String.valueOf(uid))
                .compose(RxHelper.<UserDetailInfo>handleSchedulers())
                .flatMap(new Function<UserDetailInfo, SingleSource<UserDetailInfo>>() {
                    @Override
                    public SingleSource<UserDetailInfo> apply(UserDetailInfo response) throws Exception {
                        if (response == null) {
                            return Single.error(new Exception("服务器返回的userInfo字段为空"));
                        }
                        return Single.just(response);
                    }
                });
    }

    /**
     * Always hits the server. The logged-in uid goes through updateCurrentUserInfo so
     * currentUserInfo and LoginUserInfoUpdateEvent stay in sync. Other uids are merged with noble
     * info and cached.
     */
    @Override
    public Single<UserInfo> getUserInfoFromServer(long uid) {
        if (uid == AuthModel.get().getCurrentUid()) {
            return updateCurrentUserInfo();
        }
        if (uid == AuthModel.get().getCurrentUid()) {
            return getCurrentUserInfo();
        }
        return api.requestUserInfo(String.valueOf(uid))
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<UserInfo>, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(ServiceResult<UserInfo> resp) throws Exception {
                        UserInfo userInfo = resp.getData();
                        if (userInfo == null) {
                            return Single.error(new Exception("服务器返回的userInfo字段为空"));
                        }
                        UserInfo userInfoWithNoble = NobleUtil.setCompletedNobleInfo(userInfo);
                        // The cache key is the uid from the response body, not the requested uid.
                        cache.put(userInfoWithNoble.getUid(), userInfoWithNoble);
                        return Single.just(userInfoWithNoble);
                    }
                });
    }

    /**
     * Fetches one page of the visitor list, unwrapped to the list and then scheduled.
     */
    @Override
    public Single<List<VisitorInfo>> getVisitorUserList(int pageNum, int pageSize) {
        return api.getVisitorUserList(pageNum, pageSize)
                .compose(RxHelper.<List<VisitorInfo>>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Compares decimal strings. With current uid 7, "7" is true while "007" and null are false.
     * When AuthModel reports uid 0, "0" matches.
     */
    @Override
    public boolean isMyseft(String uid) {
        return Objects.equals(String.valueOf(AuthModel.get().getCurrentUid()), uid);
    }

    /**
     * Converts the uid to its decimal string so both overloads share one comparison.
     */
    @Override
    public boolean isMyseft(long uid) {
        return isMyseft(String.valueOf(uid));
    }

    /**
     * Joins the uids with commas; ["12", "34"] becomes "12,34". A successful response with an
     * empty list still fails, with a not-found message, and a failed one fails with the server
     * message.
     */
    @Override
    public Single<List<UserInfo>> loadUserInfoByUids(List<String> uids) {
        String item = TextUtils.join(",", uids);
        return api.getUserInfoListUrl(item)
                .flatMap(new Function<UserListResult, SingleSource<List<UserInfo>>>() {
                    @Override
                    public SingleSource<List<UserInfo>> apply(UserListResult response) throws Exception {
                        if (response.isSuccess()) {
                            if (!CollectionUtils.isEmpty(response.getData())) {
                                return Single.just(response.getData());
                            } else {
                                return Single.error(new Throwable("没有找到用户信息"));
                            }

                        } else {
                            return Single.error(new Throwable(response.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Sends the password as passed in; unlike the payment-password calls, nothing is encrypted
     * here.
     */
    @Override
    public Single<String> openOrClosePatriarchMode(String password, int status) {
        return api.openOrClosePatriarchMode(AuthModel.get().getCurrentUid(), password, status)
                .compose(RxHelper.<String>singleMainResult(true));
    }

    /**
     * Uploads a photo reference for the current user. Any null or failed envelope stops the chain
     * with the server message, or "" for a null body. On success it refetches the profile, so the
     * emitted value is the refreshed current user.
     */
    @Override
    public Single<UserInfo> requestAddPhoto(String photoStr) {
        String ticket = AuthModel.get().getTicket();
        long uid = AuthModel.get().getCurrentUid();
        return api.addPhoto(ticket, photoStr, String.valueOf(uid))
                .flatMap(new Function<ServiceResult, SingleSource<ServiceResult>>() {
                    @Override
                    public SingleSource<ServiceResult> apply(ServiceResult userInfoServiceResult) throws Exception {
                        if (userInfoServiceResult == null || !userInfoServiceResult.isSuccess()) {
                            String message = userInfoServiceResult == null ? "" : userInfoServiceResult.getMessage();
                            return Single.error(new Throwable(message));
                        }
                        return Single.just(userInfoServiceResult);
                    }
                })
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(ServiceResult serviceResult) throws Exception {
                        return updateCurrentUserInfo();
                    }
                });
    }

    /**
     * Fire-and-forget overload: inviteCode is null and both callbacks are IGNORE, so callers learn
     * the outcome only from the events posted by the five-argument version.
     */
    @Override
    public void requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid) {
        requestCompleteUserInfo(userInfo, shareChannel, shareUid, roomUid, null).subscribe(IGNORE, IGNORE);
    }

    @Override
    public Single<UserInfo> requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid, String inviteCode) {
        if (StringUtils2.isEmpty(String.valueOf(userInfo.getUid()))) {
            return Single.error(new Throwable("用户uid为空"));
        }
        String ticket = AuthModel.get().getTicket();

        String birth = StringUtils2.isEmpty(userInfo.getBirthStr()) ? null : String.valueOf(userInfo.getBirthStr());
        String nick = StringUtils2.isEmpty(userInfo.getNick()) ? null : userInfo.getNick();
        String avatar = StringUtils2.isEmpty(userInfo.getAvatar()) ? null : userInfo.getAvatar();
        // A gender of 0 or below is treated as unset and omitted.
        String gender = userInfo.getGender() > 0 ? String.valueOf(userInfo.getGender()) : null;

        shareChannel = StringUtils2.isEmpty(shareChannel) ? null : shareChannel;
        shareUid = StringUtils2.isEmpty(shareUid) ? null : shareUid;

        // roomUid is sent only when it is all digits. For example, "123" is kept while "abc" or ""
        // is dropped.
        if (StringUtils2.isEmpty(roomUid) || !isNumeric(roomUid)){
            roomUid = null;
        }
        if(TextUtils.isEmpty(inviteCode)){
            inviteCode = null;
        }


        // The positional nulls leave out signture, userVoice, voiceDura, region, userDesc and
        // shareCode for this registration-style update.
        return api.updateUserInfo(ticket, String.valueOf(userInfo.getUid()), birth, nick, avatar, gender,
                shareChannel, shareUid, roomUid, null, null, null, null, null, null, inviteCode)
                .compose(RxHelper.<UserInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<UserInfo, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserInfo userInfo) throws Exception {
                        return updateCurrentUserInfo();
                    }
                })
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        EventBus.getDefault().post(new CurrentUserInfoCompleteEvent());
                        if (userInfo.getDefUser() != 4 && !userInfo.isBindPhone()) {
                            EventBus.getDefault().post(new NeedBindPhoneEvent());
                        } else {
                            EventBus.getDefault().post(new LoadLoginUserInfoEvent());
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new CurrentUserInfoCompleteFailEvent(throwable.getMessage()));
                    }
                });
    }

    /**
     * Deletes photo pid of the current user. The envelope check and the profile refetch work as in
     * requestAddPhoto.
     */
    @Override
    public Single<UserInfo> requestDeletePhoto(long pid) {
        String ticket = AuthModel.get().getTicket();
        long uid = AuthModel.get().getCurrentUid();
        return api.deletePhoto(ticket, String.valueOf(uid), String.valueOf(pid))
                .flatMap(new Function<ServiceResult, SingleSource<ServiceResult>>() {
                    @Override
                    public SingleSource<ServiceResult> apply(ServiceResult userInfoServiceResult) throws Exception {
                        if (userInfoServiceResult == null || !userInfoServiceResult.isSuccess()) {
                            String message = userInfoServiceResult == null ? "" : userInfoServiceResult.getMessage();
                            return Single.error(new Throwable(message));
                        }
                        return Single.just(userInfoServiceResult);
                    }
                })
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult, SingleSource<UserInfo>>() {

                    @Override
                    public SingleSource<UserInfo> apply(ServiceResult serviceResult) throws Exception {
                        return updateCurrentUserInfo();
                    }

                });
    }

    /**
     * Edits an existing profile. The normalisation differs from requestCompleteUserInfo: userDesc
     * is sent even when empty, so a description can be cleared, while other empty fields are left
     * out and keep their server value.
     */
    @Override
    public Single<UserInfo> requestUpdateUserInfo(@NonNull UserInfo userInfoBean) {
        if (StringUtils2.isEmpty(String.valueOf(userInfoBean.getUid()))) {
            return Single.error(new Throwable("empty uid"));
        }
        String ticket = AuthModel.get().getTicket();

        String birth = StringUtils2.isEmpty(userInfoBean.getBirthStr()) ? null : String.valueOf(userInfoBean.getBirthStr());
        String nick = StringUtils2.isEmpty(userInfoBean.getNick()) ? null : userInfoBean.getNick();
        String signture = StringUtils2.isEmpty(userInfoBean.getSignture()) ? null : userInfoBean.getSignture();
        String userVoice = StringUtils2.isEmpty(userInfoBean.getUserVoice()) ? null : userInfoBean.getUserVoice();
        // A voice duration of 0 or less is omitted, just as gender 0 is.
        String voiceDura = userInfoBean.getVoiceDura() > 0 ? String.valueOf(userInfoBean.getVoiceDura()) : null;
        String avatar = StringUtils2.isEmpty(userInfoBean.getAvatar()) ? null : userInfoBean.getAvatar();
        String region = StringUtils2.isEmpty(userInfoBean.getRegion()) ? null : userInfoBean.getRegion();
        String userDesc = userInfoBean.getUserDesc();
        String gender = userInfoBean.getGender() > 0 ? String.valueOf(userInfoBean.getGender()) : null;

        // The share and room fields, shareCode and inviteCode are null, so a profile edit never
        // sends referral data.
        return api.updateUserInfo(ticket, String.valueOf(userInfoBean.getUid()), birth, nick, avatar, gender,
                null, null, null, signture, userVoice, voiceDura, region, userDesc, null, null)
                .compose(RxHelper.<UserInfo>handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<UserInfo, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserInfo userInfo) throws Exception {
                        return updateCurrentUserInfo();
                    }
                });
    }

    /**
     * Both uid and orderType are sent as strings; the result is unwrapped to the gift-wall list.
     */
    @Override
    public Single<List<GiftWallInfo>> requestUserGiftWall(long uid, int orderType) {
        return api.giftWall(String.valueOf(uid), String.valueOf(orderType))
                .compose(RxHelper.<List<GiftWallInfo>>handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Both passwords are encrypted with DesCipher.encryptSafe before sending. On success the
     * emitted value is a fixed local message and the server's data is ignored.
     */
    @Override
    public Single<String> resetPayPwd(String oldPwd, String pwd) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String oldPasswd = DesCipher.encryptSafe(oldPwd);
        String newPasswd = DesCipher.encryptSafe(pwd);
        String ticket = AuthModel.get().getTicket();
        return api.resetPayPwd(uid, oldPasswd, newPasswd, ticket)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> resp) throws Exception {
                        if (resp.isSuccess()) {
                            return Single.just("重置成功");
                        } else {
                            return Single.error(new Throwable(resp.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Searches by key with paging values sent as strings, and emits a single unwrapped UserInfo.
     */
    @Override
    public Single<UserInfo> searchUserInfo(String key, int pageSize, int pageNo) {
        return api.searchUserInfo(key, String.valueOf(pageSize), String.valueOf(pageNo))
                .compose(RxHelper.<UserInfo>handleBeanData())
                .compose(RxHelper.<UserInfo>handleSchedulers());
    }

    /**
     * The new password is encrypted into the form body, while uid, ticket and verification code
     * travel as query parameters.
     */
    @Override
    public Single<String> setPayPwd(String newPwd, String code) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String newPasswd = DesCipher.encryptSafe(newPwd);
        String ticket = AuthModel.get().getTicket();
        return api.setPayPwd(uid, newPasswd, ticket, code)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> resp) throws Exception {
                        if (resp.isSuccess()) {
                            return Single.just("设置成功");
                        } else {
                            return Single.error(new Throwable(resp.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Requires a logged-in uid: 0 errors without a request. The uid is captured once before the
     * request, and the result is cached under that value even if the session changes before the
     * response.
     */
    @Override
    public Single<UserInfo> updateCurrentUserInfo() {
        long uid = AuthModel.get().getCurrentUid();
        if (uid == 0) {
            return Single.error(new Throwable("没有当前登录的uid"));
        }
        return api.requestUserInfo(String.valueOf(uid))
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<UserInfo>, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(ServiceResult<UserInfo> response) throws Exception {
                        // isSuccess is not checked; a null data field is the only envelope
                        // condition that fails here.
                        UserInfo userInfo = response.getData();
                        if (userInfo == null) {
                            return Single.error(new Exception("服务器返回的userInfo字段为空"));
                        }
                        // The same completeness check as onLogin. A profile missing nick or avatar
                        // is never stored and posts NeedCompleteInfoEvent.
                        if (TextUtils.isEmpty(userInfo.getNick()) || TextUtils.isEmpty(userInfo.getAvatar())) {
                            EventBus.getDefault().post(new NeedCompleteInfoEvent());
                            return Single.error(new Throwable("need nick and avatar"));
                        }
                        // The noble-merged copy is what gets stored and emitted, so
                        // currentUserInfo and the cache hold the same object.
                        UserInfo userInfoWithNoble = NobleUtil.setCompletedNobleInfo(userInfo);
                        currentUserInfo = userInfoWithNoble;
                        cache.put(uid, userInfoWithNoble);
                        return Single.just(userInfoWithNoble);
                    }
                })
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        EventBus.getDefault().post(new LoginUserInfoUpdateEvent());
                    }
                });

    }

    /**
     * Synchronous read of the in-memory profile; it is null before the first successful load and
     * after logout.
     */
    @Override
    @Deprecated
    public @Nullable
    UserInfo getCacheLoginUserInfo() {
        return currentUserInfo;
    }

    /**
     * Prefers the in-memory profile and fetches only when none is loaded. A zero uid errors before
     * memory is consulted.
     */
    @Override
    public Single<UserInfo> getCurrentUserInfo() {
        if (AuthModel.get().getCurrentUid() == 0){
            return  Single.error(new Throwable("没有当前登录的uid"));
        }
        if (currentUserInfo != null) {
            return Single.just(currentUserInfo);
        }
        return updateCurrentUserInfo();
    }

    /**
     * Silently refreshes the stored profile: no completeness check, no LoginUserInfoUpdateEvent,
     * and no uid-zero guard before the request.
     */
    @Override
    public void onlyUpdateLoginUserInfoCache() {
        final long uid = AuthModel.get().getCurrentUid();
        api.requestUserInfo(String.valueOf(uid))
                .compose(RxHelper.<UserInfo>handleCommon())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        UserInfo userInfoWithNoble = NobleUtil.setCompletedNobleInfo(userInfo);
                        currentUserInfo = userInfoWithNoble;
                        cache.put(uid, userInfoWithNoble);
                    }
                });
    }

    /**
     * Sends liveId and status as form fields; singleMainResult(true) adapts the string result.
     */
    @Override
    public Single<String> useOrDelete(long liveId, int status) {
        return api.useOrDeleteTag(liveId, status).compose(RxHelper.<String> singleMainResult(true));
    }

    /**
     * Sends the payment password as passed in, without the DesCipher encryption used by setPayPwd
     * and resetPayPwd.
     */
    @Override
    public Single<String> verifyPaymentPassword(String paymentPassword) {
        return api.verifyPaymentPassword(AuthModel.get().getCurrentUid(), paymentPassword).compose(RxHelper.<String>handleStringData());
    }

    /**
     * Records a visit to targetUid's detail page and emits the string data, then applies
     * scheduling.
     */
    @Override
    public Single<String> visitUserDetail(long targetUid) {
        return api.visitUserDetail(targetUid)
                .compose(RxHelper.<String>handleStringData())
                .compose(RxHelper.<String>handleSchedulers());
    }


    /**
     * Runs on the main thread and reads the uid from AuthModel at delivery time rather than from
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLogin(AuthModel.get().getCurrentUid());
    }

    /**
     * Drops the cached profiles on the main thread when the session ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onLogout();
    }

    /**
     * A level change alters fields of the profile, so it is refetched; the result is observed only
     * through LoginUserInfoUpdateEvent and errors are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelUpEvent(LevelUpEvent event) {
        updateCurrentUserInfo().subscribe(IGNORE, IGNORE);
    }

    /**
     * Same refetch as the user-level handler, triggered by a charm-level change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCharmLevelUpEvent(CharmLevelUpEvent event) {
        updateCurrentUserInfo().subscribe(IGNORE, IGNORE);
    }

    /**
     * Retrofit endpoint declarations. Under Retrofit's URL rules, paths starting with "/" resolve
     * from the host root, while the others are resolved relative to the base URL's path.
     */
    private interface Api {

        /**
         * 请求用户信息
         */
        @GET("/user/get")
        Single<ServiceResult<UserInfo>> requestUserInfo(@Query("uid") String uid);

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("user/v2/update")
        Single<ServiceResult<UserInfo>> updateUserInfo(@Field("ticket") String ticket, @Field("uid") long uid, @Field("nick") String nick,
                                                       @Field("avatar") String avatar, @Field("gender") int gender);

        /**
         * The overload used by requestCompleteUserInfo and requestUpdateUserInfo; every field is a
         * nullable String so unset values can be left out of the form body.
         */
        @FormUrlEncoded
        @POST("user/v2/update")
        Single<UserResult> updateUserInfo(@Field("ticket") String ticket, @Field("uid") String uid, @Field("birth") String birth,
                                          @Field("nick") String nick, @Field("avatar") String avatar, @Field("gender") String gender,
                                          @Field("shareChannel") String shareChannel, @Field("shareUid") String shareUid,
                                          @Field("roomUid") String roomUid, @Field("signture") String signture,
                                          @Field("userVoice") String userVoice, @Field("voiceDura") String voiceDura,
                                          @Field("region") String region, @Field("userDesc") String userDesc,
                                          @Field("shareCode") String shareCode, @Field("inviteCode") String inviteCode);

        /**
         * POST without a form body; uid travels as a query parameter.
         */
        @POST("userroom/deleteInRoomRecord")
        Single<ServiceResult> deleteInRoomRecord(@Query("uid") long uid);

        @GET("giftwall/getAchievementList")
        Single<ServiceResult<List<GiftAchievementInfo>>> getAchievementList(@Query("uid") long uid, @Query("targetUid") long targetUid);

        @FormUrlEncoded
        @POST("game/v3/week")
        Single<ServiceResult<List<UserGameInfo>>> getGameWeek(@Field("uid") long uid);

        @GET("userroom/getInRoomRecord")
        Single<ServiceResult<List<RoomHistoryInfo>>> getInRoomRecord(@Query("uid") long uid);

        @GET("user/list/new")
        Single<ServiceResult<List<NewUserInfo>>> getNerUserList(@Query("page") int page, @Query("pageSize") int pageSize);

        @GET("/user/latestPrivacyPolicy")
        Single<ServiceResult<ProtocolInfo>> getProtocolInfo();

        @GET("/uservisitrecord/visitUserList")
        Single<ServiceResult<List<VisitorInfo>>> getVisitorUserList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        /**
         * Every value, including photoStr, is sent as a query parameter rather than in a form
         * body.
         */
        @POST("/photo/upload")
        Single<ServiceResult> addPhoto(@Query("ticket") String ticket, @Query("photoStr") String photoStr, @Query("uid") String uid);

        @FormUrlEncoded
        @POST("user/openOrClose")
        Single<ServiceResult<String>> openOrClosePatriarchMode(@Field("uid") long uid, @Field("password") String password, @Field("status") int status);

        @GET("/user/list")
        Single<UserListResult> getUserInfoListUrl(@Query("uids") String uids);

        @GET("/giftwall/get")
        Single<GiftWallListResult> giftWall(@Query("uid") String uid, @Query("orderType") String orderType);

        @POST("/photo/delPhoto")
        Single<ServiceResult> deletePhoto(@Query("ticket") String ticket, @Query("uid") String uid, @Query("pid") String pid);

        @FormUrlEncoded
        @POST("user/paymentPasswd/reset")
        Single<ServiceResult<String>> setPayPwd(@Query("uid") String uid, @Field("newPasswd") String newPasswd,
                                                @Query("ticket") String ticket, @Query("code") String code);

        /**
         * Both passwords go in the form body and uid and ticket in the query, matching the
         * encrypted values built in resetPayPwd.
         */
        @FormUrlEncoded
        @POST("user/paymentPasswd/modify")
        Single<ServiceResult<String>> resetPayPwd(@Query("uid") String uid, @Field("oldPasswd") String oldPasswd,
                                                  @Field("newPasswd") String newPasswd, @Query("ticket") String ticket);


        @GET("/search/user")
        Single<UserResult> searchUserInfo(@Query("key") String key, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

        /**
         * Declared to return UserDetailInfo itself, which is why getUserInfoDetail has no envelope
         * to unwrap.
         */
        @GET("/user/detail/get")
        Single<UserDetailInfo> getUserInfoDetail(@Query("uid") String uid);

        @GET("/userLevel/getUserExper")
        Single<ServiceResult<UserExpInfo>> getUserExper(@Query("uid") String uid);

        @FormUrlEncoded
        @POST("live/useOrDelete")
        Single<ServiceResult<String>> useOrDeleteTag(@Field("liveId") long liveId, @Field("status") int status);

        @GET("/userRandom/getAvatar")
        Single<ServiceResult<String>> apiRandomAvatar();

        @GET("/userRandom/getConfig")
        Single<ServiceResult<UserRandomConfig>> apiRandomConfig();

        @GET("/random/nick/get")
        Single<ServiceResult<String>> apiRandomNick();

        /**
         * The passwd field carries the value exactly as verifyPaymentPassword receives it.
         */
        @FormUrlEncoded
        @POST("user/paymentPasswd/check")
        Single<ServiceResult<String>> verifyPaymentPassword(@Field("uid") long uid, @Field("passwd") String passwd);

        @GET("/user/detail/visitUserDetail")
        Single<ServiceResult<String>> visitUserDetail(@Query("uid") long targetUid);

        @GET("user/gold/give/recent")
        Single<ServiceResult<List<UserInfo>>> getGiveUserList();

        @GET("user/shareCode")
        Single<ServiceResult<String>> shareCode(@Query("uid") long uid);

        @GET("user/getSimpleUser")
        Single<ServiceResult<UserInfo>> apiGetSimpleUser(@Query("erbanNo") String erbanNo);
    }

}
