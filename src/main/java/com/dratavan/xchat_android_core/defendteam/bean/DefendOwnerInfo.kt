/*
 * Immutable owner record whose properties all default, so it can be built empty.
 */
package com.dratavan.xchat_android_core.defendteam.bean

data class DefendOwnerInfo(
        val avatar: String = "",
        val badgePic: String = "",
        val badgeMpPic: String = "",
        val guardsName: String = "",
        val guardsTotalRank: Int = 0,
        val guardsTotalVal: String = "",
        val manifesto: String = "",
        val nick: String = "",
        val uid: Int = 0
)
