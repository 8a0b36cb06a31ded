package com.dratavan.xchat_android_core.utils

/**
 * 取前 length 个字符
 */
fun sub(text: String?, length: Int): String {
    if (text == null) return ""
    return if (text.length > length) text.substring(0, length) else text
}

/**
 * 超过 length 个字符时截断并加 "..."
 */
fun subAndReplaceDot(text: String?, length: Int): String {
    if (text == null) return ""
    return if (text.length > length) text.substring(0, length) + "..." else text
}
