/*
 * Serializable holder for two long timer values, a limit time and a runaway time, which are set
 * and read through plain accessors with no checks.
 */
package com.dratavan.xchat_android_core.room.activitytimer;

import java.io.Serializable;

public class TimerBean implements Serializable {
    private long limitTime;
    private long runawayTime;

    public long getLimitTime() {
        return limitTime;
    }

    public long getRunawayTime() {
        return runawayTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public void setRunawayTime(long runawayTime) {
        this.runawayTime = runawayTime;
    }
}
