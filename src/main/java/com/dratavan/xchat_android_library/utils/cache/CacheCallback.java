package com.dratavan.xchat_android_library.utils.cache;

/**
 * 读缓存的回调；没有值时 res 为 null
 */
public interface CacheCallback {
    void onResult(Object res) throws Exception;
}
