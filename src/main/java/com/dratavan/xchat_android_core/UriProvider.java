/*
 * Holds the server base address for the current build environment and builds full links, mostly to
 * web pages, by appending fixed paths to it. initUri picks one of three supplied URLs from Env's
 * current environment. initUrl lets a system property replace that choice, then writes the result
 * into both JAVA_WEB_URL and IM_SERVER_URL and hands it to RetrofitServiceFactory. Every getter
 * reads those public static fields at call time, so a link built before initUri runs uses the
 * initial values declared here, and a later reassignment changes every link built after it.
 */
package com.dratavan.xchat_android_core;

import android.text.TextUtils;
import android.util.Base64;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

/**
 * <p> 为web引用
 */
public class UriProvider {
    //http接口服务器地址
    /**
     * 测试环境
     */
    public static String SERVER_DEBUG = "http://beta.voice-app.example/";

    /**
     * 开发测试环境
     */
    public static String SERVER_STAGING = "http://staging.voice-app.example/";

    /**
     * 正式环境
     */
    public static String SERVER_RELEASE = "https://www.voice-app.example/";


    /**
     * Base read by most getters until initUrl replaces it; it is not final, so any caller may
     * reassign it and change every link built afterwards.
     */
    public static String JAVA_WEB_URL = "https://api.service-host.example/"; // 接口url
    /**
     * After initUrl this always equals JAVA_WEB_URL. Only seven getters read it: getHelp,
     * getNobleIntro, getNobleIntroducePage, getNobleOrderPage, getRoomBg, getRanking and
     * getLotteryActivityPage.
     */
    public static String IM_SERVER_URL = "https://api.service-host.example/"; //web url

    /**
     * 系统属性：设置后所有环境都使用这个服务端地址
     */
    public static final String KEY_SERVER_URL = "app.server.url";

    /**
     * 根据环境变量初始化Uri
     *
     * @param debugUrl   开发包Uri
     * @param stagingUrl 测试包Uri
     * @param releaseUrl 发布包Uri
     */
    public static void initUri(String debugUrl, String stagingUrl, String releaseUrl) {
        // Exactly one of the three URLs is passed on, so the other two arguments are ignored for
        // this run.
        Env.EnvType envType = Env.getCurrentEnv();
        if (envType == Env.EnvType.Debug) {
            initUrl(debugUrl);
        } else if (envType == Env.EnvType.Staging) {
            initUrl(stagingUrl);
        } else if (envType == Env.EnvType.Release) {
            initUrl(releaseUrl);
        } else {
            // Any environment type other than Debug, Staging or Release falls back to the debug
            // URL rather than leaving the fields at their initial values.
            initUrl(debugUrl);
        }
    }

    /**
     * Sets the web link bases and the Retrofit base together, so pages and API requests point at
     * one server. Calling it again replaces all three destinations with the new value.
     */
    private static void initUrl(String url) {
        // The system property KEY_SERVER_URL, when set, points every environment at that server
        // (e.g. a local test server).
        String serverUrl = System.getProperty(KEY_SERVER_URL);
        // TextUtils.isEmpty is true for both null (property unset) and "", so in either case the
        // url chosen by initUri is kept.
        if (!TextUtils.isEmpty(serverUrl)) {
            url = serverUrl;
        }
        JAVA_WEB_URL = url;     // 接口url
        IM_SERVER_URL = url;    // web url
        RetrofitServiceFactory.setBaseUrl(url);
    }

    //辅助方法

    //补充上主站的域名
    public static String getLinkUrl(String url) {
        if (TextUtils.isEmpty(url))
            return JAVA_WEB_URL;
        else
            return JAVA_WEB_URL.concat(url);
    }

    /**
     * 社区规范
     */
    public static String getCommunitySpecificationUrl() {
        // Like most getters, this appends a path that starts with "/". With a base ending in "/",
        // as all three declared defaults do, the joined result contains "//" between host and
        // path.
        return JAVA_WEB_URL.concat("/accompany/modules/rule/community-norms.html");
    }

