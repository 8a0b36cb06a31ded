/*
 * Result type shared by RoomPKModel and SingleRoomPKModel searchPermitRoom; it is Serializable, so
 * it can go into a Bundle whole.
 */
package com.dratavan.xchat_android_core.room.anotherroompk;

import java.io.Serializable;

import lombok.Data;

/**
 * 可以发起跨房 PK 的房间；checked 为在搜索列表中被选中
 */
@Data
public class SimpleRoomInfo implements Serializable {
    private long roomUid;
    private long erbanNo;
    private String title;
    private String avatar;
    private boolean checked;
}
