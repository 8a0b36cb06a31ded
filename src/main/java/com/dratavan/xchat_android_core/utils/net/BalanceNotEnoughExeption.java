/*
 * Checked exception that RxHelper.createThrowable raises for CODE_BALANCE_NOT_ENOUGH, holding the
 * server message.
 */
package com.dratavan.xchat_android_core.utils.net;

/**
 * 余额不足
 */
public class BalanceNotEnoughExeption extends Exception {

    public BalanceNotEnoughExeption(String message) {
        super(message);
    }
}
