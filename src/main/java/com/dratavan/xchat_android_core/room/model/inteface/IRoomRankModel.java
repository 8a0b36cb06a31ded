/*
 * Declares one Single call that fetches a room's half-hour mic ranking data, keyed by the room uid
 * as a long.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomRankHalfHourDataInfo;

import io.reactivex.Single;

public interface IRoomRankModel extends IModel {
    /**
     * 获取最近半小时mic龙虎榜排名
     * @param roomUid
     */
    Single<RoomRankHalfHourDataInfo> getRoomRankHalfHourList(long roomUid);
}
