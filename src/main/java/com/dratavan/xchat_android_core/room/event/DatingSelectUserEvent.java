/*
 * Immutable event holding one user id, set in the constructor and read back through its only
 * getter.
 */
package com.dratavan.xchat_android_core.room.event;

/**
 * 相亲房选择心动对象
 */
public class DatingSelectUserEvent {
    private final long chosenUserId;

    public DatingSelectUserEvent(long chosenUserId) {
        this.chosenUserId = chosenUserId;
    }

    public long getChosenUserId() {
        return chosenUserId;
    }
}