    /**
     * 社区规范
     */
    public static String getCommnunityNorms() {
        // Same page name as getCommunitySpecificationUrl, but without the accompany segment, so it
        // resolves to a different path on the server.
        return JAVA_WEB_URL.concat("/modules/rule/community-norms.html");
    }

    /**
     * sdk使用清单以及设备权限申请
     */
    public static String getSDKPermissionUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/sdk.html");
    }

    /**
     * 设备权限申请
     */
    public static String getDeivcePermissionUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/permissions.html");
    }

    //获取用户注册协议

    public static String getUserProtocolUrl() {
        // Builds the same string as getRegistrationAgreementUrl, so both return an identical link.
        return JAVA_WEB_URL.concat("/accompany/modules/rule/protocol.html");
    }

    //获取用户个人信息收集清单

    public static String getPersonalInfoUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/personal-info.html");
    }

    /**
     * Builds the same string as getPrivacyAgreement.
     */
    public static String getPrivacyUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/privacy-wap.html");
    }

    // 充值协议
    public static String getRechargeAgreementUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/rechargeAgreement.html");
    }

    // 交友规则协议
    public static String getDatingRule() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/dating.html");
    }

    // 直播服务协议
    public static String getLiveServiceAgreementUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/live-protocol.html");
    }

    //在线客服
    public static String getHelp() {
        // Reads IM_SERVER_URL instead of JAVA_WEB_URL. The two differ only if a caller reassigns
        // one field after initUrl.
        return IM_SERVER_URL.concat("/accompany/modules/rule/guide.html");
    }


    /**
     * 用户等级
     */
    public static String getUserLevelUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/level/index.html");
    }

    /**
     * 魅力等级
     */
    public static String getUserCharmLevelUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/charm/index.html");
    }

    /**
     * 主播等级
     */
    public static String getBroadcasterLevelUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/anchorLevel/index.html");
    }

    /**
     * 主播每日任务规则说明
     */
    public static String getBroadcasterDayTaskRuleUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/anchorLevel/rule.html");
    }

    /**
     * 主播每周任务规则说明
     */
    public static String getBroadcasterWeekTaskRuleUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/anchorLevel/rule-week.html");
    }

    /**
     * 主播经验规则说明
     */
    public static String getBroadcasterExpRuleUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/anchorLevel/experience.html");
    }

    /**
     * 主播认证
     */
    public static String getAnchorCertification() {
        return JAVA_WEB_URL.concat("/modules/certification/index.html");
    }

    /**
     * 隐私协议页面
     */
    public static String getPrivacyAgreement() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/privacy-wap.html");
    }


    /**
     * 获取公会资源
     */
    public static String getGroupResourceBaseUri() {
        // Unlike the page getters, this path names a service resource list rather than an .html
        // page.
        return JAVA_WEB_URL.concat("/app/service/resource/list");
    }

    /**
     * 趣味拼图
     */
    public static String getPuzzleUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/introduction-turtle.html");
    }

    //获取用户使用协议

    public static String getUserAgreement() {
        return JAVA_WEB_URL.concat("/modules/guide/protocol.html");
    }

    /**
     * Builds the same string as getRechargeAgreementUrl.
     */
    public static String getChargeAgreementUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/rechargeAgreement.html");
    }

    public static String getNobleIntro() {
        // Uses the "nobles" directory, while getNobleIntroducePage, getNobleOrderPage and
        // getRoomBg use "noble"; the resulting paths differ.
        return IM_SERVER_URL.concat("/modules/nobles/intro.html");
    }

    /**
     * 周星
     */
    public static String getWeekStarUrl() {
        return JAVA_WEB_URL.concat("/accompany/activity/act-constellation/index.html");
    }

    /**
     * VIP 规则
     */
    public static String getNobleIntroducePage() {
        return IM_SERVER_URL.concat("/modules/noble/intro.html");
    }

    /**
     * 注册服务协议
     */
    public static String getRegistrationAgreementUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/protocol.html");
    }

    /**
     * VIP 的下单页面
     */
    public static String getNobleOrderPage() {
        return IM_SERVER_URL.concat("/modules/noble/order.html");
    }

    /**
     * 举报页面
     */
    public static String getReportPageUrl() {
        return JAVA_WEB_URL.concat("/modules/report/index.html");
    }

    /**
     * 房间背景列表
     */
    public static String getRoomBg() {
        return IM_SERVER_URL.concat("/modules/noble/roomBgList.html");
    }

    /**
     * 实名认证页面
     */
    public static String getTutuRealNamePage() {
        return JAVA_WEB_URL.concat("/accompany/modules/identity/new.html");
    }

    /**
     * 活动页面
     */
    public static String getTutuAprove() {
        return JAVA_WEB_URL.concat("/activity/tutu101-2/index.html");
    }

    /**
     * 小世界规则
     */
    public static String getMiniWorldRuleUrl() {
        return JAVA_WEB_URL.concat("/modules/world-rule/index.html");
    }

    /**
     * 厅收入统计，参数为 (uid + 1000) 的十六进制再经 Base64 编码
     */
    public static String getHallIncomeUrl() {
        // Builds the codes parameter from the current uid. The uid plus 1000 is written as
        // lowercase hex, and that string's bytes are Base64-encoded with NO_WRAP. For example, uid
        // 1 gives 1001, then "3e9", then "M2U5". The offset and encoding must match what the
        // statistic page decodes, so change both sides together.
        return JAVA_WEB_URL.concat("/accompany/modules/statistic/serial.html?codes=" + Base64.encodeToString(Long.toHexString(AuthModel.get().getCurrentUid() + 1000L).getBytes(), Base64.NO_WRAP));
    }

    /**
     * 邀请分享
     */
    public static String getShareUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/inviteCode/index.html");
    }

    /**
     * 魔法世界
     **/
    public static String getFairyKey() {
        return JAVA_WEB_URL.concat("accompany/modules/act-treasureSnatching/index.html");
    }

    /**
     * 红包规则
     **/
    public static String getRedPacketRule() {
        return JAVA_WEB_URL.concat("accompany/modules/rule/red-packet-rule.html");
    }

    /**
     * 魔法世界怎么玩
     **/
    public static String getFairyRule() {
        return JAVA_WEB_URL.concat("accompany/modules/act-treasureSnatching/rule.html");
    }

    /**
     * 魔法大神
     **/
    public static String getFairySuperior() {
        return JAVA_WEB_URL.concat("accompany/modules/act-treasureSnatching/list.html");
    }

    /**
     * 魔法世界记录
     **/
    public static String getFairyRecord() {
        return JAVA_WEB_URL.concat("accompany/modules/act-treasureSnatching/record.html");
    }

    /**
     * 排行榜
     **/
    public static String getRanking() {
        // The fragment after "#" is not sent to the server; it selects a route inside the single
        // rank page, which getBoxHistory, getBoxHelp and getRadishHistory also load with other
        // fragments.
        return IM_SERVER_URL.concat("/accompany/modules/rank/index.html#/rank");
    }

    /**
     * 缘分盲盒
     */
    public static String getBoxKey() {
        return JAVA_WEB_URL.concat("/accompany/activity/explore/index.html");
    }

    /**
     * 缘分盲盒历史记录
     */
    public static String getBoxHistory() {
        // Same rank page as getRanking; only the "#/wishingWellRecord" fragment differs.
        return JAVA_WEB_URL.concat("/accompany/modules/rank/index.html#/wishingWellRecord");
    }

    /**
     * 缘分盲盒规则
     */
    public static String getBoxHelp() {
        // Same rank page again, with the "#/wishingWellRule" fragment selecting the rule view.
        return JAVA_WEB_URL.concat("/accompany/modules/rank/index.html#/wishingWellRule");
    }

    /**
     * 神秘萝卜
     */
    public static String getRadishKey() {
        return JAVA_WEB_URL.concat("/accompany/activity/radish/index.html");
    }

    /**
     * 神秘萝卜历史记录
     */
    public static String getRadishHistory() {
        // Same rank page, with the "#/RadishRecord" fragment. The route name's case is kept
        // exactly as the page expects it.
        return JAVA_WEB_URL.concat("/accompany/modules/rank/index.html#/RadishRecord");
    }

    /**
     * 神秘萝卜规则
     */
    public static String getRadishHelp() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/radishRule.html");
    }

    /**
     * 我的收益
     */
    public static String getMyIncomeUrl() {
        // The "#/MyIncome" fragment picks the view within the myincome page.
        return JAVA_WEB_URL.concat("/accompany/modules/myincome/index.html#/MyIncome");
    }

    /**
     * 个人魅力排行榜
     */
    public static String getPersonalCharismaRank() {
        // Builds the same string as getUserCharmLevelUrl.
        return JAVA_WEB_URL.concat("/accompany/modules/charm/index.html");
    }

    /**
     * 抽奖活动页面
     */
    public static String getLotteryActivityPage() {
        // Reads IM_SERVER_URL, like the noble getters, rather than JAVA_WEB_URL.
        return IM_SERVER_URL.concat("/activity/double12/index.html");
    }

    /**
     * 公屏帮助
     **/
    public static String getPublicChatHallHelpUrl() {
        return JAVA_WEB_URL.concat("/modules/inform/help.html");
    }

    /**
     * 工会创建协议
     **/
    public static String getCreateFamilyUrl() {
        return JAVA_WEB_URL.concat("/modules/family/create.html");
    }

    /**
     * 工会介绍
     **/
    public static String getFamilyInstructionUrl() {
        return JAVA_WEB_URL.concat("/modules/family/handbook.html");
    }

    /**
     * 工会币概述
     **/
    public static String getFamilyCurrencyHelpUrl() {
        return JAVA_WEB_URL.concat("/modules/family/faq.html");
    }

    /**
     * 注销流程
     */
    public static String getCancellationMethodsUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/logout-process.html");
    }

    /**
     * 注销协议
     */
    public static String getCancellationAgreementUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/rule/logout-agreement.html");
    }

    /**
     * 公屏头条
     */
    public static String getErbanTopMessageUrl() {
        return JAVA_WEB_URL.concat("/modules/headNews/index.html");
    }

    /**
     * 与我相关的公屏
     */
    public static String getRelatedToMeHeadLineUrl() {
        // Same page as getErbanTopMessageUrl; only the atMe=1 query parameter distinguishes the
        // view.
        return JAVA_WEB_URL.concat("/modules/headNews/index.html?atMe=1");
    }

    /**
     * 导师榜单
     */
    public static String getMentorRankingList() {
        return JAVA_WEB_URL.concat("/modules/strategy/teacher-list.html");
    }

    /**
     * 举报消息
     */
    public static String getReportWallUrl() {
        return JAVA_WEB_URL.concat("/modules/inform/inform-list.html");
    }

    /**
     * 师徒关系指导
     */
    public static String getMentoringRelationshipGuide() {
        return JAVA_WEB_URL.concat("/modules/strategy/strategy.html");
    }

    /**
     * 用户举报
     */
    public static String getUserReportUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/inform/index.html");
    }

    /**
     * 给心仪的人守护-总榜
     */
    public static String getDefendTeamTotalRankUrl(long uid) {
        // The uid is appended in decimal through string concatenation, so uid 42 gives
        // "...rank-total.html?uid=42". A long renders only as digits and an optional minus sign,
        // so no URL encoding is applied.
        return JAVA_WEB_URL.concat("/accompany/modules/guard/rank-total.html?uid=" + uid);
    }

    /**
     * 给心仪的人守护-帮助页面
     */
    public static String getDefendTeamHelpUrl() {
        return JAVA_WEB_URL.concat("/accompany/modules/guard/rule.html");
    }

    /**
     * 给心仪的人守护-排行榜
     */
    public static String getDefendTeamRankUrl(boolean isWeek, long uid) {
        // isWeek chooses the type value: true gives "week", false gives "total". For example,
        // (true, 7) yields "...rank.html?type=week&uid=7", with type always placed before uid.
        return JAVA_WEB_URL.concat("/accompany/modules/guard/rank.html?type=" + (isWeek ? "week" : "total") + "&uid=" + uid);
    }

}
