package com.dratavan.xchat_android_core.room.wishlist;

import java.util.List;

import lombok.Data;

/**
 * One past wish list of a room: when it ran and its wishes with what each received.
 */
@Data
public class WishHistoryInfo {
    private long createTime;
    private List<WishItemInfo> wishGifts;
}
