/*
 * A checked exception carrying a message and an int code, which getCode returns unchanged.
 */
package com.dratavan.xchat_android_core.exception;

/**
 * 服务端返回失败：带失败原因与错误码
 */
public class FailReasonException extends Exception {

    private final int code;

    public FailReasonException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
