/*
 * An empty event type that carries no data; its class alone is the signal.
 */
package com.dratavan.xchat_android_core.miniworld.event;

public class AudioPartyOpenEvent {

}
