/*
 * Holds one record of an elf sent to a target user; every field defaults to zero or empty.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class SendFairyInfo(
    val createTime: Long = 0,
    val elfId: Long = 0,
    val elfName: String = "",
    val elfPicUrl: String = "",
    val recordId: Int = 0,
    val targetAvatar: String = "",
    val targetNick: String = "",
    val targetUid: Long = 0,
    val type: Int = 0
)
