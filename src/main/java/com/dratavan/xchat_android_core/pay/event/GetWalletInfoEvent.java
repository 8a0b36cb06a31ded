/*
 * An event with no fields; posting it carries only its type.
 */
package com.dratavan.xchat_android_core.pay.event;

public class GetWalletInfoEvent {
}
