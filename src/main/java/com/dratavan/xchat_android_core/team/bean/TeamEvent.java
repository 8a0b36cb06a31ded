/*
 * Carries a team operation and a message UUID; the setters return this, so they can be chained.
 */
package com.dratavan.xchat_android_core.team.bean;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TeamEvent {

    private int operation;
    private String msgUuid;
}
