/*
 * Event carrying only a world id, with Lombok getters and setters.
 */
package com.dratavan.xchat_android_core.miniworld.event;

import lombok.Data;

@Data
public class MiniWorldTeamExitEvent {

    private long worldId;
}
