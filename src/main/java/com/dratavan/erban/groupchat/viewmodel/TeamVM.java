/*
 * Wraps team, chat-history and lucky-money requests for screens. Every method except
 * clearTeamMessages forwards to one TeamModel call, mostly with its arguments unchanged, and
 * returns the model's Single as it is. clearTeamMessages calls the NIM message service directly
 * instead. Nothing is stored or subscribed here, so threading, error handling and disposal belong
 * to the model and the caller.
 */
package com.dratavan.erban.groupchat.viewmodel;

import com.dratavan.erban.base.BaseVM;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyRecordsInfo;
import com.dratavan.xchat_android_core.team.bean.RespTeamMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamTransactionInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;

import io.reactivex.Single;

import java.util.List;

/**
 * <p> 群组 </p>
 */
public class TeamVM extends BaseVM {

    /**
     * 查询加入的群列表
     */
    public Single<List<TeamInfo>> queryJoinedTeams() {
        return TeamModel.get().queryJoin();
    }

    /**
     * 解散群组
     */
    public Single<String> deleteTeam2(String teamId, String token) {
        return TeamModel.get().deleteTeam(teamId, token);
    }

    /**
     * 创建群组
     */
    public Single<String> createTeam2(String teamName, String intro, String announce, String icon, boolean valid, String[] accounts) {
        return TeamModel.get().createTeam(teamName, intro, announce, icon, valid, accounts);
    }

    /**
     * The family team made on the create screen: its name, icon, join verification and first members (the
     * creator is the server's caller).
     */
    public Single<String> createTeam(String familyId, String uid, String icon, String teamName, boolean valid, String[] accounts) {
        // This is the same model call as createTeam2, with intro and announcement sent as empty
        // strings.
        return TeamModel.get().createTeam(teamName, "", "", icon, valid, accounts);
    }

    /**
     * 退出群组
     */
    public Single<String> quitTeam(String teamId) {
        return TeamModel.get().quiteTeam(teamId);
    }

    /**
     * 查询群资料
     */
    public Single<TeamInfo> getTeamInfo2(String teamId) {
        return TeamModel.get().getTeamInfo(teamId);
    }

    /**
     * 群主将某人设置为管理员
     */
    public Single<String> setTeamManager2(String teamId, String account, boolean isSetManager) {
        return TeamModel.get().setTeamManager(teamId, account, isSetManager);
    }

    /**
     * 查询群成员
     */
    public Single<RespTeamMemberInfo> getTeamMembers(String teamId, String type) {
        return TeamModel.get().getTeamMemberList(teamId, type);
    }

    /**
     * 添加群成员
     */
    public Single<String> addMembers(String teamId, String[] accounts) {
        return TeamModel.get().addMemberToTeam(teamId, accounts);
    }

    /**
     * 群成员-搜索
     */
    public Single<List<TeamMemberInfo>> queryErbanNo2(String team, String erBanNo, int pageNum){
        // pageNum is passed through unchanged; paging rules are applied in the model.
        return TeamModel.get().queryErbanNo(team, erBanNo, pageNum);
    }

    /**
     * 修改群名称
     */
    public Single<TeamInfo> updateTeamName2(String team, String groupName) {
        return TeamModel.get().updateTeamName(team, groupName);
    }

    /**
     * 修改群头像
     */
    public Single<TeamInfo> updateTeamIcon2(String team, String url) {
        return TeamModel.get().updateTeamIcon(team, url);
    }

    /**
     * 设置群成员的禁言状态
     */
    public Single<String> muteMember(String teamId, String account, Boolean isMute) {
        // isMute is a boxed Boolean handed on as it is; no null check is made here.
        return TeamModel.get().muteTeamMember(teamId, account, isMute);
    }

    /**
     * 群成员开启/关闭消息提醒
     */
    public Single<String> muteNotification2(String teamId, String account, Boolean isMute) {
        return TeamModel.get().muteNotification(teamId, account, isMute);
    }

    /**
     * 踢出成员
     */
    public Single<String> kickMember(String teamId, String account) {
        return TeamModel.get().kickOutTeamMember(teamId, account);
    }

    /**
     * 设置群认证方式
     */
    public Single<TeamInfo> updateJoinAuthMethod(String teamId, Boolean svaValue) {
        return TeamModel.get().updateTeamJoinAuthMethod(teamId, svaValue);
    }

    /**
     * 清空群聊天记录
     */
    public void clearChatHistory(String teamId) {
        // Unlike the other model calls, this returns no Single, so the caller has no completion or
        // error to observe.
        TeamModel.get().clearChattingHistory(teamId);
    }

    /**
     * 红包记录
     *
     * @param teamId    查询红包的群聊id
     * @param pageIndex 页号
     * @return 红包记录详细信息
     */
    public Single<TeamTransactionInfo> queryTransactionRecords(String teamId, int pageIndex) {
        return TeamModel.get().queryTeamTransactionRecords(teamId, pageIndex);
    }

    /**
     * Unlike sendLuckyMoney2, the result comes wrapped in ServiceResult, so the caller must unwrap
     * it to reach the LuckyMoneyInfo.
     */
    public Single<ServiceResult<LuckyMoneyInfo>> receiveLuckyMoney2(String uid) {
        return TeamModel.get().receiveLuckyMoney(uid);
    }

    public Single<LuckyMoneyInfo> sendLuckyMoney2(String uid, double money, int count, String type) {
        // The amount goes on as a double, exactly as given; this method does no rounding or range
        // check.
        return TeamModel.get().sendLuckyMoney(uid, money, count, type);
    }

    public Single<TeamTransactionInfo> searchTransactionRecords(String teamId, String queryStr, int pageIndex) {
        // Takes the same teamId and pageIndex as queryTransactionRecords plus a query string, and
        // returns the same record type.
        return TeamModel.get().searchTeamTransactionRecords(teamId, queryStr, pageIndex);
    }

    public Single<LuckyMoneyRecordsInfo> receiveLuckyMoneyRecords2(String uid) {
        // Keyed by uid like receiveLuckyMoney2, not by team id.
        return TeamModel.get().receiveLuckyMoneyRecords(uid);
    }

    /**
     * 清空本地群聊天记录
     */
    public void clearTeamMessages(String teamId) {
        // Goes to the NIM SDK rather than the team model, passing teamId as the session id of a
        // Team-type session, which clears the locally stored history for that team.
        NIMClient.getService(MsgService.class).clearChattingHistory(teamId, SessionTypeEnum.Team);
    }
}
