/*
 * Holds a tab's id, name, sortName and tips, with Lombok-generated accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/**
 * 房间标签
 */
@Data
public class RoomSettingTabInfo {
    private int id;
    private String name;
    private String sortName;
    private String tips;
}
