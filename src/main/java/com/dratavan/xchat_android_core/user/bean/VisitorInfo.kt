/*
 * Holds one visitor's identity and visit time text; the strings default to null.
 */
package com.dratavan.xchat_android_core.user.bean

data class VisitorInfo(
    val avatar: String? = null,
    val erbanNo: Int = 0,
    val gender: Int = 0,
    val nick: String? = null,
    val uid: Long = 0L,
    val visitTimeDesc: String? = null
)
