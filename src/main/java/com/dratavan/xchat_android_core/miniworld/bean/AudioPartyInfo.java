/*
 * An audio party linked to a world by worldId and to a room by roomUid.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class AudioPartyInfo {

    private long worldId;
    private long roomUid;
    private String title;
    private String avatar;
    private int gender;
    private int onlineNum;
}
