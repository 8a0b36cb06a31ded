/*
 * Immutable gift record whose properties all default, so it can be built with no arguments.
 */
package com.dratavan.xchat_android_core.defendteam.bean

data class DefendGiftInfo(
        val diamonds: String = "0",
        val giftId: Int = 0,
        val giftName: String = "",
        val goldPrice: String = "",
        val picUrl: String = ""
)
