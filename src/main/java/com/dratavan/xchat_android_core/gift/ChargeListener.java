/*
 * Callback with a single method telling the listener that recharging is needed.
 */
package com.dratavan.xchat_android_core.gift;

public interface ChargeListener {
    void onNeedCharge();
}
