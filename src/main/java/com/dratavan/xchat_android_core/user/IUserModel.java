/*
 * Contract for user operations on the current user and other users. Most methods return an RxJava
 * Single that yields one value or an error. getNick, getUserExpand, both isMyseft overloads,
 * getCacheLoginUserInfo and onlyUpdateLoginUserInfoCache answer synchronously, as does one
 * overload of requestCompleteUserInfo.
 */
package com.dratavan.xchat_android_core.user;

import androidx.annotation.NonNull;
import com.dratavan.xchat_android_core.bean.RoomHistoryInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfo;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;
import com.dratavan.xchat_android_core.user.bean.ProtocolInfo;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserExpInfo;
import com.dratavan.xchat_android_core.user.bean.UserGameInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserRandomConfig;
import com.dratavan.xchat_android_core.user.bean.VisitorInfo;
import io.reactivex.Single;
import java.util.List;

/**
 * The current user and other users: profiles, photos, gift walls, pay password, visitors.
 */
public interface IUserModel {

    /**
     * Returns the raw ServiceResult, so the caller checks the result itself.
     */
    Single<ServiceResult> deleteInRoomRecord();

    Single<List<GiftAchievementInfo>> getAchievementList(long targetId);

    Single<List<UserGameInfo>> getGameWeek(long targetId);

    Single<List<UserInfo>> getGiveUserList();

    Single<List<RoomHistoryInfo>> getInRoomRecord();

    /**
     * This one also yields the ServiceResult wrapper rather than the list alone.
     */
    Single<ServiceResult<List<NewUserInfo>>> getNerUserList(int page, int pageSize);

    String getNick();

    UserInfo.Location getUserExpand();

    Single<ProtocolInfo> getProtocolInfo();

    Single<String> getRandomAvatar();

    Single<UserRandomConfig> getRandomConfig();

    Single<String> getRandomNick();

    Single<String> getShareCode();

    /**
     * Looks a user up by erbanNo given as a String, not by uid.
     */
    Single<UserInfo> getSimpleUser(String erbanNo);

    Single<UserExpInfo> getUserExper(long uid);

    Single<UserInfo> getUserInfo(long uid);

    Single<UserDetailInfo> getUserInfoDetail(long uid);

    Single<UserInfo> getUserInfoFromServer(long uid);

    Single<List<VisitorInfo>> getVisitorUserList(int pageNum, int pageSize);

    /**
     * Two overloads take the uid either as a String or as a long.
     */
    boolean isMyseft(String uid);

    boolean isMyseft(long uid);

    Single<List<UserInfo>> loadUserInfoByUids(List<String> uids);

    Single<String> openOrClosePatriarchMode(String password, int status);

    Single<UserInfo> requestAddPhoto(String photoStr);

    /**
     * The void overload returns nothing to observe. The Single overload below adds inviteCode and
     * yields the updated UserInfo.
     */
    void requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid);

    Single<UserInfo> requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid, String inviteCode);

    Single<UserInfo> requestDeletePhoto(long pid);

    Single<UserInfo> requestUpdateUserInfo(@NonNull UserInfo userInfoBean);

    Single<List<GiftWallInfo>> requestUserGiftWall(long uid, int orderType);

    Single<String> resetPayPwd(String oldPwd, String pwd);

    /**
     * Takes paging arguments yet yields a single UserInfo.
     */
    Single<UserInfo> searchUserInfo(String key, int pageSize, int pageNo);

    Single<String> setPayPwd(String newPwd, String code);

    Single<UserInfo> updateCurrentUserInfo();

    /**
     * Answers synchronously. getCurrentUserInfo below yields its result through a Single.
     */
    UserInfo getCacheLoginUserInfo();

    Single<UserInfo> getCurrentUserInfo();

    void onlyUpdateLoginUserInfoCache();

    Single<String> useOrDelete(long liveId, int status);

    Single<String> verifyPaymentPassword(String paymentPassword);

    Single<String> visitUserDetail(long targetUid);
}
