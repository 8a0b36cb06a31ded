/*
 * Checked exception whose only state is the message handed to Exception.
 */
package com.dratavan.xchat_android_core.room.exception;

/**
 * 发送的内容命中敏感词，不能发送
 */
public class AntiSpamHitException extends Exception {
    public AntiSpamHitException(String message) {
        super(message);
    }
}
