/*
 * An empty event that RadishModel posts after storing a refreshed wallet.
 */
package com.dratavan.xchat_android_core.radish.event;

public class RadishWalletInfoUpdateEvent {
}
