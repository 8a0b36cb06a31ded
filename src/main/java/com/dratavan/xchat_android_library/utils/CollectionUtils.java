/*
 * Null-tolerant emptiness checks for collections, maps and arrays: null counts as empty, so
 * callers need no separate null test.
 */
package com.dratavan.xchat_android_library.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
