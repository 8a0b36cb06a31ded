package com.dratavan.xchat_android_core.room.bean;

import com.dratavan.xchat_android_core.noble.NobleInfo;

import lombok.Data;

/**
 * 搜索结果：用户及其所在（开着的）房间；roomUid 为 0 时不在房间
 */
@Data
public class SearchRoomInfo {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private long birth;
    private String title;
    private long roomUid;
    private int onlineNum;
    public NobleInfo nobleUsers;
}
