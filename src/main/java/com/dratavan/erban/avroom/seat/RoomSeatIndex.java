/*
 * Holds one seat index as a final int set once at construction.
 */
package com.dratavan.erban.avroom.seat;

/**
 * 座位index
 */
public class RoomSeatIndex {

    private final int seatIndex;

    public RoomSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }
}
