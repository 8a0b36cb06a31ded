/*
 * Describes one categorised room on the discovery page as a list item. It holds the room's owner
 * id, online count, title, pictures, sort position, pin flag and the users on its mics. The
 * adapter view type comes from itemType rather than from the room data, so a caller marks a real
 * entry with setItemType(TYPE_NORMAL).
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页 分类房间
 */
public class HomeTabMapInfo implements MultiItemEntity, Serializable {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Defaults to TYPE_EMPTY, so a new instance renders as a placeholder until setItemType changes
     * it.
     */
    private int itemType = TYPE_EMPTY;

    private String tagPict;
    private int roomUid;
    private int onlineNum;
    private String title;
    private String iconContent;
    private String avatar;
    /**
     * This is the entry's sort position, kept exactly as it was set and never compared or used
     * here.
     */
    private int seq;
    private List<HomePlayInfo.MicUsersBean> micUsers;
    private boolean isTop;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * The getter is named isIsTop and the setter setIsTop, so anything that binds by name has to
     * use these exact names.
     */
    public boolean isIsTop() {
        return isTop;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public String getTagPict() {
        return tagPict;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconContent() {
        return iconContent;
    }

    public void setIconContent(String iconContent) {
        this.iconContent = iconContent;
    }

    public List<HomePlayInfo.MicUsersBean> getMicUsers() {
        return micUsers;
    }

    public void setMicUsers(List<HomePlayInfo.MicUsersBean> micUsers) {
        this.micUsers = micUsers;
    }

    /**
     * Returns the stored itemType, either TYPE_EMPTY or TYPE_NORMAL as set, with no check made
     * against the room fields.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
