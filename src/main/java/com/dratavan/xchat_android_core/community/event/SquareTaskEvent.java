/*
 * A marker event with no fields; it carries no data.
 */
package com.dratavan.xchat_android_core.community.event;

public class SquareTaskEvent {

}
