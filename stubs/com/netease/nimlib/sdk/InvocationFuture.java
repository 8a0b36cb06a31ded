// Stand-in for the NetEase IM SDK (no network, in memory): the pending result of a call; the
// callback set on it is told the result.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
