/*
 * Adds post data to the fields inherited from BaseUserInfo: ids for the post and its world, the
 * text, a like count, whether the current user liked it, and a room uid. The accessors only store
 * and return these values.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.dratavan.xchat_android_core.user.bean.BaseUserInfo;

/**
 * <p> 首页动态 </p>
 *
 */

public class HomeDynamicInfo extends BaseUserInfo {

    //动态id
    private long dynamicId;
    //WorldId
    private long worldId;
    //内容
    private String content;
    //喜欢数量
    private int likeCount;
    //当前用户是否喜欢
    private boolean liked;
    //房间信息
    private String roomUid;

    public String getContent() {
        return content;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * This is a String here, so callers must convert it wherever a numeric id is needed.
     */
    public String getRoomUid() {
        return roomUid;
    }

    public long getWorldId() {
        return worldId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Only stores the flag and does not change likeCount, so callers must update the two together.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setRoomUid(String roomUid) {
        this.roomUid = roomUid;
    }

    public void setWorldId(long worldId) {
        this.worldId = worldId;
    }
}
