package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;

import io.reactivex.Single;

/**
 * Ranking and defend-team queries; only the single-room ranking takes the ranking type and its
 * time range.
 */
public interface IRoomContributeListModel extends IModel {
    Single<ServiceResult<RoomContributeDataInfo>> getSingleRoomRanking(int type, String dataType);

    /**
     * The summary and defend-team calls take no room id.
     */
    Single<ServiceResult<RoomContributeDataInfo>> getRankingSummary();

    Single<ServiceResult<DefendTeamInfo>> getDefendTeamInfo();
}
