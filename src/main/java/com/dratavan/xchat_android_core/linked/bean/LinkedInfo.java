/*
 * A mutable holder with a plain getter and setter per field and no checks. Every value stays a
 * String, so uid and roomUid are not parsed as numbers here. Unset fields read as null.
 */
package com.dratavan.xchat_android_core.linked.bean;

/**
 * 通过分享链接打开应用时带来的参数：渠道、邀请码、分享者 uid 与房间 uid
 */
public class LinkedInfo {

    private String channel;
    private String inviteCode;
    private String uid;
    private String roomUid;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }
}
