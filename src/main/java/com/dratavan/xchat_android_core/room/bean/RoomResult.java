package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

/**
 * 房间信息result
 */

public class RoomResult extends ServiceResult<RoomInfo> {
}
