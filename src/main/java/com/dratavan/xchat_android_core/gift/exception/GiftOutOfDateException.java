package com.dratavan.xchat_android_core.gift.exception;

/**
 * Thrown when a gift to be sent is no longer on sale.
 */
public class GiftOutOfDateException extends Exception {
    public GiftOutOfDateException(String message) {
        super(message);
    }
}
