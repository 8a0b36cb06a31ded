package com.dratavan.xchat_android_core.pay.event;

/**
 * Posted when a new user's limited-time charge offer has been used; the offer's dialog closes on it.
 */
public class NewUserChargeEvent {
}
