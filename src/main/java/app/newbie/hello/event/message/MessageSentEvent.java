package app.newbie.hello.event.message;

/**
 * A greeting to newbies was sent; newbie lists reload to show who has been greeted.
 */
public class MessageSentEvent {
}
