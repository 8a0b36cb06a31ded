/*
 * Extends Throwable, not Exception, so catch (Exception) blocks miss it.
 */
package com.dratavan.xchat_android_core.exception;

/**
 * 本地检查失败时的错误，message 为原因或错误码
 */
public class ErrorThrowable extends Throwable {

    public ErrorThrowable(String message) {
        super(message);
    }
}
