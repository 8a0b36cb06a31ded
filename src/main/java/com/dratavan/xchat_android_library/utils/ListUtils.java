/*
 * Null-safe emptiness test for lists; null counts as empty.
 */
package com.dratavan.xchat_android_library.utils;

import java.util.List;

public class ListUtils {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
