/*
 * Holds a titled text with one link and a float version.
 */
package com.dratavan.xchat_android_core.user.bean

data class ProtocolInfo(
    val content: String = "",
    val linkText: String = "",
    val linkUrl: String = "",
    val title: String = "",
    val ver: Float = 0.0F
)
