/*
 * Keeps the room's current PK and its participant list in one process-wide instance, updated from
 * PK chat messages and from server fetches. Begin messages force the status to fighting and start
 * a one-second countdown, and result and close messages stop it. While fighting, every gift event
 * in the room triggers a fetch of the PK so the team scores refresh. Each state change is
 * announced with a PKDataUpdateEvent, and ticks and the end of the countdown get their own events.
 * The remaining methods wrap the server requests for PK mode, PK lifecycle, history, mic queue and
 * invites.
 */
package com.dratavan.xchat_android_core.room.pk.model;

import android.os.CountDownTimer;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.pk.bean.PKMemberInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKRecordListInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKRespQueuingMicListInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.pk.event.PKDataUpdateEvent;
import com.dratavan.xchat_android_core.room.pk.event.PKTimeFinishEvent;
import com.dratavan.xchat_android_core.room.pk.event.PKTimeTickEvent;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 房间内 PK：当前 PK（状态 1 已创建，2 进行中，3 已出结果）、参赛成员及其队伍（1 蓝队，2 红队），
 * 进行中时按秒倒计时，房间里每到一条礼物消息就向服务端取一次两队比分；
 * 以及开关 PK 模式、创建/开始/重开、PK 排麦与邀请入队的接口。
 */
public class PkModel extends BaseModel {
    /**
     * Only STATUS_FIGHTING is tested in this class. The model writes FIGHTING on begin and
     * FINISHED on result, while a created PK keeps whatever status the server sent.
     */
    public static final int STATUS_CREATED = 1;
    public static final int STATUS_FIGHTING = 2;
    public static final int STATUS_FINISHED = 3;

    private final Api api;
    /**
     * Null means no PK. Its teams list is replaced in place when scores arrive.
     */
    private RoomPkData curPkInfo;
    /**
     * Final and only mutated, never reassigned, so callers of getPkMemberInfoList see later
     * changes in the same list.
     */
    private final List<PKMemberInfo> pkMemberInfoList = new ArrayList<>();
    /**
     * Non-null only while a countdown runs. Cleared on stop and on finish.
     */
    private CountDownTimer countDownTimer;

    /**
     * Holder idiom: the instance is built when get() first loads this class, and JVM class
     * initialisation makes that happen once.
     */
    private static final class Helper {
        private static final PkModel INSTANCE = new PkModel();
    }

    public static PkModel get() {
        return Helper.INSTANCE;
    }

    /**
     * Runs once, so the gift subscription lasts for the life of the singleton and is never
     * disposed.
     */
    private PkModel() {
        api = RetrofitServiceFactory.create(Api.class);
        // 比分只在服务端累计：进行中收到礼物消息（单人、全麦、多人、幸运礼物）时取当前 PK，更新两队比分
        List<Integer> giftEvents = Arrays.asList(RoomEvent.RECEIVE_NORMALE_GIFT, RoomEvent.RECEIVE_ALL_MIC__NORMALEI_GIFT,
                RoomEvent.RECEIVE_MUTLT_NORMALEI_GIFT, RoomEvent.RECEIVE_LUCKY_GIFT, RoomEvent.RECEIVE_MULTI_LUCKY_GIFT,
                RoomEvent.RECEIVE_ALL_MIC_LUCKY_GIFT);
        // The filter checks isFighting when each event arrives, so gifts outside a running PK send
        // no request. Every matching gift sends its own getPk call.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .filter(event -> isFighting() && giftEvents.contains(event.getEvent()))
                .subscribe(event -> api.getPk(roomUid()).compose(RxHelper.handleBeanData()).compose(RxHelper.handleSchedulers())
                        .subscribe(this::onReceivePKScores, Throwable::printStackTrace));
    }

    /**
     * The PK may have ended between request and response, so the status is checked again. Only
     * teams are copied, which keeps the local status and countdown value.
     */
    private void onReceivePKScores(RoomPkData data) {
        if (!isFighting()) return;
        curPkInfo.setTeams(data.getTeams());
        EventBus.getDefault().post(new PKDataUpdateEvent());
    }

    public RoomPkData getCurPkInfo() {
        return curPkInfo;
    }

    public List<PKMemberInfo> getPkMemberInfoList() {
        return pkMemberInfoList;
    }

    public boolean isFighting() {
        return curPkInfo != null && curPkInfo.getPkStatus() == STATUS_FIGHTING;
    }

    /**
     * Linear scan. Returns null when there is no PK, no teams list, or no team with that number.
     */
    public PKTeamInfo findTeamByTeamId(int teamId) {
        if (curPkInfo == null || curPkInfo.getTeams() == null) return null;
        for (PKTeamInfo team : curPkInfo.getTeams()) {
            if (team.getTeam() == teamId) return team;
        }
        return null;
    }

