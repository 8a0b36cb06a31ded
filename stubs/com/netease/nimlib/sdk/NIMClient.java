// Stand-in for the NetEase IM SDK (no network, in memory): the entry point that hands out the IM's
// services and waits for a call's result.
package com.netease.nimlib.sdk;

import com.netease.nimlib.local.LocalFuture;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.util.api.RequestResult;

public final class NIMClient {
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) NimServer.get().service(service);
    }

    /** The stand-in decides every call when it is made, so the result is there at once. */
    public static <T> RequestResult<T> syncRequest(InvocationFuture<T> future) {
        return ((LocalFuture<T>) future).toResult();
    }

    public static void toggleNotification(boolean on) {
    }

}
