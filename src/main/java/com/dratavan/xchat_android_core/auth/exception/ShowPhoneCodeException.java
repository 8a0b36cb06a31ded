/*
 * Checked exception that carries a message and a boolean set once at construction, which
 * isShowPhoneCode reads back.
 */
package com.dratavan.xchat_android_core.auth.exception;

public class ShowPhoneCodeException extends Exception {
    private final boolean showPhoneCode;

    public ShowPhoneCodeException(String message, boolean isShowPhoneCode) {
        super(message);
        this.showPhoneCode = isShowPhoneCode;
    }

    public boolean isShowPhoneCode() {
        return showPhoneCode;
    }
}