    /**
     * @return 该用户所在队伍，不在任何队伍时为 0
     */
    public int getTeamIdInPKMemberList(String uid) {
        for (PKMemberInfo member : pkMemberInfoList) {
            // Compares the long uid in string form, e.g. uid 123 matches "123". The first match
            // wins.
            if (String.valueOf(member.getUid()).equals(uid)) return member.getTeamId();
        }
        return 0;
    }

    /**
     * 麦上成员变化时同步参赛名单：groupType 为 0 表示离开队伍，否则加入/换到该队
     */
    public void syncPkList(UserInfo userInfo, int groupType) {
        // A null user is ignored, leaving the list unchanged.
        if (userInfo == null) return;
        // Removing first keeps each user in at most one entry, so moving from team 1 to team 2
        // replaces the old entry.
        removeMember(String.valueOf(userInfo.getUid()));
        // Zero or a negative group only removes the user.
        if (groupType > 0) {
            pkMemberInfoList.add(new PKMemberInfo(userInfo, groupType));
        }
    }

    public void onTeamMemberExitRoom(String account) {
        removeMember(account);
    }

    private void removeMember(String uid) {
        // Walks backwards so removing index i does not shift entries not yet visited. Every entry
        // with that uid is removed.
        for (int i = pkMemberInfoList.size() - 1; i >= 0; i--) {
            if (String.valueOf(pkMemberInfoList.get(i).getUid()).equals(uid)) {
                pkMemberInfoList.remove(i);
            }
        }
    }

    public void onReceivePKCreate(RoomPkData data) {
        // Stops a countdown left from an earlier PK. The new data is stored with the server's own
        // status.
        stopTimer();
        curPkInfo = data;
        EventBus.getDefault().post(new PKDataUpdateEvent());
    }

    /**
     * PK 开始：按 curPkTimeUntilEnd 倒计时，每秒发 PKTimeTickEvent，到点发 PKTimeFinishEvent
     */
    public void onReceivePKBegin(RoomPkData data) {
        // Data may be null, which clears the PK and starts no timer.
        curPkInfo = data;
        // Forcing fighting makes isFighting true, so the gift listener and the score refresh work
        // for this PK.
        if (curPkInfo != null) curPkInfo.setPkStatus(STATUS_FIGHTING);
        EventBus.getDefault().post(new PKDataUpdateEvent());
        // Listeners get the update before the first tick.
        startTimer();
    }

    public void onReceivePKResult(RoomPkData data) {
        // Stops the countdown before the result replaces the data, so no late tick overwrites the
        // zeroed time.
        stopTimer();
        curPkInfo = data;
        if (curPkInfo != null) {
            curPkInfo.setPkStatus(STATUS_FINISHED);
            curPkInfo.setCurPkTimeUntilEnd(0);
        }
        EventBus.getDefault().post(new PKDataUpdateEvent());
    }

    /**
     * Only here is the participant list cleared. Create, begin and result keep it.
     */
    public void onClosePk() {
        stopTimer();
        curPkInfo = null;
        pkMemberInfoList.clear();
        EventBus.getDefault().post(new PKDataUpdateEvent());
    }

