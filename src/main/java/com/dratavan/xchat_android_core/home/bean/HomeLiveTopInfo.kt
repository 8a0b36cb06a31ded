package com.dratavan.xchat_android_core.home.bean

/**
 * The top part of the home live page, as the server sends it: the single-anchor rooms the user
 * watched lately (or recommended ones).
 */
data class HomeLiveTopInfo(
    val singleRoomList: List<SingleRoom>? = null
) {
    data class SingleRoom(
        val uid: Long = 0,
        val erbanNo: String = "",
        val avatar: String? = null,
        val title: String? = null,
        val isRecommend: Boolean = false
    )
}
