/*
 * Serializable holder pairing a photo id with its URL.
 */
package com.dratavan.xchat_android_core.user.bean;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class UserPhoto implements Serializable {

    /**
     * Realm's PrimaryKey annotation marks pid as the key field; the setter does no uniqueness
     * check.
     */
    @PrimaryKey
    private long pid;
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getPid() {
        return pid;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
