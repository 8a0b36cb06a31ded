/*
 * An empty event class; its type alone is the signal.
 */
package com.dratavan.xchat_android_core.public_chat_hall.event;

public class PublicChatHallMsgCountingDownEvent {

}
