package com.dratavan.xchat_android_core.share.bean;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * 站内分享的房间卡片
 */
public class InAppSharingRoomInfo extends InAppSharingInfo<RoomInfo> {
}
