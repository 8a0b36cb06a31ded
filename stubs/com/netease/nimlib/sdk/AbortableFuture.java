// Stand-in for the NetEase IM SDK (no network, in memory): a pending result that can be abandoned.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
