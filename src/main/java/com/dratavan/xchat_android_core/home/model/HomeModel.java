/*
 * Serves the home, discovery and tab screens by wrapping a Retrofit-built Api interface behind a
 * lazily created singleton. Each Single-returning method calls one endpoint and pipes the result
 * through RxHelper transformers or its own flatMap. Callers get either the unwrapped data or, for
 * the home-list calls, the raw ServiceResult. Several calls swap null data for empty lists or
 * objects. getGameHomeInfo also reshapes module entries into a flat list of typed HomeItem rows
 * through handleSubListToMainList, and the only shared mutable state is the tab list cached by
 * getMainTabData.
 */
package com.dratavan.xchat_android_core.home.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.UnReadCountInfo;
import com.dratavan.xchat_android_core.family.bean.HomeBannerInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.ClassifiedRoomInfo;
import com.dratavan.xchat_android_core.home.bean.FindInfo;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeItem;
import com.dratavan.xchat_android_core.home.bean.HomeMoreData;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.KTVRoom;
import com.dratavan.xchat_android_core.home.bean.RecommendInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.home.bean.TagListInfo;
import com.dratavan.xchat_android_core.home.bean.TitleIndexInfo;
import com.dratavan.xchat_android_core.user.bean.RecommendationUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserRecommendRoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：首页相关Model
 */
public class HomeModel extends BaseModel implements IHomeModel {
    private static final String TAG = HomeModel.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in get() publishes a fully constructed HomeModel to
     * other threads.
     */
    private static volatile IHomeModel instance = null;
    /**
     * Retrofit proxy created once in the constructor and shared by every request method.
     */
    private Api api;
    /**
     * Null until getMainTabData first succeeds with a non-empty list; later empty responses keep
     * the previous list.
     */
    private List<TabInfo> mTabInfoList;

    /**
     * Private so instances come only from get(), which means the Api proxy is built once per
     * process.
     */
    private HomeModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * Returns the cached tabs without any request: null if getMainTabData has not yet succeeded,
     * otherwise the last non-empty list the server sent.
     */
    @Override
    public List<TabInfo> getmTabInfoList() {
        return mTabInfoList;
    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * inside the lock stops two racing threads from both constructing.
     */
    public static IHomeModel get() {
        if (instance == null) {
            synchronized (HomeModel.class) {
                if (instance == null) {
                    instance = new HomeModel();
                }
            }
        }
        return instance;
    }


    /**
     * Banner endpoint with type 1; applies RxHelper's handleSchedulers, handleException and
     * singleMainResult in that order.
     */
    @Override
    public Single<HomeBannerInfo> getHomeBannerInfo() {
        return api.getHomeBannerInfo(1)
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.handleException())
                .compose(RxHelper.singleMainResult());
    }
    /**
     * Same endpoint as getHomeBannerInfo but with type 3, and the single handleCommon transformer
     * in place of the three separate ones.
     */
    @Override
    public Single<HomeBannerInfo> getQxBannerInfo() {
        return api.getHomeBannerInfo(3)
                .compose(RxHelper.handleCommon());
    }
    @Override
    public Single<FindInfo> loadFindPage(String uid) {
        return api.loadFindPage(uid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());

    }

