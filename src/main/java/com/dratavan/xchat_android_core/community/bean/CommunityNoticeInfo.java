/*
 * Lombok @Data supplies accessors, equals, hashCode and toString over all fields; dynamicRes holds
 * one DynamicMedia rather than a list.
 */
package com.dratavan.xchat_android_core.community.bean;

import lombok.Data;

@Data
public class CommunityNoticeInfo {

    private long worldId;
    private long dynamicId;
    private long uid;
    private long msgId;
    private String avatar;
    private String worldName;
    private String nick;
    private boolean male;
    private DynamicMedia dynamicRes;
    private int type;
    private String content;
    private String message;
    private int actionType;
    private long targetUid;
    private long publishTime;
}
