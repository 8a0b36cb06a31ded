/*
 * Declares the home-screen data requests (main tabs, banner, ranking, hot, party, tab pages, find
 * page) and feedback submission, all returning nothing, plus a getter and setter for the main tab
 * list.
 */
package com.dratavan.xchat_android_core.home;

import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

public interface IHomeCore {

    void getMainTabData();
    /** 获取Banner */
    void getHomeBanner();

    /** 获取榜单 */
    void getRankingData();

    /** 获取热门数据 */
    void getHotData(int page);

    /** 获取派对数据 */
    void getHomePartyData(int page);

    void getHomeData(int searchType, int page);

    /** 提交意见反馈 */
    void commitFeedback(long uid, String content, String qq);

    void getLightChatData(int page);

    /**
     * pageId picks the page and pageSize its length within the tab given by tabId.
     */
    void getMainDataByTab(int tabId, int pageId, int pageSize);

    void loadFindPage(String url);

    List<TabInfo> getMainTabInfos();
    void setMainTabInfos( List<TabInfo> tabInfos);

}
