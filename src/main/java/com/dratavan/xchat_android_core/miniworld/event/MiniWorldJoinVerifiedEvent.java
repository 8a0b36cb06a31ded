/*
 * Event holding a world id and an int action type; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.miniworld.event;

import lombok.Data;

@Data
public class MiniWorldJoinVerifiedEvent {

    private long worldId;
    private int actionType;
}
