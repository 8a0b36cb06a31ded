/*
 * Serializable holder for the login response. uid, access_token and netEaseToken have setters.
 * token_type, refresh_token and expires_in have getters only, so nothing in this class assigns
 * them, and they keep their defaults unless filled by field-level deserialization.
 */
package com.dratavan.xchat_android_core.auth.entity;

import java.io.Serializable;

/**
 * 登录后服务端给出的账号信息：uid、接口的 access_token 与 IM 的 token
 */
public class AccountInfo implements Serializable {

    private long uid;
    private String access_token;
    private String netEaseToken;
    private String token_type;
    private String refresh_token;
    private long expires_in;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNetEaseToken() {
        return netEaseToken;
    }

    public void setNetEaseToken(String netEaseToken) {
        this.netEaseToken = netEaseToken;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
