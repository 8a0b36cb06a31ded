/*
 * Event carrying the PK match start time; Lombok @Data generates its accessors, equals and
 * hashCode.
 */
package com.dratavan.xchat_android_core.room.anotherroompk;

import lombok.Data;

@Data
public class ShowPkMatchEvent {
    private long pkMatchStartTime;

    public ShowPkMatchEvent(long pkMatchStartTime) {
        this.pkMatchStartTime = pkMatchStartTime;
    }

}
