/*
 * Checked exception that holds only a message and adds no fields.
 */
package com.dratavan.xchat_android_core.auth.exception;

/**
 * 超级管理员账号登录需要验证码
 */
public class IsSuperAdminException extends Exception {

    public IsSuperAdminException(String message) {
        super(message);
    }
}
