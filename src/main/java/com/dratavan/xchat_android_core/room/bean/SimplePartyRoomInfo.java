package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 派对房列表中的一项：房主 uid 与房间 id
 */
@Data
public class SimplePartyRoomInfo {
    private long uid;
    private long roomId;
}
