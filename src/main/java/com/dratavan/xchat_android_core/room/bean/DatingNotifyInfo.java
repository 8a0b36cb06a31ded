/*
 * The fields are public and Lombok also generates accessors; for the boolean flags Lombok's
 * getters would be named isHasSelectUser and isHasHeart.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 相亲房通知：position 号麦的 nickname 选择了 targetPosition 号麦的 targetNickname；
 * hasHeart 为互相选择（播放 svgaUrl 动画 svgaSecond 秒）
 */
@Data
public class DatingNotifyInfo implements Serializable {
    public long uid;
    public String nickname;
    public String avatar;
    public int position;
    public long targetUid;
    public String targetNickname;
    public String targetAvatar;
    public int targetPosition;
    public int targetGender;
    public boolean hasSelectUser;
    public boolean hasHeart;
    public String svgaUrl;
    public int svgaSecond;

    /**
     * These hand-written getters add get-prefixed names for the two boolean flags.
     */
    public boolean getHasSelectUser() {
        return hasSelectUser;
    }

    public boolean getHasHeart() {
        return hasHeart;
    }
}
