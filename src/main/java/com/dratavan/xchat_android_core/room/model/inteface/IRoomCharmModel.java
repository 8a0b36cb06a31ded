/*
 * Declares one Single call for a room's charm ranking as a ServiceResult, taking a type, a page
 * number and a user uid besides the room uid.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;

import io.reactivex.Single;

public interface IRoomCharmModel extends IModel {
    Single<ServiceResult<RoomContributeDataInfo>> getRoomCharmList(String roomUid, int type, int pageNum, String uid);
}
