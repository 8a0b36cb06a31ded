/*
 * Keeps a set of download ids as the keys of a map stored in the cache client under one key. Each
 * id is stored as its decimal string, so 42 is stored as "42". Both methods fetch the map through
 * a callback and put it in the shared static field downloadIds. isDownloaded then tests
 * membership, while removeDownloadId deletes an entry and writes the map back.
 */
package com.dratavan.xchat_android_library.utils.download;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.dratavan.xchat_android_library.utils.cache.CacheCallback;
import com.dratavan.xchat_android_library.utils.cache.CacheClientFactory;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

public class DownloadIdCache {

    private static final String KEY_DOWNLOAD_APK_ID = "DOWNLOAD_FILE_ID";

    /**
     * Holds the last map any callback fetched, shared by both methods and across calls.
     */
    private static LinkedTreeMap<String, String> downloadIds;

    public static boolean isDownloaded(long downloadId) {
        CacheClientFactory.getClient().get(KEY_DOWNLOAD_APK_ID, new CacheCallback() {
            @Override
            public void onResult(Object res) throws Exception {
                if (res instanceof LinkedTreeMap) {
                    downloadIds = (LinkedTreeMap) res;
                } else {
                    downloadIds = new LinkedTreeMap<>();
                }
            }
        });
        // The answer reflects this call's fetch only if get runs the callback before returning.
        // Otherwise it uses whatever map an earlier callback left, and gives false while none has
        // run.
        if (downloadIds != null) {
            return downloadIds.containsKey(String.valueOf(downloadId));
        }
        return false;
    }

    public static void removeDownloadId(Context context, long downloadId) {
        // A null context makes this a no-op; the context is not used otherwise.
        if (context == null) {
            return ;
        }

        CacheClientFactory.getClient().get(KEY_DOWNLOAD_APK_ID, new CacheCallback() {
            @Override
            public void onResult(Object res) throws Exception {
                try {
                    // Anything other than a map, including null, starts an empty map.
                    if (res != null && res instanceof LinkedTreeMap) {
                        downloadIds = (LinkedTreeMap) res;
                    } else {
                        downloadIds = new LinkedTreeMap<>();
                    }
                } catch (Exception e) {
                    LogUtils2.error("CacheClient", e.toString());
                    downloadIds = new LinkedTreeMap<>();
                }

                // The map is written back only when the id was present, so removing an unknown id
                // writes nothing.
                if (downloadIds != null && downloadIds.containsKey(String.valueOf(downloadId))) {
                    downloadIds.remove(String.valueOf(downloadId));
                    CacheClientFactory.getClient().put(KEY_DOWNLOAD_APK_ID, downloadIds);
                }
            }
        });
    }
}
