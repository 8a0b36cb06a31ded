/*
 * An empty event type with no data; only its class matters to receivers.
 */
package com.dratavan.xchat_android_core.module_hall.income.event;

public class UpdateMemberListEvent {

}
