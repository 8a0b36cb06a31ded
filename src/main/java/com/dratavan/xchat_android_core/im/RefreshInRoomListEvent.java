/*
 * An empty class; an instance carries nothing but its type.
 */
package com.dratavan.xchat_android_core.im;

public class RefreshInRoomListEvent {

}
