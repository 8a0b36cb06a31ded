// Stand-in for the NetEase IM SDK (no network, in memory): the log-in state of the IM and of a
// chat room.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID("invalid"),
    UNLOGIN("not logged in"),
    NET_BROKEN("network broken"),
    CONNECTING("connecting"),
    LOGINING("logging in"),
    SYNCING("syncing"),
    LOGINED("logged in"),
    KICKOUT("kicked out"),
    KICK_BY_OTHER_CLIENT("kicked by another client"),
    FORBIDDEN("forbidden"),
    VER_ERROR("version error"),
    PWD_ERROR("account or token error"),
    DATA_UPGRADE("data upgrade");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** The states the SDK won't leave by itself: the user must log in again. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN
                || this == PWD_ERROR || this == VER_ERROR;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }
}
