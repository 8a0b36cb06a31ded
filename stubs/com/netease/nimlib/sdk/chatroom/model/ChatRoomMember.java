// Stand-in for the NetEase IM SDK (no network, in memory): a member of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomMember implements Serializable {
    private String account;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private MemberType memberType = MemberType.GUEST;
    private boolean online;
    private boolean inBlackList;
    private boolean muted;
    private long enterTime;
    private long updateTime;
    /** Seconds left of a temporary mute (0 when not muted for a time). */
    private long tempMuteDuration;

    /**
     * The room id is dropped in this stub, unlike the SDK's member, which keeps it and returns it
     * from getRoomId.
     */
    public void setRoomId(String roomId) {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    /**
     * Always false in this stub, as nothing sets it, unlike the SDK, which reports whether the
     * member is muted.
     */
    public boolean isMuted() {
        return muted;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getTempMuteDuration() {
        return tempMuteDuration;
    }

}
