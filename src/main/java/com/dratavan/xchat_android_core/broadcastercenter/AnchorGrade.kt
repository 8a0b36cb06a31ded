/*
 * Holds one grade's fields; every property is nullable and defaults to null.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class AnchorGrade(
    val gradeName: String? = null,
    val id: Int? = null,
    val needLevelSeq: Int? = null,
    val picUrl: String? = null
)
