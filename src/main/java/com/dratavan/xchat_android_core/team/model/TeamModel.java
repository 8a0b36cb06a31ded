/*
 * Talks to the family team endpoints for the logged-in user and keeps a little team state on the
 * device. Most server methods send the current uid, build a Retrofit request and compose RxHelper
 * transformers: handleCommon where a typed result is read, handleStringData or handleIgnoreData
 * otherwise. Each server call ends with handleSchAndExce. Team infos fetched or updated
 * successfully go into teamInfoCache, while currentTeamInfo is set only by callers. Lucky money is
 * sent, claimed and listed through the same API.
 */
package com.dratavan.xchat_android_core.team.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyRecordsInfo;
import com.dratavan.xchat_android_core.team.bean.RespTeamMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamTransactionInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Family group chats (teams): the ones the user joined, creating, dissolving and quitting one,
 * its info and members, managers, mutes, its name, icon and join check, its money records, and
 * lucky money sent in it. Team infos are kept by team id once loaded.
 */
public class TeamModel extends BaseModel {

    /**
     * volatile lets the double-checked get publish a fully built instance; without it a thread
     * could see the reference before construction finishes.
     */
    private static volatile TeamModel instance;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Keyed by team id. Collections.synchronizedMap makes each get and put hold the map's lock.
     * Entries stay until they are overwritten, since nothing in this class removes them.
     */
    private final Map<String, TeamInfo> teamInfoCache = Collections.synchronizedMap(new HashMap<>());
    /**
     * No server call here writes this field; it holds whatever a caller last passed to
     * setCurrentTeamInfo, or null.
     */
    private TeamInfo currentTeamInfo;

