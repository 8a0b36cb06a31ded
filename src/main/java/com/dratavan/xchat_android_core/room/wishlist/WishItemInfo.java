package com.dratavan.xchat_android_core.room.wishlist;

import lombok.Data;

/**
 * 许愿池中的一个心愿礼物：目标数与已收到数
 */
@Data
public class WishItemInfo {
    private long itemId;
    private int giftId;
    private String giftName;
    private String giftUrl;
    private long goldPrice;
    private int targetNum;
    /** The room level the wish was configured for. */
    private String level;
    private int actualNum;
}
