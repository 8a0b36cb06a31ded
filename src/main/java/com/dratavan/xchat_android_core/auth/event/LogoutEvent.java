package com.dratavan.xchat_android_core.auth.event;

/**
 * 登出后发出
 */
public class LogoutEvent {
}
