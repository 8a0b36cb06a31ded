/*
 * Keeps the mentoring feature's client state and server calls in one lazily built singleton.
 * Construction registers it on the default EventBus, so start and stop counting events posted from
 * anywhere drive its single countdown, whose remaining time is held in millisUntilFinished. The
 * update helpers copy a message's local extension, set one key and return the copy without writing
 * it back, so storing it is up to the caller. Each server method calls the private Retrofit Api
 * and pipes the result through RxHelper transformers.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.GrabApprenticesInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringRankingDataInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.PickUpApprenticeInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringCountingEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringCountingFinishEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringStartCountingEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.event.MentoringStopCountingEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Masters and apprentices: picking up and grabbing apprentices, the mission steps between a master
 * and an apprentice (say hi, gifts, room invitation, the final invitation and its answer), the
 * ranking and the results marquee, and the countdown of the room mission (mission three).
 * <p>
 * The state of a mission message's buttons is kept in the message's local extension under the
 * keys below.
 */
public class MentoringRelationshipModel extends BaseModel {

    /**
     * Keys in a message's local extension that record which mission buttons were used; each update
     * helper below sets exactly one of them.
     */
    public static final String KEY_HAS_FOLLOWED = "key_has_followed";
    public static final String KEY_HAS_SEND_GIFT = "key_has_send_gift";
    public static final String KEY_HAS_THANKS = "key_has_thanks";
    public static final String KEY_HAS_INVITED = "key_has_invited";
    public static final String KEY_HAS_APPROVE = "key_has_approve";
    public static final String KEY_ROOM_INVITATION_EXPIRED = "key_room_invitation_expired";

    /**
     * How long the apprentice has to stay in the master's room for mission three.
     */
    public static final long MISSION_THREE_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /**
     * volatile so that the double-checked creation in get() publishes a fully constructed instance
     * to other threads.
     */
    private static volatile MentoringRelationshipModel instance;

    /**
     * Built once per model from the shared Retrofit factory; every server method below goes
     * through it.
     */
    private final Api api = RetrofitServiceFactory.create(Api.class);

    private List<GrabApprenticesInfo> grabApprenticesInfoList = new ArrayList<>();
    /**
     * Held as a string and only stored and returned here, unlike the long uids that the server
     * calls take.
     */
    private String recentApprenticeUid;
    /**
     * Time left of the room mission in milliseconds. It is written on the main thread by the start
     * handler, each tick and the stop handler, and is 0 before any start, after a stop and at the
     * end of a full run.
     */
    private long millisUntilFinished;
    /**
     * The current countdown subscription, or null after stopCountdown has cleared it.
     */
    private Disposable countdown;

