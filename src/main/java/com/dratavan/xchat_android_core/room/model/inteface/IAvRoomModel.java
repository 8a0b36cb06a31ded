/*
 * Declares the room operations: entering and leaving the chat room, moving users on and off mic
 * seats, blacklist and manager marks, room info lookups, puzzle mode, room search and several
 * home-page lookups. Results arrive in three styles: RxJava Observable for entering and for the
 * quitUserRoom pair, RxJava Single for most one-shot requests, and CallBack listeners for exit,
 * quitRoomForOurService, requestRoomInfoFromService and getActionDialog. loadMessageHistory,
 * getNormalChatMember and quitRoom return nothing.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.home.bean.PuzzleItem;
import com.dratavan.xchat_android_core.room.activitytimer.TimerBean;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.RoomWelcomeConfig;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.room.bean.SimplePartyRoomInfo;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;

public interface IAvRoomModel extends IModel {
    /**
     * Entry emits the NIM enter-room result data; besides the room id it takes a retry count and
     * the source of the visit as a type, a nickname and a uid given as a String.
     */
    Observable<EnterChatRoomResultData> enterRoom(long roomId, int retryCount, int fromType, String fromNick, String fromUid);

    void exitRoom(final CallBack<RoomInfo> listener);

    void loadMessageHistory(long endtime);

    void getNormalChatMember(String roomId, long uid);

    void quitRoomForOurService(CallBack<String> callback);

    /**
     * Same as the overload above, with a uid given explicitly as a long.
     */
    void quitRoomForOurService(long uid, CallBack<String> callback);

    Single<RoomInfo> getNextSingleRoomInfo();

    Single<String> updateMicToken(@Field("token") String token);

    Single<HomePlayInfo> getRecommendRoom(String roomId);

    /**
     * This call wraps its String in a ServiceResult, while quitUserRoomV2 below emits the bare
     * String.
     */
    Observable<ServiceResult<String>> quitUserRoom();

    Observable<String> quitUserRoomV2();

    Single<GiftInfo> getNewUserGift();

    Single<RoomWelcomeConfig> getWelcomeConfig(long uid);

    Single<TimerBean> getRoomActTimer(long uid);

    /**
     * Seat changes name the mic position, the target user's uid and the room id, with all but the
     * position given as Strings.
     */
    Single<String> upMicroPhone(int micPosition, String micUid, String roomId);

    Single<String> downMicroPhone(int micPosition, String micUid, String roomId);

    Single<String> markBlack(long uid);

    Single<String> markManager(long uid);

    Single<String> removeBlack(long uid);

    void quitRoom(String roomId);

    Single<String> cleanScreen(long roomUid, long uid);

    Single<RoomInfo> requestRoomInfo(String roomUid);

    void requestRoomInfoFromService(String roomUid, CallBack<RoomInfo> callback);

    /**
     * Variant of requestRoomInfo that also takes a type; both take the room uid as a String.
     */
    Single<RoomInfo> requestRoomInfoV2(String roomUid, int type);

    Single<RoomResult> getUserRoom(long uid);

    //获取推荐直播间列表
    Single<List<HomePlayInfo>> getRecommendRoomList(String roomId);

    /**
     * Takes the uid as a String, unlike getUserRoom above, which takes a long, and adds a type.
     */
    Single<RoomResult> requestRoomResult(String uid, int type);

    Single<List<PuzzleItem>> getPuzzleList();

    Single<ServiceResult<String>> startNewPuzzle(long puzzleId, String roomUid);

    Single<ServiceResult<String>> enablePuzzleMode(long puzzleId, String roomUid);

    Single<ServiceResult<String>> closePuzzleMode(String roomUid);

    Single<ServiceResult<String>> showPuzzleAnswer(String roomUid);

    Single<GameHomeInfo.RoomVosBean.DataBean> getRoomPuzzleState(String roomUid);


    /**
     * Paged search by key; the overload below takes no page.
     */
    Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String key, int page);

    Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String key);


    Single<ServiceResult<List<SimplePartyRoomInfo>>> getPartyRoomList(long uid);

    Single<ServiceResult<JsonElement>> getLimitRoomInfo();

    void getActionDialog(int type, CallBack<List<BannerInfo>> callback);

    /**
     * uid is a String here, but the room uid is a long.
     */
    Single<ServiceResult<RoomInfo>> userRoomIn(String uid, long roomUid);
}
