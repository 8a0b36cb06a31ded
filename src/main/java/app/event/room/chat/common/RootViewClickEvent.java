package app.event.room.chat.common;

/**
 * The blank area around a room-side chat screen was tapped: every room-side chat screen that is
 * open closes.
 */
public class RootViewClickEvent {
}
