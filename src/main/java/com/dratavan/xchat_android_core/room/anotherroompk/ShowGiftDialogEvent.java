/*
 * Event carrying the id of the gift a gift dialog should show; setGiftId returns the event so
 * calls can be chained.
 */
package com.dratavan.xchat_android_core.room.anotherroompk;

public class ShowGiftDialogEvent {
    private int giftId;

    public int getGiftId() {
        return giftId;
    }

    public ShowGiftDialogEvent setGiftId(int giftId) {
        this.giftId = giftId;
        return this;
    }
}
