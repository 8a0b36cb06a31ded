/*
 * Declares the hall, clan and member operations that HallModel implements. Each remote operation
 * returns an RxJava Single that emits either a result or an error. The exception is getHallId,
 * which returns a locally cached value synchronously and makes no request.
 */
package com.dratavan.xchat_android_core.module_hall.hall;

import com.dratavan.xchat_android_core.module_hall.hall.bean.ApplyResult;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OptionInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OwnerHallInfo;

import io.reactivex.Single;

import java.util.List;

public interface IHallModel {

    /**
     * In HallModel the authStr is forwarded unchanged, and success yields the string "success".
     */
    Single<String> setHallManagerAuths(long managerUid, long hallId, String authStr);

    Single<String> setManager(long uid, long hallId);

    Single<String> removeManager(long uid, long hallId);

    Single<List<AuthInfo>> getHallAuths(long currentUid, int type);

    Single<List<OptionInfo>> getHallMenusByUid(long uid);

    Single<List<AuthInfo>> getHallManagerAuths(long uid);

    Single<ClanAndHallInfo> getUserHallAndClan(long uid);

    Single<List<HallInfo>> getClanHallList(long clanId);

    Single<ListMemberInfo> getClanAllMembers(long clanId, int page, int pageSize);

    /**
     * Takes no clan or hall id, because HallModel sends the current uid with the search text.
     */
    Single<ListMemberInfo> queryMembers(String queryStr, int page, int size);

    /**
     * Synchronous. In HallModel it returns 0 when no hall is cached, for example after logout.
     */
    long getHallId();

    Single<String> inviteMember(long targetUid);

    /**
     * In HallModel success yields a "request submitted" message, not a confirmation.
     */
    Single<String> quit(long uid);

    /**
     * The url is the full request address, and operate is sent as the type parameter.
     */
    Single<ApplyResult> dealApply(String url, int operate);

    Single<ListMemberInfo> getAllMembers(long hallId, int page, int pageSize);

    Single<String> removeFromHall(long targetUid);

    Single<ListMemberInfo> getHallManager(long hallId);

    Single<HallInfo> getHallInfo(long uid, long hallId);

    Single<OwnerHallInfo> getOwnerHallInfo(long userId);

    Single<String> applyJoinHall(long hallId);
}
