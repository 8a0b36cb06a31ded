/*
 * Checked exception with an optional int code. The constructor that takes only a message leaves
 * the code at 0.
 */
package com.dratavan.xchat_android_core.base;

/**
 * 业务错误的基类，可带服务端错误码
 */
public class BaseErrorException extends Exception {

    private int code;

    public BaseErrorException(String message) {
        super(message);
    }

    public BaseErrorException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
