/*
 * Empty marker event; its type alone is the signal, with no data.
 */
package com.dratavan.xchat_android_core.user.event;

public class LoadLoginUserInfoEvent {
}
