/*
 * A hall's id, its owner's uid and avatar, its name, and an int role type.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import lombok.Data;

@Data
public class HallInfo {

    private long hallId;
    private long ownerUid;
    private String hallName;
    private int roleType;
    private String ownerAvatar;
}