    /**
     * Differs from loadFindPage only in the endpoint path; the transformer chain is identical.
     */
    @Override
    public Single<FindInfo> loadFindPageV2(String uid) {
        return api.loadFindPageV2(uid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Tab导航数据
     */
    @Override
    public Single<List<TabInfo>> getMainTabData() {
        // On success with a non-empty list the result is also cached for getmTabInfoList;
        // doOnError only writes a debug log, so the error still reaches the subscriber.
        return api.getMainTabList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(new Consumer<List<TabInfo>>() {
                    @Override
                    public void accept(List<TabInfo> tabInfoList) throws Exception {
                        // An empty list returns early so a bad response cannot wipe the previously
                        // cached tabs.
                        if (CollectionUtils.isEmpty(tabInfoList)) return;
                        mTabInfoList = tabInfoList;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d("启动获取首页Tab失败......");
                    }
                });
    }

    @Override
    public Single<List<KTVRoom>> loadKTVList(String page, String pageSize, String orderType) {
        return api.loadKTVList(page, pageSize, orderType)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * The current uid is read from AuthModel when this method is called, not when the Single is
     * subscribed, so a Single built before a login change still sends the old uid.
     */
    @Override
    public Single<String> getGuildRoomId() {
        return api.getGuildRoomId(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleRoomPmLimit())
                .compose(RxHelper.singleMainResult(true));
    }

    /**
     * Like getGuildRoomId it posts the current uid and applies handleRoomPmLimit first;
     * handleCommon here receives a supplier yielding an empty string.
     */
    @Override
    public Single<String> addIsomerism() {
        return api.addIsomerism(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleRoomPmLimit())
                .compose(RxHelper.handleCommon(() -> ""));
    }

    /**
     * Unlike addIsomerism, no handleRoomPmLimit step runs here, only singleMainResult.
     */
    @Override
    public Single<String> removeIsomerism() {
        return api.removeIsomerism(AuthModel.get().getCurrentUid()).compose(RxHelper.singleMainResult());
    }

    /**
     * Returns the ServiceResult as is, so callers must check isSuccess themselves; the request
     * runs on the io scheduler and the result is delivered on the Android main thread.
     */
    @Override
    public Single<ServiceResult<List<HomeInfo>>> loadHomeList(String uid) {
        return api.getHomeList(uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same as loadHomeList but against the v4 home path.
     */
    @Override
    public Single<ServiceResult<List<HomeInfo>>> loadHomeListV4(String uid) {
        return api.getHomeListV4(uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Also leaves the ServiceResult for the caller to inspect.
     */
    @Override
    public Single<ServiceResult<List<HomeRoom>>> loadMakeFriendList() {
        return api.loadMakeFriendList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<UserRecommendRoomInfo> loadRecommendRoom(String uid) {
        // observeOn comes before flatMap, so the unwrapping in apply runs on the main thread.
        return api.loadRecommendRoom(uid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<ServiceResult<UserRecommendRoomInfo>, SingleSource<? extends UserRecommendRoomInfo>>() {
                    @Override
                    public SingleSource<? extends UserRecommendRoomInfo> apply(ServiceResult<UserRecommendRoomInfo> result) throws Exception {
                        if (result.isSuccess()) {
                            return Single.just(result.getData());
                        }
                        // A failed result becomes an error whose message is the server's message.
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<List<UserInfo>> loadNewUserList(String page, String pageSize) {
        return api.loadNewUserList(page, pageSize)
                .compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<List<UserInfo>>, SingleSource<List<UserInfo>>>() {
                    @Override
                    public SingleSource<List<UserInfo>> apply(ServiceResult<List<UserInfo>> listServiceResult) throws Exception {
                        // Three outcomes: a null result errors with a fixed message, a failure
                        // errors with the server message, and success with null data yields an
                        // empty list so callers never receive null.
                        if (listServiceResult != null) {
                            if (listServiceResult.isSuccess()) {
                                if (listServiceResult.getData() != null) {
                                    return Single.just(listServiceResult.getData());
                                } else {
                                    return Single.just(new ArrayList<>());
                                }
                            } else {
                                return Single.error(new Throwable(listServiceResult.getMessage()));
                            }
                        }
                        return Single.error(new Throwable("发生异常"));
                    }
                });
    }

    /**
     * 敬请期待的数据要经过二次加工
     */
    @Override
    public Single<List<HomeItem>> getGameHomeInfo() {
        // singleMainResult runs before flatMap, so the reshaping only sees the unwrapped module
        // list; this chain has no handleSchedulers step.
        return api.getGameHomeRoom()
                .compose(RxHelper.singleMainResult())
                .flatMap(new Function<List<HomeInfo>, SingleSource<List<HomeItem>>>() {
                    @Override
                    public SingleSource<List<HomeItem>> apply(List<HomeInfo> authIndexInfoList) throws Exception {
                        List<HomeItem> homeItemList = new ArrayList<>();
                        //5:更多 21首页房间item 22首页房间item右边 23充满空位置 24标题
                        for (HomeInfo info : authIndexInfoList) {
                            // Type 5 data is parsed straight into a HomeRoom list, and the
                            // recommend item is added whatever the room count.
                            if (info.getType() == 5) {
                                List<HomeRoom> roomList = new Gson().fromJson(info.getData(), new TypeToken<List<HomeRoom>>() {
                                }.getType());
                                RecommendInfo recommendInfo = new RecommendInfo();
                                recommendInfo.setTitle(info.getTitle());
                                recommendInfo.setRoomList(roomList);
                                HomeItem recommendItem = new HomeItem<RecommendInfo>(5, recommendInfo);
                                homeItemList.add(recommendItem);
                            } else {
                                HomeItem titleItem = new HomeItem<String>(24, info.getTitle());
                                // Passing -1 makes handleSubListToMainList take the grid size from
                                // the module's own maxNum.
                                List<HomeItem> realChildList = handleSubListToMainList(info, -1);
                                // Title and rows are added only together, so a module without
                                // rooms leaves no lone title.
                                if (!CollectionUtils.isEmpty(realChildList)) {
                                    if (!CollectionUtils.isEmpty(realChildList)) {
                                        homeItemList.add(titleItem);
                                        homeItemList.addAll(realChildList);
                                    }

                                }

                            }
                        }
                        return Single.just(homeItemList);
                    }
                });
    }

    @Override
    public Single<String> commitFeedback(long uid, String feedbackDesc, String contact) {
        // The login ticket from AuthModel is sent with the uid; the ServiceResult is unwrapped
        // before handleSchedulers is applied.
        return api.commitFeedback(String.valueOf(uid), feedbackDesc, contact,
                AuthModel.get().getTicket())
                .flatMap(new Function<ServiceResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            // Success emits a fixed confirmation string rather than anything from
                            // the server.
                            return Single.just("反馈成功");
                        }
                        return Single.error(new Throwable(serviceResult.getMessage()));
                    }
                }).compose(RxHelper.handleSchedulers());
    }


    @Override
    public Single<ClassifiedRoomInfo> getMainDataByTab(int tagId, int pageNum, int pageSize) {
        // Numeric arguments are converted to strings because the Api declares these query
        // parameters as String.
        return api.getMainDataByTab(String.valueOf(tagId), String.valueOf(pageNum), String.valueOf(pageSize))
                .flatMap(new Function<ServiceResult<ClassifiedRoomInfo>, SingleSource<ClassifiedRoomInfo>>() {
                    @Override
                    public SingleSource<ClassifiedRoomInfo> apply(ServiceResult<ClassifiedRoomInfo> classifiedRoomInfoServiceResult) throws Exception {
                        if (classifiedRoomInfoServiceResult.isSuccess()) {
                            // A success with null data becomes a new ClassifiedRoomInfo with an
                            // empty rooms list, so callers can iterate without a null check.
                            if (classifiedRoomInfoServiceResult.getData() == null) {
                                ClassifiedRoomInfo classifiedRoomInfo = new ClassifiedRoomInfo();
                                classifiedRoomInfo.setRooms(new ArrayList<HomeRoom>());
                                return Single.just(classifiedRoomInfo);
                            }
                            return Single.just(classifiedRoomInfoServiceResult.getData());
                        }

                        return Single.error(new Throwable(classifiedRoomInfoServiceResult.getMessage()));
                    }
                })
                .compose(RxHelper.handleException())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<Integer> getUnreadCount(long uid) {
        return api.getUnreadCount(uid)
                .flatMap(new Function<ServiceResult<UnReadCountInfo>, SingleSource<Integer>>() {
                    @Override
                    public SingleSource<Integer> apply(ServiceResult<UnReadCountInfo> unReadCountInfoServiceResult) throws Exception {
                        // Any non-success result, or success with null data, is reported as 0
                        // unread rather than as an error.
                        if (unReadCountInfoServiceResult.isSuccess()) {
                            if (unReadCountInfoServiceResult.getData() != null) {
                                return Single.just(unReadCountInfoServiceResult.getData().getTotal());
                            } else {
                                return Single.just(0);
                            }
                        }
                        return Single.just(0);
                    }
                }).compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<TitleIndexInfo> titleIndex(long titleId, int page, int pageSize) {
        // Unwraps with its own flatMap after handleSchAndExce: success yields the data, failure an
        // error with the server message; tagList follows the same pattern.
        return api.titleIndex(titleId, page, pageSize)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(new Function<ServiceResult<TitleIndexInfo>, SingleSource<? extends TitleIndexInfo>>() {
                    @Override
                    public SingleSource<? extends TitleIndexInfo> apply(ServiceResult<TitleIndexInfo> result) throws Exception {
                        if (result.isSuccess()) {
                            return Single.just(result.getData());
                        }
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<List<TagListInfo>> tagList(long uid) {
        // Calls the titleList endpoint despite the method name tagList.
        return api.titleList(uid)
                .compose(RxHelper.handleSchAndExce())
                .flatMap(new Function<ServiceResult<List<TagListInfo>>, SingleSource<? extends List<TagListInfo>>>() {
                    @Override
                    public SingleSource<? extends List<TagListInfo>> apply(ServiceResult<List<TagListInfo>> result) throws Exception {
                        if (result.isSuccess()) {
                            return Single.just(result.getData());
                        }
                        return Single.error(new Throwable(result.getMessage()));
                    }
                });
    }

    @Override
    public Single<List<RecommendationUserInfo>> getGodList(long uid, int page, int pageSize, String labelType) {
        return api.getHomeListV5(uid, page, pageSize, labelType)
                .compose(RxHelper.handleException()).compose(RxHelper.singleMainResult());
    }

    @Override
    public Single<ArrayList<BannerInfo>> getTabBanner(String tabId) {
        return api.getTabBanner(tabId).compose(RxHelper.handleException()).compose(RxHelper.singleMainResult());
    }

    @Override
    public Single<ArrayList<BannerInfo>> getGodBannerInfo() {
        // Type 2 banners; after unwrapping, only the first-page banner list is kept.
        return api.getHomeBannerInfo(2)
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.handleException())
                .compose(RxHelper.singleMainResult())
                .map(new Function<HomeBannerInfo, ArrayList<BannerInfo>>() {
                    @Override
                    public ArrayList<BannerInfo> apply(HomeBannerInfo homeBannerInfo) throws Exception {
                        // A null banner object or null first-page banners become an empty list.
                        ArrayList<BannerInfo> banners = homeBannerInfo != null ? homeBannerInfo.getFirstPageBannerVos() : null;
                        return banners != null ? banners : new ArrayList<>();
                    }
                });
    }

    @Override
    public Single<List<HomeRoom>> getTabRoomList(int currentPage, int pageSize, String tabId) {
        return api.getTabRoomList(currentPage, pageSize, tabId)
                .compose(RxHelper.handleException())
                .compose(RxHelper.singleMainResult());
    }

    @Override
    public Single<List<HomeRoom>> loadMoreHomeData(int page, int pageSize) {
        // The current uid is sent as a string; a null rooms list becomes empty, so paging callers
        // can append without a check.
        return api.getMoreHomeListV4(String.valueOf(AuthModel.get().getCurrentUid()), page, pageSize)
                .compose(RxHelper.handleCommon(HomeMoreData::new))
                .flatMap(homeData -> {
                    List<HomeRoom> homeRooms = homeData.getRooms();
                    if (homeRooms == null) {
                        homeRooms = new ArrayList<>();
                    }
                    return Single.just(homeRooms);
                });
    }

    /**
     * Splits one module's rooms into a grid section of type-21 items padded to a multiple of
     * three, and a list section of type-22 items. Rooms with an index below maxCount go to the
     * grid; later ones go to the list until listNum is reached, where listNum 0 means no cap, and
     * further rooms are dropped. Example: 7 rooms, maxNum 4, listNum 2 give 4 grid items plus 2
     * type-23 fillers, list rooms 4 and 5, room 6 dropped: 8 items.
     */
    private List<HomeItem> handleSubListToMainList(HomeInfo homeInfo, int maxCount) {
        List<HomeItem> homeItemList = new ArrayList<>();
        // Checking isJsonArray and size first means only non-empty arrays are parsed; anything
        // else returns an empty list.
        if (homeInfo.getData() != null && homeInfo.getData().isJsonArray() && homeInfo.getData().getAsJsonArray().size() > 0) {
            List<HomeRoom> roomList = new Gson().fromJson(homeInfo.getData(), new TypeToken<List<HomeRoom>>() {
            }.getType());
            if (roomList == null) {
                roomList = new ArrayList<>();
            }
            // A negative maxCount defers to the module's maxNum; a maxNum of 0 sends every room to
            // the list section.
            if (maxCount < 0) {
                maxCount = homeInfo.getMaxNum();
            }
            List<HomeItem> topList = new ArrayList<>();
            List<HomeItem> subList = new ArrayList<>();
            for (int i = 0; i < roomList.size(); i++) {
                HomeRoom room = roomList.get(i);
                if (i < maxCount) {
                    HomeItem recommendRoomItem = new HomeItem<HomeRoom>(21, room);
                    topList.add(recommendRoomItem);
                } else {
                    if (homeInfo.getListNum() == 0 || subList.size() < homeInfo.getListNum()) {
                        HomeItem recommendRoomItem = new HomeItem<>(22, room);
                        subList.add(recommendRoomItem);
                    }

                }
            }
            // sub is the number of fillers needed to complete the last row of three: 4 grid items
            // give 4 % 3 = 1, so sub = 2.
            int sub = 0;
            if (topList.size() != 0) {
                if (topList.size() % 3 != 0) {
                    sub = 3 - topList.size() % 3;
                }
            }
            if (sub > 0) {
                for (int i = 0; i < sub; i++) {
                    HomeItem recommendRoomItem = new HomeItem<HomeRoom>(23, new HomeRoom());
                    topList.add(recommendRoomItem);
                }
            }

            // 移除非3整数的项
            while (topList.size() % 3 != 0) {
                if (topList.size() > 0) {
                    topList.remove(topList.size() - 1);
                }
            }

            for (int i = 0; i < topList.size(); i++) {
                HomeItem homeItem = topList.get(i);
                // Records each grid item's column, so every row of three gets 0, 1 and 2.
                homeItem.setDividerDesc(i % 3);
            }

            // 最后一项为 -2，其余为 -1
            for (int i = 0; i < subList.size(); i++) {
                HomeItem homeItem = subList.get(i);
                if (i == (subList.size() - 1)) {
                    homeItem.setDividerDesc(-2);
                } else {
                    homeItem.setDividerDesc(-1);
                }
            }

            // Grid items come before list items in the returned order.
            homeItemList.addAll(topList);
            homeItemList.addAll(subList);
        }
        return homeItemList;
    }



    /**
     * Retrofit endpoint declarations. Paths starting with a slash resolve from the host root; the
     * others resolve relative to the base URL's path.
     */
    private interface Api {

        /**
         * 获取首页的房间列表
         */
        @GET("/home/v4/getModuleRooms")
        Single<ServiceResult<List<HomeInfo>>> getGameHomeRoom();


        /**
         * Form-encoded POSTs send uid in the request body, whereas getUnreadCount and
         * commitFeedback put their arguments in the query string.
         */
        @FormUrlEncoded
        @POST("/room/getGuildRoomId")
        Single<ServiceResult<String>> getGuildRoomId(@Field("uid") long uid);

        @FormUrlEncoded
        @POST("game/v4/match/addIsomerism")
        Single<ServiceResult<String>> addIsomerism(@Field("uid") long uid);

        @FormUrlEncoded
        @POST("game/v4/match/removeIsomerism")
        Single<ServiceResult<String>> removeIsomerism(@Field("uid") long uid);

        @GET("/home/v3/home")
        Single<ServiceResult<List<HomeInfo>>> getHomeList(@Query("uid") String uid);

        @GET("/home/v4/home")
        Single<ServiceResult<List<HomeInfo>>> getHomeListV4(@Query("uid") String uid);

        /**
         * 加载交友的房间列表
         */
        @GET("/home/v3/findByPermit")
        Single<ServiceResult<List<HomeRoom>>> loadMakeFriendList();

        /**
         * 加载推荐的房间
         */
        @GET("/user/recommend/room")
        Single<ServiceResult<UserRecommendRoomInfo>> loadRecommendRoom(@Query("uid") String uid);

        /**
         * 新进用户
         */
        @GET("/user/list/new")
        Single<ServiceResult<List<UserInfo>>> loadNewUserList(@Query("page") String page, @Query("pageSize") String pageSize);

        @GET("/discovery")
        Single<ServiceResult<FindInfo>> loadFindPage(@Query("uid") String uid);

        @GET("/discovery/v2/get")
        Single<ServiceResult<FindInfo>> loadFindPageV2(@Query("uid") String uid);

        /**
         * 获取Tab导航数据
         */
        @GET("/room/tag/v3/top")
        Single<ServiceResult<List<TabInfo>>> getMainTabList();

        /**
         * 配对歌房
         */
        @GET("/room/listKTVRooms")
        Single<ServiceResult<List<KTVRoom>>> loadKTVList(@Query("page") String page, @Query("pageSize") String pageSize,
                                                         @Query("orderType") String orderType);

        /**
         * 根据TabId加载数据
         *
         * @return ClassifiedRoomInfo
         */
        @GET("/home/v3/tagindex")
        Single<ServiceResult<ClassifiedRoomInfo>> getMainDataByTab(@Query("tagId") String tagId, @Query("pageNum") String pageNum,
                                                                   @Query("pageSize") String pageSize);

        @GET("/home/v4/topic")
        Single<ServiceResult<HomeMoreData>> getMoreHomeListV4(@Query("uid") String uid, @Query("page") int page,
                                                              @Query("pageSize") int pageSize);


        @GET("/home/v4/titleIndex")
        Single<ServiceResult<TitleIndexInfo>> titleIndex(@Query("titleId") long titleId, @Query("page") int page, @Query("pageSize") int pageSize);

        @GET("/home/v4/titleList")
        Single<ServiceResult<List<TagListInfo>>> titleList(@Query("uid") long uid);

        @POST("interactive/unreadCount")
        Single<ServiceResult<UnReadCountInfo>> getUnreadCount(@Query("uid") long uid);


        @GET("home/v6/user/list")
        Single<ServiceResult<List<RecommendationUserInfo>>> getHomeListV5(@Query("uid") long uid,
                                                                          @Query("page") int page,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("labelType") String labelType);

        @GET("home/v5/getTabBanner")
        Single<ServiceResult<ArrayList<BannerInfo>>> getTabBanner(@Query("tabId") String tabId);

        @GET("home/v5/getTabRoomList")
        Single<ServiceResult<List<HomeRoom>>> getTabRoomList(@Query("currentPage") int currentPage,
                                                             @Query("pageSize") int pageSize, @Query("tabId") String tabId);

        /**
         * Shared by the three banner methods, which pass type 1, 2 or 3.
         */
        @GET("home/v5/getFirstPageBanner")
        Single<ServiceResult<HomeBannerInfo>> getHomeBannerInfo(@Query("type") long type);

        @POST("/feedback")
        Single<ServiceResult> commitFeedback(@Query("uid") String uid, @Query("feedbackDesc") String feedbackDesc, @Query("contact") String contact, @Query("ticket") String ticket);
    }
}
