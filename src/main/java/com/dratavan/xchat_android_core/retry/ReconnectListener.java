/*
 * Callback the retrying sender uses to report a failed attempt's count and error text.
 */
package com.dratavan.xchat_android_core.retry;

public interface ReconnectListener {
    void onFailed(int retryCount, String errorMsg);
}