    public static TeamModel get() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (TeamModel.class) {
                if (instance == null) {
                    instance = new TeamModel();
                }
            }
        }
        return instance;
    }

    private static long uid() {
        // The uid is read when a method is called, not when its Single is subscribed, so a request
        // built before a logout or account switch still carries the old uid.
        return AuthModel.get().getCurrentUid();
    }

    private static String join(String[] accounts) {
        // Builds the comma-separated text sent in the members field: {"a", "b"} becomes "a,b", and
        // null or an empty array becomes "".
        return accounts == null ? "" : String.join(",", accounts);
    }

    // ---- local ----

    public TeamInfo getCurrentTeamInfo() {
        return currentTeamInfo;
    }

    public void setCurrentTeamInfo(TeamInfo teamInfo) {
        // Only the reference is kept, so later changes to the passed object show through it.
        this.currentTeamInfo = teamInfo;
    }

    public TeamInfo getTeamInfoCache(String teamId) {
        // Returns null for a team not loaded or set yet; it never calls the server.
        return teamInfoCache.get(teamId);
    }

    public void setTeamInfoCache(String teamId, TeamInfo teamInfo) {
        teamInfoCache.put(teamId, teamInfo);
    }

    public void clearChattingHistory(String teamId) {
        // Goes through the NIM SDK's MsgService for the team session with this id, not through
        // this model's server API.
        NIMClient.getService(MsgService.class).clearChattingHistory(teamId, SessionTypeEnum.Team);
    }

    // ---- server ----

    public Single<List<TeamInfo>> queryJoin() {
        return api.queryJoin(uid()).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> createTeam(String name, String intro, String announce, String icon, boolean verify,
                                     String[] accounts) {
        // The accounts to add go as one comma-joined members field.
        return api.createTeam(uid(), name, intro, announce, icon, verify, join(accounts))
                .compose(RxHelper.handleStringData()).compose(RxHelper.handleSchAndExce());
    }

    public Single<String> deleteTeam(String teamId, String token) {
        // Dissolves the team; the token is sent unchanged along with the uid and team id.
        return api.deleteTeam(uid(), teamId, token).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> quiteTeam(String teamId) {
        // quiteTeam posts to the quit endpoint with the current uid and the team id.
        return api.quitTeam(uid(), teamId).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamInfo> getTeamInfo(String teamId) {
        // The cache is written only on success and under the teamId passed in, after handleCommon
        // has produced the TeamInfo.
        return api.getTeamInfo(uid(), teamId).compose(RxHelper.handleCommon())
                .doOnSuccess(info -> setTeamInfoCache(teamId, info))
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * page counts from 1, as the member list asks for it.
     */
    public Single<RespTeamMemberInfo> getTeamMemberList(String teamId, String page) {
        // page is sent unparsed as the page query parameter, so a caller's string such as "2"
        // reaches the server exactly as given.
        return api.getTeamMemberList(uid(), teamId, page).compose(RxHelper.handleCommon(RespTeamMemberInfo::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<List<TeamMemberInfo>> queryErbanNo(String teamId, String erbanNo, int pageNum) {
        // Searches the team's members by erbanNo, one page at a time selected by pageNum.
        return api.queryErbanNo(uid(), teamId, erbanNo, pageNum).compose(RxHelper.handleCommon(ArrayList::new))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> addMemberToTeam(String teamId, String[] accounts) {
        // Adding, kicking, manager and mute changes send the acting uid with the team id and the
        // target account or accounts, and go through handleIgnoreData.
        return api.addMembers(uid(), teamId, join(accounts)).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> kickOutTeamMember(String teamId, String account) {
        return api.kickMember(uid(), teamId, account).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> setTeamManager(String teamId, String account, boolean isSetManager) {
        // The flag goes out as the isManager field, as true or false.
        return api.setManager(uid(), teamId, account, isSetManager).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> muteTeamMember(String teamId, String account, Boolean isMute) {
        // isMute is a Boolean, and Retrofit leaves a null @Field out of the form, so null sends no
        // mute field at all.
        return api.muteMember(uid(), teamId, account, isMute).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<String> muteNotification(String teamId, String account, Boolean isMute) {
        // Same request shape as muteTeamMember, but sent to the notification mute endpoint.
        return api.muteNotification(uid(), teamId, account, isMute).compose(RxHelper.handleIgnoreData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamInfo> updateTeamName(String teamId, String name) {
        // Unlike getTeamInfo, the cache key here is the tid of the returned info, not the teamId
        // argument, as in the icon and join-check updates.
        return api.updateTeamName(uid(), teamId, name).compose(RxHelper.handleCommon())
                .doOnSuccess(info -> setTeamInfoCache(info.getTid(), info))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamInfo> updateTeamIcon(String teamId, String icon) {
        return api.updateTeamIcon(uid(), teamId, icon).compose(RxHelper.handleCommon())
                .doOnSuccess(info -> setTeamInfoCache(info.getTid(), info))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamInfo> updateTeamJoinAuthMethod(String teamId, Boolean verify) {
        // verify is a Boolean and follows the same null rule as isMute.
        return api.updateJoinAuth(uid(), teamId, verify).compose(RxHelper.handleCommon())
                .doOnSuccess(info -> setTeamInfoCache(info.getTid(), info))
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamTransactionInfo> queryTeamTransactionRecords(String teamId, int pageIndex) {
        // Passing null for search makes Retrofit drop that query parameter, so the request carries
        // only uid, teamId and page.
        return api.queryTransactionRecords(uid(), teamId, null, pageIndex)
                .compose(RxHelper.handleCommon(TeamTransactionInfo::new)).compose(RxHelper.handleSchAndExce());
    }

    public Single<TeamTransactionInfo> searchTeamTransactionRecords(String teamId, String query, int pageIndex) {
        // query goes out as the search parameter; an empty string is still sent, as an empty
        // value, unlike null.
        return api.queryTransactionRecords(uid(), teamId, query, pageIndex)
                .compose(RxHelper.handleCommon(TeamTransactionInfo::new)).compose(RxHelper.handleSchAndExce());
    }

    public Single<LuckyMoneyInfo> sendLuckyMoney(String teamUid, double money, int count, String type) {
        // teamUid is sent as targetUid, and money as the double's text, for example 5.0 for five.
        return api.sendLuckyMoney(uid(), teamUid, money, count, type).compose(RxHelper.handleCommon())
                .compose(RxHelper.handleSchAndExce());
    }

    /**
     * Claims a lucky money; the whole result comes back, as the caller reads its code.
     */
    public Single<ServiceResult<LuckyMoneyInfo>> receiveLuckyMoney(String luckyMoneyId) {
        // Skips handleCommon, so the ServiceResult reaches the caller unwrapped.
        return api.receiveLuckyMoney(uid(), luckyMoneyId).compose(RxHelper.handleSchAndExce());
    }

    public Single<LuckyMoneyRecordsInfo> receiveLuckyMoneyRecords(String luckyMoneyId) {
        // The only call here that sends no uid; the lucky money id alone selects the records.
        return api.receiveLuckyMoneyRecords(luckyMoneyId).compose(RxHelper.handleCommon(LuckyMoneyRecordsInfo::new))
                .compose(RxHelper.handleSchAndExce());
    }

    private interface Api {

        @GET("/family/team/joined")
        Single<ServiceResult<List<TeamInfo>>> queryJoin(@Query("uid") long uid);

        /**
         * verify is a primitive boolean here, so createTeam always sends it, unlike the Boolean in
         * the join-check update.
         */
        @FormUrlEncoded
        @POST("/family/team/create")
        Single<ServiceResult<String>> createTeam(@Field("uid") long uid, @Field("name") String name,
                                                 @Field("intro") String intro, @Field("announcement") String announce,
                                                 @Field("icon") String icon, @Field("verify") boolean verify,
                                                 @Field("members") String members);

        @FormUrlEncoded
        @POST("/family/team/dissolve")
        Single<ServiceResult<String>> deleteTeam(@Field("uid") long uid, @Field("teamId") String teamId,
                                                 @Field("token") String token);

        @FormUrlEncoded
        @POST("/family/team/quit")
        Single<ServiceResult<String>> quitTeam(@Field("uid") long uid, @Field("teamId") String teamId);

        @GET("/family/team/info")
        Single<ServiceResult<TeamInfo>> getTeamInfo(@Query("uid") long uid, @Query("teamId") String teamId);

        @GET("/family/team/members")
        Single<ServiceResult<RespTeamMemberInfo>> getTeamMemberList(@Query("uid") long uid,
                                                                    @Query("teamId") String teamId,
                                                                    @Query("page") String page);

        @GET("/family/team/member/search")
        Single<ServiceResult<List<TeamMemberInfo>>> queryErbanNo(@Query("uid") long uid, @Query("teamId") String teamId,
                                                                @Query("erbanNo") String erbanNo,
                                                                @Query("pageNum") int pageNum);

        @FormUrlEncoded
        @POST("/family/team/member/add")
        Single<ServiceResult<String>> addMembers(@Field("uid") long uid, @Field("teamId") String teamId,
                                                 @Field("members") String members);

        @FormUrlEncoded
        @POST("/family/team/member/kick")
        Single<ServiceResult<String>> kickMember(@Field("uid") long uid, @Field("teamId") String teamId,
                                                 @Field("account") String account);

        @FormUrlEncoded
        @POST("/family/team/manager")
        Single<ServiceResult<String>> setManager(@Field("uid") long uid, @Field("teamId") String teamId,
                                                 @Field("account") String account, @Field("isManager") boolean isManager);

        @FormUrlEncoded
        @POST("/family/team/member/mute")
        Single<ServiceResult<String>> muteMember(@Field("uid") long uid, @Field("teamId") String teamId,
                                                 @Field("account") String account, @Field("mute") Boolean mute);

        @FormUrlEncoded
        @POST("/family/team/notification/mute")
        Single<ServiceResult<String>> muteNotification(@Field("uid") long uid, @Field("teamId") String teamId,
                                                       @Field("account") String account, @Field("mute") Boolean mute);

        @FormUrlEncoded
        @POST("/family/team/name")
        Single<ServiceResult<TeamInfo>> updateTeamName(@Field("uid") long uid, @Field("teamId") String teamId,
                                                       @Field("name") String name);

        @FormUrlEncoded
        @POST("/family/team/icon")
        Single<ServiceResult<TeamInfo>> updateTeamIcon(@Field("uid") long uid, @Field("teamId") String teamId,
                                                       @Field("icon") String icon);

        @FormUrlEncoded
        @POST("/family/team/verify")
        Single<ServiceResult<TeamInfo>> updateJoinAuth(@Field("uid") long uid, @Field("teamId") String teamId,
                                                       @Field("verify") Boolean verify);

        @GET("/family/team/records")
        Single<ServiceResult<TeamTransactionInfo>> queryTransactionRecords(@Query("uid") long uid,
                                                                           @Query("teamId") String teamId,
                                                                           @Query("search") String search,
                                                                           @Query("page") int page);

        @FormUrlEncoded
        @POST("/family/team/luckyMoney/send")
        Single<ServiceResult<LuckyMoneyInfo>> sendLuckyMoney(@Field("uid") long uid, @Field("targetUid") String targetUid,
                                                             @Field("money") double money, @Field("count") int count,
                                                             @Field("type") String type);

        @FormUrlEncoded
        @POST("/family/team/luckyMoney/receive")
        Single<ServiceResult<LuckyMoneyInfo>> receiveLuckyMoney(@Field("uid") long uid, @Field("id") String id);

        @GET("/family/team/luckyMoney/records")
        Single<ServiceResult<LuckyMoneyRecordsInfo>> receiveLuckyMoneyRecords(@Query("id") String id);
    }
}
