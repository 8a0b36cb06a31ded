package com.dratavan.xchat_android_core.market_verify.event;

/**
 * Posted when the market review state changed.
 */
public class MarketVerifyUpdateEvent {
}
