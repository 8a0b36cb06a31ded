package com.dratavan.erban.event;

/**
 * Asks the room screen to show its title; it carries no data.
 */
public class ShowRoomTitleEvent {
}
