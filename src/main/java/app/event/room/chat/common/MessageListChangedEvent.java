package app.event.room.chat.common;

/**
 * The newbie greeting screen asks for a fresh list of newbie messages.
 */
public class MessageListChangedEvent {
}
