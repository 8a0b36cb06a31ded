package com.dratavan.xchat_android_core.mentoring_relationship.event;

import lombok.Data;

/**
 * Posted every second of the mentoring countdown with the time left.
 */
@Data
public class MentoringCountingEvent {

    private long millisUntilFinished;

    public MentoringCountingEvent(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }
}
