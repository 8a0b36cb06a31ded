package com.dratavan.xchat_android_core.home.bean

/**
 * A sort (category) of single-anchor rooms: its id, null for the "recommended" entry that the
 * list shows first, and its name.
 */
data class SingleRoomSortInfo(
    val id: Long?,
    val sortName: String?
)
