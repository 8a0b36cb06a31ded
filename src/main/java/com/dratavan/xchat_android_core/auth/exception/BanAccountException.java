/*
 * Checked exception whose message is the ban reason and whose single extra final field holds the
 * unban time.
 */
package com.dratavan.xchat_android_core.auth.exception;

/**
 * 账号或设备被封禁：message 为封禁原因，date 为解封时间（毫秒）
 */
public class BanAccountException extends Exception {

    private final long date;

    public BanAccountException(String reason, long date) {
        super(reason);
        this.date = date;
    }

    public long getDate() {
        return date;
    }
}
