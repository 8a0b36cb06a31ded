/*
 * rankings is an ArrayList of RoomContributeUserInfo, with Lombok-generated accessors.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.util.ArrayList;

import lombok.Data;

/**
 * 房间贡献/魅力榜数据
 */
@Data
public class RoomContributeDataInfo {
    private ArrayList<RoomContributeUserInfo> rankings;
}
