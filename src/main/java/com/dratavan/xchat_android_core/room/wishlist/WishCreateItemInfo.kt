package com.dratavan.xchat_android_core.room.wishlist

import java.io.Serializable

/**
 * A gift that can be put on a room's wish list (the room level's configured list), or the wish
 * being edited: the gift, its wish item id once added, the level and the target count.
 */
data class WishCreateItemInfo(
    var giftId: Int = 0,
    var giftName: String? = null,
    var id: Long = 0,
    var level: String? = null,
    var targetNum: Int = 0
) : Serializable
