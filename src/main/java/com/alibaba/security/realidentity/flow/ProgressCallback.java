/*
 * Callback for byte progress counts; T appears in no method signature.
 */
package com.alibaba.security.realidentity.flow;

public interface ProgressCallback<T> {
    void onProgress(long bytesWritten, long contentLength);
}
