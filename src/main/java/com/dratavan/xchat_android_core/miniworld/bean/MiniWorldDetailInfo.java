/*
 * Full detail of one world as the server returns it: the world's own fields, the owner's display
 * fields, whether the current user is in the world and in its group chat, and a nested
 * MiniWorldDetailInfoWithCurrentMember for that user's membership.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class MiniWorldDetailInfo {

    private long id;
    private String name;
    private boolean inWorld;
    private boolean agreeFlag;
    private String typeName;
    private long ownerUid;
    private long memberNum;
    private boolean inGroupChat;
    private String tid;
    private String groupChatName;
    private long typeId;
    private String description;
    private String notice;
    private String icon;
    private MiniWorldDetailInfoWithCurrentMember currentMember;
    private String ownerAvatar;
    private String ownerNick;
    private int ownerGender;
    private java.util.List<String> memberAvatars;
    private int onlineNum;
    private long noticeTime;
}
