// Stand-in for the NetEase IM SDK (no network, in memory): a key and its value (a chat room queue
// item).
package com.netease.nimlib.sdk.util;

public class Entry<K, V> {
    public K key;
    public V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
