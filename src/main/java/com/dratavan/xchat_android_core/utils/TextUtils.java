/*
 * Text helpers: an emptiness check that also treats the word null as empty, and a copy to the
 * system clipboard.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 文本判断与复制
 */
public class TextUtils {

    /**
     * 为空、只有空白或为 "null" 时算空
     */
    public static boolean isEmptyText(String text) {
        // Case is ignored and spaces are trimmed first, so " NULL " counts as empty while "nullx"
        // does not.
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    public static void copyTextToClipboard(Context context, String text) {
        // If the clipboard service is unavailable the copy is skipped without an error; the clip
        // label is always "text".
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
