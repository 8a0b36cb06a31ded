// Stand-in for the NetEase IM SDK (no network, in memory): switches the vendors' push on or off
// (no push service here; the setting is kept).
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);

}
