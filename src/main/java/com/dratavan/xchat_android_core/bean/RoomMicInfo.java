/*
 * Serializable bean that maps two int state fields to booleans. Each getter compares its field
 * with STATE_ON, and each setter writes either STATE_ON or 0.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

/**
 * 麦位状态（聊天室队列里的一项，JSON）：position 为麦位号；posState 为 1 表示锁麦，
 * micState 为 1 表示闭麦
 */
public class RoomMicInfo implements Serializable {

    public static final int STATE_ON = 1;

    private int position;
    private int posState;
    private int micState;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Any stored value other than 1, such as 2, reads as unlocked. setMicLock(true) then
     * normalises it to 1.
     */
    public boolean isMicLock() {
        return posState == STATE_ON;
    }

    public void setMicLock(boolean lock) {
        posState = lock ? STATE_ON : 0;
    }

    public boolean isMicMute() {
        return micState == STATE_ON;
    }

    public void setMicMute(boolean mute) {
        micState = mute ? STATE_ON : 0;
    }
}
