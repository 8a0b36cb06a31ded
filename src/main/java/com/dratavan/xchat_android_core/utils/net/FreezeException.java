/*
 * Checked exception carrying only a message, for a frozen account.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 账号被冻结
 */
public class FreezeException extends Exception {

    public FreezeException(String message) {
        super(message);
    }
}
