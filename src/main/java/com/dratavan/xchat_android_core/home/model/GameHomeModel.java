/*
 * Gathers the home-screen GET endpoints behind one singleton, with each public method issuing one
 * request as a Single. Banner, concerns, dynamic, tab home, tab map, tag and room shortcut read
 * the current uid and ticket from AuthModel at call time. They send these with the fixed types
 * value "0,2". The play, anchor, puzzle-room and more-play calls send no user data. Every method
 * applies RxHelper.handleBeanData and then handleSchedulers, so callers get the payload type, not
 * the ServiceResult wrapper.
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeConcernsInfo;
import com.dratavan.xchat_android_core.home.bean.HomeDynamicInfo;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class GameHomeModel extends BaseModel {
    private final Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Holder idiom: the JVM initializes Helper, and so the instance, only when get() first reads
     * INSTANCE. Class initialization makes this lazy and thread-safe without explicit locking.
     */
    private static final class Helper {
        public static final GameHomeModel INSTANCE = new GameHomeModel();
    }

    public static GameHomeModel get() {
        return Helper.INSTANCE;
    }

    public Single<List<BannerInfo>> getHomeBanner(String type) {
        // AuthModel.get() is called twice, once for the uid and once for the ticket, and both are
        // read fresh on each call.
        return api.apiHomeBanner(type, String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<BannerInfo>>handleBeanData())
                .compose(RxHelper.<List<BannerInfo>>handleSchedulers());
    }

    public Single<List<HomeConcernsInfo>> getHomeConcerns() {
        return api.apiHomeConcerns(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<HomeConcernsInfo>>handleBeanData())
                .compose(RxHelper.<List<HomeConcernsInfo>>handleSchedulers());
    }

    public Single<List<HomeDynamicInfo>> getHomeDynamic() {
        return api.apiHomeDynamics(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<HomeDynamicInfo>>handleBeanData())
                .compose(RxHelper.<List<HomeDynamicInfo>>handleSchedulers());
    }

    public Single<List<HomePlayInfo>> getHomePlay() {
        return api.apiHomePlay()
                .compose(RxHelper.<List<HomePlayInfo>>handleBeanData())
                .compose(RxHelper.<List<HomePlayInfo>>handleSchedulers());
    }

    /**
     * Same result type as getHomePlay but reads /home/roomListV2 instead of /home/play.
     */
    public Single<List<HomePlayInfo>> getHomePlayV2() {
        return api.apiHomePlayV2()
                .compose(RxHelper.<List<HomePlayInfo>>handleBeanData())
                .compose(RxHelper.<List<HomePlayInfo>>handleSchedulers());
    }

    /**
     * Takes only the tab id; use getHomeTabMap for a paged list from the same tab.
     */
    public Single<List<HomeTabMapInfo>> getHomeTabHome(String tabId) {
        return api.apiHomeTabHome(tabId, String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<HomeTabMapInfo>>handleBeanData())
                .compose(RxHelper.<List<HomeTabMapInfo>>handleSchedulers());
    }

    public Single<List<HomeTabMapInfo>> getHomeTabMap(String tabId, int page, int pageSize) {
        // page and pageSize are converted to strings here, e.g. page 2 and pageSize 10 go out as
        // "2" and "10".
        return api.apiHomeTabMap(tabId, String.valueOf(page), String.valueOf(pageSize), String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<HomeTabMapInfo>>handleBeanData())
                .compose(RxHelper.<List<HomeTabMapInfo>>handleSchedulers());
    }

    public Single<List<HomeTagInfo>> getHomeTag() {
        return api.apiHomeTag(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<List<HomeTagInfo>>handleBeanData())
                .compose(RxHelper.<List<HomeTagInfo>>handleSchedulers());
    }

    /**
     * 房间快捷推荐
     */
    public Single<String> getRoomShortcut() {
        // The payload is a single String, not a list, and callers receive it unparsed.
        return api.apiRoomShortcut(String.valueOf(AuthModel.get().getCurrentUid()), "0,2", AuthModel.get().getTicket())
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * 系统房间推荐
     */
    public Single<List<GameHomeInfo.RoomVosBean.DataBean>> getHomePuzzleRecommend() {
        // Sends no uid or ticket, so the result depends only on the server.
        return api.getHomePuzzleRecommend().compose(RxHelper.<List<GameHomeInfo.RoomVosBean.DataBean>>handleBeanData())
                .compose(RxHelper.<List<GameHomeInfo.RoomVosBean.DataBean>>handleSchedulers());
    }

    /**
     * 轮播推荐接口
     */
    public Single<List<GameHomeInfo.RoomVosBean.DataBean>> getPuzzleRoomForSwipper() {
        return api.getPuzzleRoomForSwipper().compose(RxHelper.<List<GameHomeInfo.RoomVosBean.DataBean>>handleBeanData())
                .compose(RxHelper.<List<GameHomeInfo.RoomVosBean.DataBean>>handleSchedulers());
    }



    /**
     * No paging arguments; the whole list comes back in one response.
     */
    public Single<List<HomePlayInfo>> getSingleAnchorList(){
        return api.getSingleAnchorList().compose(RxHelper.<List<HomePlayInfo>>handleBeanData())
                .compose(RxHelper.<List<HomePlayInfo>>handleSchedulers());
    }

    public Single<List<HomePlayInfo>> getMoreSingleAnchorList(){
        return api.getMoreSingleAnchorList().compose(RxHelper.<List<HomePlayInfo>>handleBeanData())
                .compose(RxHelper.<List<HomePlayInfo>>handleSchedulers());
    }

    /**
     * The int arguments go straight to Retrofit, which writes them as query strings. The keys here
     * are pageNum/pageSize, whereas getHomeTabMap uses page/pageSize.
     */
    public Single<List<HomePlayInfo>> getMoreHomePlayList(int pageNum ,int pageSize){
        return api.getMoreHomePlayList(pageNum,pageSize).compose(RxHelper.<List<HomePlayInfo>>handleBeanData())
                .compose(RxHelper.<List<HomePlayInfo>>handleSchedulers());
    }

    /**
     * Every path starts with "/", so Retrofit resolves it from the base URL's host root and drops
     * any path segment in the base URL.
     */
    private interface Api {

        /**
         * The Java parameter name liveStatus never reaches the server; only the annotation key
         * "types" is sent.
         */
        @GET("/home/banner")
        Single<ServiceResult<List<BannerInfo>>> apiHomeBanner(
                @Query("type") String type,
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        @GET("/home/concerns")
        Single<ServiceResult<List<HomeConcernsInfo>>> apiHomeConcerns(
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        @GET("/home/dynamic")
        Single<ServiceResult<List<HomeDynamicInfo>>> apiHomeDynamics(
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        @GET("/home/play")
        Single<ServiceResult<List<HomePlayInfo>>> apiHomePlay();

        @GET("/home/roomListV2")
        Single<ServiceResult<List<HomePlayInfo>>> apiHomePlayV2();

        @GET("/home/tab/home")
        Single<ServiceResult<List<HomeTabMapInfo>>> apiHomeTabHome(
                @Query("tabId") String tabId,
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        /**
         * Argument order is tabId, page, pageSize, uid, types, ticket. getHomeTabMap must pass its
         * values in exactly this order, since all six are Strings and a swap would still compile.
         */
        @GET("/home/tab/map")
        Single<ServiceResult<List<HomeTabMapInfo>>> apiHomeTabMap(
                @Query("tabId") String tabId,
                @Query("page") String page,
                @Query("pageSize") String pageSize,
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        @GET("/home/tag")
        Single<ServiceResult<List<HomeTagInfo>>> apiHomeTag(
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        @GET("/room/shortcut/recommend")
        Single<ServiceResult<String>> apiRoomShortcut(
                @Query("uid") String uid,
                @Query("types") String liveStatus,
                @Query("ticket") String ticket
        );

        //游戏首页推荐
        @GET("/room/situationPuzzle/listRecommendRoom")
        Single<ServiceResult<List<GameHomeInfo.RoomVosBean.DataBean>>> getHomePuzzleRecommend();

        /**
         * Takes no query parameters, like getMoreSingleAnchorList below, so neither request varies
         * by user or page.
         */
        @GET("/single/broadcast/getMainPopularityAnchorList")
        Single<ServiceResult<List<HomePlayInfo>>> getSingleAnchorList();

        @GET("/single/broadcast/morePopularityAnchorList")
        Single<ServiceResult<List<HomePlayInfo>>> getMoreSingleAnchorList();

        /**
         * The only endpoint here taking int query parameters rather than pre-converted strings.
         */
        @GET("/home/morePlay")
        Single<ServiceResult<List<HomePlayInfo>>> getMoreHomePlayList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        @GET("/room/situationPuzzle/listPuzzleRoomForSwipper")
        Single<ServiceResult<List<GameHomeInfo.RoomVosBean.DataBean>>> getPuzzleRoomForSwipper();
    }
}
