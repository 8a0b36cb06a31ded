/*
 * Event pairing a world id with a topic string; Lombok generates accessors.
 */
package com.dratavan.xchat_android_core.miniworld.event;

import lombok.Data;

@Data
public class MWChatTopicEvent {

    private long worldId;
    private String topic;
}
