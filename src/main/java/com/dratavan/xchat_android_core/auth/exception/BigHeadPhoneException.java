/*
 * Checked exception that carries only a message, with no code or extra fields.
 */
package com.dratavan.xchat_android_core.auth.exception;

/**
 * 手机号下账号过多，不能再登录或注册
 */
public class BigHeadPhoneException extends Exception {

    public BigHeadPhoneException(String message) {
        super(message);
    }
}
