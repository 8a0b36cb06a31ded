/*
 * Immutable event whose only payload is whether getting the uid succeeded.
 */
package com.dratavan.xchat_android_core.auth.event;

/**
 * 登录接口返回、得到当前账号 uid 时发出（此时 IM 尚未登录）
 */
public class GetCurrentUidEvent {

    private final boolean success;

    public GetCurrentUidEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
