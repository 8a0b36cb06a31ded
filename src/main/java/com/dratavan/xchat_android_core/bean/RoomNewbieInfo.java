/*
 * Serializable bean for one listed newcomer. hello is the only field with a setter, so it is the
 * only value here that can change after loading.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

/**
 * 新人列表的一位用户；hello 为真表示已打过招呼
 */
public class RoomNewbieInfo implements Serializable {

    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    /**
     * gender is an int here, unlike the String gender in ThirdUserInfo.
     */
    private int gender;
    private String experUrl;
    private String charmUrl;
    private boolean hello;

    public long getUid() {
        return uid;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getExperUrl() {
        return experUrl;
    }

    public String getCharmUrl() {
        return charmUrl;
    }

    public boolean isHello() {
        return hello;
    }

    public void setHello(boolean hello) {
        this.hello = hello;
    }
}
