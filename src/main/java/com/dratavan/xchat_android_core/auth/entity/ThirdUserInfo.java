/*
 * Mutable serializable bean for a profile obtained through third-party login. Every field has a
 * plain getter and setter with no validation, so any field may be null or zero until it is set.
 */
package com.dratavan.xchat_android_core.auth.entity;

import java.io.Serializable;

/**
 * 第三方（微信、QQ）登录取得的用户资料，用于补全资料时预填
 */
public class ThirdUserInfo implements Serializable {

    private String platform;
    private int type;
    private String userName;
    /**
     * Gender is kept as a String here, unlike the int gender in VoiceMatchInfo and RoomNewbieInfo.
     */
    private String userGender;
    private String userIcon;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
