// Stand-in for the NetEase IM UI kit: fills the kit's caches after log-in. The kit's caches read the
// in-memory IM directly (NimUserInfoCache, TeamProvider), so there is nothing to copy.
package com.netease.nim.uikit.impl.cache;

public final class DataCacheManager {
    public static void buildDataCacheAsync() {
    }
}
