package com.dratavan.xchat_android_core.gift.event;

/**
 * Posted after gifts from the knapsack were sent: which gift and how many went out.
 */
public class UpdateKnapEvent {
    private final int giftId;
    private final int sendNumber;

    public UpdateKnapEvent(int giftId, int sendNumber) {
        this.giftId = giftId;
        this.sendNumber = sendNumber;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getSendNumber() {
        return sendNumber;
    }
}
