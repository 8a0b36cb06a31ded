/*
 * One shared CacheClient stores values as JSON strings in the private SharedPreferences file of
 * the BasicConfig application context. get reads synchronously and calls back on the caller's
 * thread.
 */
package com.dratavan.xchat_android_library.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

/**
 * 键值缓存：值以 JSON 保存，读出时是 Gson 解析出的对象（对象为 LinkedTreeMap）
 */
public class CacheClientFactory {

    private static final CacheClient CLIENT = new CacheClient();

    public static CacheClient getClient() {
        return CLIENT;
    }

    public static class CacheClient {
        private static final String FILE_NAME = "cache_client";
        private final Gson gson = new Gson();

        private SharedPreferences sp() {
            return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        public void put(String key, Object value) {
            // A null value removes the key, as SharedPreferences does for putString with null;
            // apply writes to disk in the background.
            sp().edit().putString(key, value == null ? null : gson.toJson(value)).apply();
        }

        public void get(String key, CacheCallback callback) {
            Object value = null;
            String json = sp().getString(key, null);
            if (json != null) {
                try {
                    // Parsing into Object.class gives maps, lists, strings, booleans or Doubles,
                    // so a stored 5 reads back as 5.0.
                    value = gson.fromJson(json, Object.class);
                } catch (Exception e) {
                    LogUtils2.error("CacheClient", e.toString());
                }
            }
            // The callback runs even after a parse failure, with null, and exceptions it throws
            // are logged, not rethrown.
            try {
                callback.onResult(value);
            } catch (Exception e) {
                LogUtils2.error("CacheClient", e.toString());
            }
        }
    }
}
