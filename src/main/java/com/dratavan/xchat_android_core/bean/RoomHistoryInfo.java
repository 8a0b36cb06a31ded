/*
 * Serializable read-only bean for one visited room. The fields have getters only, so their values
 * come from deserialization, and valid defaults to false when absent.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

/**
 * 进过的房间：房主 uid、标题、头像；valid 为假表示房间已不可进入
 */
public class RoomHistoryInfo implements Serializable {

    private long roomUid;
    private String title;
    private String avatar;
    private boolean valid;

    public long getRoomUid() {
        return roomUid;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isValid() {
        return valid;
    }
}