    private MentoringRelationshipModel() {
        EventBus.getDefault().register(this);
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from building two instances and
     * registering both on EventBus.
     */
    public static MentoringRelationshipModel get() {
        if (instance == null) {
            synchronized (MentoringRelationshipModel.class) {
                if (instance == null) {
                    instance = new MentoringRelationshipModel();
                }
            }
        }
        return instance;
    }

    private static long uid() {
        // Reads the signed-in uid from AuthModel on every call rather than caching it, so each
        // request uses whoever is signed in at that moment.
        return AuthModel.get().getCurrentUid();
    }

    // ---- local state ----

    public List<GrabApprenticesInfo> getGrabApprenticesInfoList() {
        // Returns the live list itself, so a change made by one caller is seen by every later
        // caller.
        return grabApprenticesInfoList;
    }

    public String getRecentApprenticeUid() {
        return recentApprenticeUid;
    }

    public void setRecentApprenticeUid(String recentApprenticeUid) {
        this.recentApprenticeUid = recentApprenticeUid;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    /**
     * Starts the room mission's countdown (again from the full time), posting the time left each
     * second and a finish event at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCounting(MentoringStartCountingEvent event) {
        // Disposing any running countdown first means a second start event restarts from five
        // minutes instead of leaving two timers posting interleaved ticks.
        stopCountdown();
        millisUntilFinished = MISSION_THREE_MILLIS;
        // 300000 / 1000 = 300 ticks.
        long seconds = MISSION_THREE_MILLIS / 1000;
        // intervalRange(1, 300, 1, 1, SECONDS) emits 1 through 300, the first after one second and
        // then one each second, and then completes. It runs on a computation thread, so observeOn
        // moves each tick to the main thread, where the event handlers also run.
        countdown = Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // Tick 1 gives 300000 - 1000 = 299000 ms, and tick 300 gives 0; Math.max keeps
                    // the value from dropping below zero.
                    millisUntilFinished = Math.max(0, MISSION_THREE_MILLIS - tick * 1000);
                    EventBus.getDefault().post(new MentoringCountingEvent(millisUntilFinished));
                    // Only the last tick reaches 0, so a full run posts the finish event once,
                    // right after its final counting event.
                    if (millisUntilFinished == 0) {
                        EventBus.getDefault().post(new MentoringCountingFinishEvent());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopCounting(MentoringStopCountingEvent event) {
        // Zeroing after the dispose makes getMillisUntilFinished read 0 after a stop, just as
        // after a full run, but no finish event is posted.
        stopCountdown();
        millisUntilFinished = 0;
    }

    private void stopCountdown() {
        // Also works when nothing runs: a null or already disposed subscription is skipped.
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
        countdown = null;
    }

    // ---- mission message states ----

    private static Map<String, Object> update(IMMessage message, String key, Object value) {
        // Copies the existing local extension, or starts an empty map when the message has none,
        // so the message's own map is left untouched; a key already present is overwritten.
        Map<String, Object> extension = message.getLocalExtension() == null
                ? new HashMap<>() : new HashMap<>(message.getLocalExtension());
        extension.put(key, value);
        return extension;
    }

    public Map<String, Object> updateFollowState(IMMessage message) {
        // Each flag helper returns the copied extension with one key set to true; the message
        // keeps its old extension until the caller stores this map.
        return update(message, KEY_HAS_FOLLOWED, true);
    }

    public Map<String, Object> updateHandselState(IMMessage message) {
        return update(message, KEY_HAS_SEND_GIFT, true);
    }

    public Map<String, Object> updateThanksState(IMMessage message) {
        return update(message, KEY_HAS_THANKS, true);
    }

    public Map<String, Object> updateInviteState(IMMessage message) {
        return update(message, KEY_HAS_INVITED, true);
    }

    /**
     * state: 2 agreed, 3 refused, 4 the invitation is no longer valid.
     */
    public Map<String, Object> updateApproveState(IMMessage message, int state) {
        // Unlike the other helpers, this stores the int state itself, so KEY_HAS_APPROVE holds an
        // Integer rather than a Boolean.
        return update(message, KEY_HAS_APPROVE, state);
    }

    public Map<String, Object> updateRoomInvitationState(IMMessage message) {
        return update(message, KEY_ROOM_INVITATION_EXPIRED, true);
    }

    // ---- server ----

    public Single<PickUpApprenticeInfo> canPickUpApprentice() {
        // Sends the current uid. The PickUpApprenticeInfo constructor is handed to handleCommon,
        // and handleSchAndExce is applied last, as in most calls here.
        return api.canPickUpApprentice(uid()).compose(RxHelper.handleCommon(PickUpApprenticeInfo::new))
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Asks for an apprentice; the result is the uid of the apprentice found.
     */
    public Single<Long> requestToPickUpApprentice() {
        // Posts the current uid; the Long is the data of the ServiceResult<Long> after
        // handleCommon.
        return api.requestToPickUpApprentice(uid()).compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> grabApprentices(long apprenticeUid) {
        // The current user is sent as masterUid and the given uid as apprenticeUid; the string
        // result goes through handleStringData rather than handleCommon.
        return api.grabApprentices(uid(), apprenticeUid).compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<List> resultDisplay(int type) {
        // Sends no uid, only type; the list is raw, so what its elements are is left to the
        // caller.
        return api.resultDisplay(type).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<MentoringRankingDataInfo> getMentoringRankingData(int type, int page) {
        return api.getMentoringRankingData(type, page).compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<List> getMyMasterAndApprenticesList(int page) {
        // Pages through the current user's own masters and apprentices, with page passed straight
        // to the query.
        return api.getMyMasterAndApprenticesList(uid(), page).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> sayHi(long masterUid, long apprenticeUid) {
        // Both uids come from the caller rather than from uid(), so the caller decides which side
        // is master and which is apprentice.
        return api.sayHi(masterUid, apprenticeUid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<ServiceResult<GiftReceiveInfo>> sendGift(int giftId, long targetUid, int giftNum, String msg) {
        // The public method takes giftId first, while the Api takes the sender uid first. The
        // flatMap keeps the whole ServiceResult on success so callers can read the
        // GiftReceiveInfo, and it turns an unsuccessful result into an error built by
        // RxHelper.createThrowable.
        return api.sendGift(uid(), targetUid, giftId, giftNum, msg)
                .flatMap(result -> result.isSuccess() ? Single.just(result)
                        : Single.<ServiceResult<GiftReceiveInfo>>error(RxHelper.createThrowable(result)))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> inviteEnable(long masterUid, long apprenticeUid) {
        // The caller supplies both uids, as in sayHi.
        return api.inviteEnable(masterUid, apprenticeUid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> reportMissionThree(long roomUid, long uid) {
        // Both roomUid and uid are sent as given; uid() is not consulted.
        return api.reportMissionThree(roomUid, uid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<ServiceResult<String>> sendInvitation(long masterUid, long apprenticeUid) {
        // Uses the same success check as sendGift, but unlike sendGift the chain ends after the
        // flatMap, without handleSchAndExce.
        return api.sendInvitation(masterUid, apprenticeUid)
                .flatMap(result -> result.isSuccess() ? Single.just(result)
                        : Single.<ServiceResult<String>>error(RxHelper.createThrowable(result)));
    }

    /**
     * The apprentice's answer to the invitation: type 1 agrees, 2 refuses.
     */
    public Single<String> buildMentoringRelationship(long masterUid, long apprenticeUid, int type) {
        // type reaches the server unchanged; nothing here limits it to 1 or 2.
        return api.buildMentoringRelationship(masterUid, apprenticeUid, type).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> releaseMentoringRelationship(long masterUid, long apprenticeUid) {
        // Sends the current user's uid as a third field, alongside the uids of both parties.
        return api.releaseMentoringRelationship(uid(), masterUid, apprenticeUid).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @GET("/mentoring/pickUp/check")
        Single<ServiceResult<PickUpApprenticeInfo>> canPickUpApprentice(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("/mentoring/pickUp")
        Single<ServiceResult<Long>> requestToPickUpApprentice(@Field("uid") long uid);

        @FormUrlEncoded
        @POST("/mentoring/grab")
        Single<ServiceResult<String>> grabApprentices(@Field("masterUid") long masterUid,
                                                      @Field("apprenticeUid") long apprenticeUid);

        @GET("/mentoring/results")
        Single<ServiceResult<List>> resultDisplay(@Query("type") int type);

        @GET("/mentoring/ranking")
        Single<ServiceResult<MentoringRankingDataInfo>> getMentoringRankingData(@Query("type") int type,
                                                                                @Query("page") int page);

        @GET("/mentoring/my")
        Single<ServiceResult<List>> getMyMasterAndApprenticesList(@Query("uid") long uid, @Query("page") int page);

        @FormUrlEncoded
        @POST("/mentoring/mission/sayHi")
        Single<ServiceResult<String>> sayHi(@Field("masterUid") long masterUid, @Field("apprenticeUid") long apprenticeUid);

        @FormUrlEncoded
        @POST("/mentoring/mission/gift")
        Single<ServiceResult<GiftReceiveInfo>> sendGift(@Field("uid") long uid, @Field("targetUid") long targetUid,
                                                        @Field("giftId") int giftId, @Field("giftNum") int giftNum,
                                                        @Field("msg") String msg);

        @FormUrlEncoded
        @POST("/mentoring/mission/inviteRoom")
        Single<ServiceResult<String>> inviteEnable(@Field("masterUid") long masterUid,
                                                   @Field("apprenticeUid") long apprenticeUid);

        @FormUrlEncoded
        @POST("/mentoring/mission/room/report")
        Single<ServiceResult<String>> reportMissionThree(@Field("roomUid") long roomUid, @Field("uid") long uid);

        @FormUrlEncoded
        @POST("/mentoring/mission/invite")
        Single<ServiceResult<String>> sendInvitation(@Field("masterUid") long masterUid,
                                                     @Field("apprenticeUid") long apprenticeUid);

        @FormUrlEncoded
        @POST("/mentoring/build")
        Single<ServiceResult<String>> buildMentoringRelationship(@Field("masterUid") long masterUid,
                                                                 @Field("apprenticeUid") long apprenticeUid,
                                                                 @Field("type") int type);

        @FormUrlEncoded
        @POST("/mentoring/release")
        Single<ServiceResult<String>> releaseMentoringRelationship(@Field("uid") long uid,
                                                                   @Field("masterUid") long masterUid,
                                                                   @Field("apprenticeUid") long apprenticeUid);
    }
}
