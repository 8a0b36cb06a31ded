/*
 * Callback contract for a request's response text on success, its progress in bytes, or an error
 * message.
 */
package com.alibaba.security.realidentity.flow;

public interface ActionCallback {
    void onSuccess(String response);
    void onProgress(long bytesWritten, long contentLength);
    void onError(String msg);
}
