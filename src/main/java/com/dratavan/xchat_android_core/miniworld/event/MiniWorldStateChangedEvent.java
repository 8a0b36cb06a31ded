package com.dratavan.xchat_android_core.miniworld.event;

import lombok.Data;

/**
 * Posted when the user joins (join true) or leaves a mini world; worldId is set for a leave.
 */
@Data
public class MiniWorldStateChangedEvent {

    private boolean join;
    private int worldId;

    public static MiniWorldStateChangedEvent newInstance(boolean join) {
        MiniWorldStateChangedEvent event = new MiniWorldStateChangedEvent();
        event.join = join;
        return event;
    }

    public static MiniWorldStateChangedEvent newInstance(boolean join, Integer worldId) {
        MiniWorldStateChangedEvent event = newInstance(join);
        event.worldId = worldId == null ? 0 : worldId;
        return event;
    }
}
