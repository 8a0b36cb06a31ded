// Stand-in for the NetEase IM SDK (no network, in memory): the result of a call, already decided
// when the call returns; the callback is told it on the main thread (a query's answer later, on
// the main thread's queue, as an IM answers from its store).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.util.api.RequestResult;

public final class LocalFuture<T> implements AbortableFuture<T> {
    static final int OK = 200;

    private final int code;
    private final T data;
    private final Throwable exception;
    private boolean aborted;
    private boolean later;

    private LocalFuture(int code, T data, Throwable exception) {
        this.code = code;
        this.data = data;
        this.exception = exception;
    }

    public static <T> LocalFuture<T> success(T data) {
        return new LocalFuture<>(OK, data, null);
    }

    /** A query's answer, told to the callback after what the main thread is doing now. */
    static <T> LocalFuture<T> later(T data) {
        LocalFuture<T> future = success(data);
        future.later = true;
        return future;
    }

    public static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<>(code, null, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimServer.onMain(later, () -> {
            if (aborted) {
                return;
            }
            if (exception != null) {
                callback.onException(exception);
            } else if (code == OK) {
                callback.onSuccess(data);
            } else {
                callback.onFailed(code);
            }
        });
    }

    public RequestResult<T> toResult() {
        return new RequestResult<>(code, data, exception);
    }
}
