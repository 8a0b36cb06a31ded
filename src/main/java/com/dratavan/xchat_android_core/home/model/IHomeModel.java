/*
 * Declares the home-screen contract that HomeModel implements, covering banner, tab, room,
 * user-list and discovery requests that each return an RxJava Single, plus one synchronous getter
 * for cached tabs. Most methods yield unwrapped data, while loadHomeList, loadHomeListV4 and
 * loadMakeFriendList hand back the raw ServiceResult.
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.HomeBannerInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.ClassifiedRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FindInfo;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeItem;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.KTVRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.home.bean.TagListInfo;
import com.dratavan.xchat_android_core.home.bean.TitleIndexInfo;
import com.dratavan.xchat_android_core.user.bean.RecommendationUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserRecommendRoomInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：首页相关Model
 */
public interface IHomeModel extends IModel {

    Single<ArrayList<BannerInfo>> getTabBanner(String tabId);

    Single<HomeBannerInfo> getHomeBannerInfo();

    Single<HomeBannerInfo> getQxBannerInfo();

    Single<ArrayList<BannerInfo>> getGodBannerInfo();

    Single<List<RecommendationUserInfo>> getGodList(long uid, int page,
                                                    int pageSize, String labelType);


    Single<FindInfo> loadFindPage(String uid);

    /**
     * 新版发现页
     */
    Single<FindInfo> loadFindPageV2(String uid);

    Single<ServiceResult<List<HomeInfo>>> loadHomeList(String uid);

    Single<ServiceResult<List<HomeInfo>>> loadHomeListV4(String uid);


    Single<ServiceResult<List<HomeRoom>>> loadMakeFriendList();

    Single<UserRecommendRoomInfo> loadRecommendRoom(String uid);

    Single<List<UserInfo>> loadNewUserList(String page, String pageSize);

    Single<List<KTVRoom>> loadKTVList(String page, String pageSize, String orderType);

    /**
     * Takes no uid because the implementation reads the logged-in uid; addIsomerism and
     * removeIsomerism work the same way.
     */
    Single<String> getGuildRoomId();

    Single<String> addIsomerism();

    Single<String> removeIsomerism();

    Single<List<TabInfo>> getMainTabData();

    /**
     * Returns a flat HomeItem list of type-5 recommend items, or of type-24 titles each followed
     * by type-21 grid, type-23 filler and type-22 list items.
     */
    Single<List<HomeItem>> getGameHomeInfo();

    Single<String> commitFeedback(long uid, String feedbackDesc, String contact);

    /**
     * Success with null data yields an empty ClassifiedRoomInfo, not null.
     */
    Single<ClassifiedRoomInfo> getMainDataByTab(int tagId, int pageNum, int pageSize);

    /**
     * Synchronous read of the tabs cached by getMainTabData; null before the first successful
     * non-empty load.
     */
    List<TabInfo> getmTabInfoList();

    /**
     * Emits 0 instead of an error when the server reports failure or sends no data.
     */
    Single<Integer> getUnreadCount(long uid);

    Single<TitleIndexInfo> titleIndex(long titleId, int page, int pageSize);

    Single<List<TagListInfo>> tagList(long uid);

    Single<List<HomeRoom>> getTabRoomList(int currentPage, int pageSize, String tabId);

    /**
     * Pages against the current user's uid; a null rooms list arrives as an empty list.
     */
    Single<List<HomeRoom>> loadMoreHomeData(int page, int pageSize);
}
