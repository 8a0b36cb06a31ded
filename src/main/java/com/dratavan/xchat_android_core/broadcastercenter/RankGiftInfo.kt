/*
 * Describes one gift entry; every field is a nullable string.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class RankGiftInfo(
        val diamondVal: String? = null,
        val giftName: String? = null,
        val num: String? = null,
        val picUrl: String? = null
)