    private void startTimer() {
        // Cancels any previous countdown so two timers never tick at once.
        stopTimer();
        // No positive remaining time means no timer, and so no finish event either.
        if (curPkInfo == null || curPkInfo.getCurPkTimeUntilEnd() <= 0) return;
        // Seconds to milliseconds with a tick every second, e.g. 90 s gives 90000 ms.
        countDownTimer = new CountDownTimer(curPkInfo.getCurPkTimeUntilEnd() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (curPkInfo == null) return;
                // Rounds up so the shown seconds do not drop early, e.g. 89990 ms gives (89990 +
                // 999) / 1000 = 90.
                curPkInfo.setCurPkTimeUntilEnd((millisUntilFinished + 999) / 1000);
                EventBus.getDefault().post(new PKTimeTickEvent());
            }

            @Override
            public void onFinish() {
                // Clears the reference so a later stopTimer does not cancel a finished timer.
                // pkStatus stays fighting until a result or close arrives.
                countDownTimer = null;
                if (curPkInfo != null) curPkInfo.setCurPkTimeUntilEnd(0);
                EventBus.getDefault().post(new PKTimeFinishEvent());
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private long roomUid() {
        return AvRoomDataManager.get().getRoomUid();
    }

    /**
     * state 1 turns PK mode on. closePKMode sends 0.
     */
    public Single<String> openPKMode() {
        return api.setPkMode(roomUid(), 1, AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<String> closePKMode() {
        return api.setPkMode(roomUid(), 0, AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * @param pkMode   PK 模式
     * @param voteMode 计票方式
     * @param pkTime   时长（秒）
     */
    public Single<String> createPK(int pkMode, int voteMode, long pkTime, List<UserInfo> firstPkList, List<UserInfo> secondPkList) {
        Gson gson = new Gson();
        // Each list is sent as a JSON array of uids, e.g. [101,102]. The first list goes as
        // blueTeam and the second as redTeam.
        return api.createPk(roomUid(), pkMode, voteMode, pkTime, gson.toJson(uids(firstPkList)), gson.toJson(uids(secondPkList)),
                AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * A null list gives an empty array. The list elements must not be null.
     */
    private static List<Long> uids(List<UserInfo> users) {
        List<Long> uids = new ArrayList<>();
        if (users != null) {
            for (UserInfo user : users) uids.add(user.getUid());
        }
        return uids;
    }

    public Single<String> beginPK() {
        return api.beginPk(roomUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 重新开始：提前结束本次 PK，按原设置再来一局
     */
    public Single<String> toPKAgain() {
        return api.restartPk(roomUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Replaces the current PK with the fetched one and posts no event, so the caller updates its
     * own view.
     */
    public Single<RoomPkData> loadPKDataByRoomId(long roomUid) {
        return api.getPk(roomUid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(data -> {
                    curPkInfo = data;
                    // Counts down from the server's remaining seconds, so joining mid-PK shows the
                    // time left, not the full duration.
                    if (data.getPkStatus() == STATUS_FIGHTING) startTimer();
                });
    }

    /**
     * History is passed through and not cached.
     */
    public Single<PKRecordListInfo> loadPKRecordList(long roomUid, int page, int pageSize) {
        return api.records(roomUid, page, pageSize)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 报名加入 team 队的排麦队列
     */
    public Single<PKRespQueuingMicListInfo> joinPKMicQueue(int team) {
        return api.joinQueue(roomUid(), AuthModel.get().getCurrentUid(), team, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyQueueState)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<PKRespQueuingMicListInfo> leavePKMicQueue() {
        return api.leaveQueue(roomUid(), AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyQueueState)
                .compose(RxHelper.handleSchedulers());
    }

    public Single<PKRespQueuingMicListInfo> loadPKMicQueueList(int page, int pageSize) {
        return api.queue(roomUid(), page, pageSize)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(this::syncMyQueueState)
                .compose(RxHelper.handleSchedulers());
    }

    private void syncMyQueueState(PKRespQueuingMicListInfo info) {
        // Null info or a negative position means not queued. A position of 0, the head of the
        // queue, counts as queued.
        AvRoomDataManager.get().myIsInQueue = info != null && info.getMyPos() >= 0;
    }

    /**
     * 邀请排麦中的人入队上麦；服务端再以房间消息（318）通知被邀请的人
     */
    public Single<String> inviteInTeam(List<RoomPKInvitedUpMicMember> members) {
        // Members go as one JSON array of objects with uid, nick, position and groupType.
        return api.invite(roomUid(), new Gson().toJson(members), AuthModel.get().getTicket())
                .compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Paths start with "/", so Retrofit resolves them against the host root, not the base URL's
     * path.
     */
    interface Api {
        @FormUrlEncoded
        @POST("/room/pk/mode")
        Single<ServiceResult<String>> setPkMode(@Field("roomUid") long roomUid, @Field("state") int state,
                                                @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/pk/create")
        Single<ServiceResult<String>> createPk(@Field("roomUid") long roomUid, @Field("pkMode") int pkMode,
                                               @Field("voteMode") int voteMode, @Field("duration") long duration,
                                               @Field("blueTeam") String blueTeam, @Field("redTeam") String redTeam,
                                               @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/pk/start")
        Single<ServiceResult<String>> beginPk(@Field("roomUid") long roomUid, @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/pk/restart")
        Single<ServiceResult<String>> restartPk(@Field("roomUid") long roomUid, @Field("ticket") String ticket);

        @GET("/room/pk/get")
        Single<ServiceResult<RoomPkData>> getPk(@Query("roomUid") long roomUid);

        @GET("/room/pk/record/list")
        Single<ServiceResult<PKRecordListInfo>> records(@Query("roomUid") long roomUid, @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/room/pk/queue/join")
        Single<ServiceResult<PKRespQueuingMicListInfo>> joinQueue(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                                  @Field("groupType") int groupType,
                                                                  @Field("ticket") String ticket);

        @FormUrlEncoded
        @POST("/room/pk/queue/leave")
        Single<ServiceResult<PKRespQueuingMicListInfo>> leaveQueue(@Field("roomUid") long roomUid, @Field("uid") long uid,
                                                                   @Field("ticket") String ticket);

        @GET("/room/pk/queue/list")
        Single<ServiceResult<PKRespQueuingMicListInfo>> queue(@Query("roomUid") long roomUid, @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

        @FormUrlEncoded
        @POST("/room/pk/invite")
        Single<ServiceResult<String>> invite(@Field("roomUid") long roomUid, @Field("members") String members,
                                             @Field("ticket") String ticket);
    }
}
