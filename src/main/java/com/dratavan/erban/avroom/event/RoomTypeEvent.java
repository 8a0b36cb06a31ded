package com.dratavan.erban.avroom.event;

/**
 * Posted on the EventBus when the current room's type is known or changes.
 */
public class RoomTypeEvent {
    private final int type;

    public RoomTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
