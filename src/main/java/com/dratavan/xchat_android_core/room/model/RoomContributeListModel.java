/*
 * Reads the current room owner uid from AvRoomDataManager at each call and fetches ranking lists,
 * the ranking summary and the guard team. Replies stay wrapped in ServiceResult, so callers
 * inspect code and data themselves.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.model.inteface.IRoomContributeListModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 当前房间的贡献榜（按榜单类型与时间范围）、榜单摘要与房主的守护团
 */
public class RoomContributeListModel extends BaseModel implements IRoomContributeListModel {
    /**
     * Retrofit proxy created once, in the private constructor.
     */
    private final Api api;

    private static final class Helper {
        private static final RoomContributeListModel INSTANCE = new RoomContributeListModel();
    }

    public static RoomContributeListModel get() {
        return Helper.INSTANCE;
    }

    private RoomContributeListModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    /**
     * 调用处传入的是榜单类型与时间范围（日/周/总）
     */
    @Override
    public Single<ServiceResult<RoomContributeDataInfo>> getSingleRoomRanking(int type, String dataType) {
        // The room uid is read at call time and sent as uid, together with the list type and the
        // time range string.
        return api.ranking(AvRoomDataManager.get().getRoomUid(), type, dataType)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<RoomContributeDataInfo>> getRankingSummary() {
        // Summary for the same room, with no type or time range.
        return api.summary(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<DefendTeamInfo>> getDefendTeamInfo() {
        // Guard team of the current room owner, sent as roomUid, whereas the ranking calls send it
        // as uid.
        return api.defendTeam(AvRoomDataManager.get().getRoomUid())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Both ranking endpoints take the room owner uid under the name uid; only the guard team
     * endpoint names it roomUid.
     */
    interface Api {
        @GET("/roomctrb/queryByType")
        Single<ServiceResult<RoomContributeDataInfo>> ranking(@Query("uid") long roomUid, @Query("type") int type,
                                                             @Query("dataType") String dataType);

        @GET("/roomctrb/summary")
        Single<ServiceResult<RoomContributeDataInfo>> summary(@Query("uid") long roomUid);

        @GET("/defendTeam/room/info")
        Single<ServiceResult<DefendTeamInfo>> defendTeam(@Query("roomUid") long roomUid);
    }
}
