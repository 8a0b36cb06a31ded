package com.dratavan.xchat_android_core.pay.event;

/**
 * Posted after gold was given to another user.
 */
public class SendGoldSuccessEvent {
    private final int goldNum;

    public SendGoldSuccessEvent(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getGoldNum() {
        return goldNum;
    }
}
