package app.event.room.chat.common;

/**
 * The newbie greeting screen's send button was tapped: the shown greeting goes out.
 */
public class SendHelloEvent {
}
