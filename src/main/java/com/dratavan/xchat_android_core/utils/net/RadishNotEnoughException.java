/*
 * Checked exception carrying only a message, for too few radishes.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 萝卜不足
 */
public class RadishNotEnoughException extends Exception {

    public RadishNotEnoughException(String message) {
        super(message);
    }
}
