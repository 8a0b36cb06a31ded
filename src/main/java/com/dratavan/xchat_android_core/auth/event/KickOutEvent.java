package com.dratavan.xchat_android_core.auth.event;

/**
 * 账号在别处登录、被踢下线时发出
 */
public class KickOutEvent {
}
