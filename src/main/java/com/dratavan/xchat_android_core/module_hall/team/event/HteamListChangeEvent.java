/*
 * An empty event type carrying no data; its class alone is the signal.
 */
package com.dratavan.xchat_android_core.module_hall.team.event;

public class HteamListChangeEvent {

}
