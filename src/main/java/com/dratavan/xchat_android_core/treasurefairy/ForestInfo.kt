/*
 * Read-only record pairing avatar, nick and ids with three ball counts stored as strings.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class ForestInfo(
        val avatar: String = "",
        val erbanNo: Int = 0,
        val highBallNum: String = "0",
        val lowBallNum: String = "0",
        val middleBallNum: String = "0",
        val nick: String = "",
        val uid: Int = 0
)
