/*
 * Checked exception that carries, besides the message, the account number and the cancellation
 * time. Both values are final and are read through getters.
 */
package com.dratavan.xchat_android_core.auth.exception;

/**
 * 账号已注销：带账号的号码与注销时间（毫秒）
 */
public class AccountCancelException extends Exception {

    private final long erbanNo;
    private final long cancelDate;

    public AccountCancelException(String message, long erbanNo, long cancelDate) {
        super(message);
        this.erbanNo = erbanNo;
        this.cancelDate = cancelDate;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public long getCancelDate() {
        return cancelDate;
    }
}
