/*
 * Kotlin helpers that cut text to a length, with or without a trailing "...", parse text to Int
 * with a fallback, and show text as a toast; null text yields an empty string or the fallback.
 */
package com.dratavan.xchat_android_core.utils

import com.dratavan.xchat_android_library.utils.ToastUtils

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
    // Example with length 3: "abcd" becomes "abc...", while "abc" is returned unchanged, since
    // only longer text is cut.
    return if (text.length > length) text.substring(0, length) + "..." else text
}

/**
 * The extension compiles to a static method with the same JVM signature as the function above, so
 * it needs its own JVM name to avoid a clash.
 */
@JvmName("subAndReplaceDotOf")
fun String?.subAndReplaceDot(length: Int): String = subAndReplaceDot(this, length)

/**
 * 转成 Int，不是数字时取 def
 */
fun String?.toIntOrDef(def: Int = 0): Int = this?.trim()?.toIntOrNull() ?: def

/**
 * 吐司提示，空文本不提示
 */
fun toast(msg: String?) = ToastUtils.show(msg)

/**
 * Same signature clash as above, this time with toast(String?).
 */
@JvmName("toastText")
fun String?.toast() = ToastUtils.show(this)
