/*
 * Bus event carrying a TimerBean with an activity's limit and runaway times.
 */
package com.dratavan.xchat_android_core.room.activitytimer;

import com.dratavan.xchat_android_core.base.BaseBusEvent;

public class ActivityTimerEvent extends BaseBusEvent<TimerBean> {
    public ActivityTimerEvent(TimerBean data) {
        super(data);
    }
}
