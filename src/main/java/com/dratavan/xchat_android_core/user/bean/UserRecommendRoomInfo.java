package com.dratavan.xchat_android_core.user.bean;

import lombok.Data;

/**
 * <p> 用户推荐房间的信息
 */

@Data
public class UserRecommendRoomInfo {
    /**
     * 房间uid
     */
    private long recommendRoomUid;
}
