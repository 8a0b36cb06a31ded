/*
 * Immutable pair of an account and a display name, both set once in the constructor and returned
 * as passed, null included.
 */
package com.dratavan.xchat_android_core.room.event;

/**
 * 在房间公屏 @ 某人
 */
public class RoomAtEvent {
    private final String account;
    private final String name;

    public RoomAtEvent(String account, String name) {
        this.account = account;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
