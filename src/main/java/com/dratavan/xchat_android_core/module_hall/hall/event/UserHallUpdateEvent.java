/*
 * Carries no fields, so only its type tells it apart from other events.
 */
package com.dratavan.xchat_android_core.module_hall.hall.event;

public class UserHallUpdateEvent  {
}
