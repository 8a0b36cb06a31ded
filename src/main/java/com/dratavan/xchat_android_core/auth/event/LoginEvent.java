package com.dratavan.xchat_android_core.auth.event;

/**
 * 登录成功（含自动登录）后发出
 */
public class LoginEvent {
}
