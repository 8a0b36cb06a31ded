/*
 * Lombok bean grouping GiftInfo lists by kind: normal, vip, lucky bag, lucky pool, draw and
 * twelve-star gifts.
 */
package com.dratavan.xchat_android_core.gift.bean;

import java.util.List;
import lombok.Data;

@Data
public class GiftListInfo {
    private List<GiftInfo> normalGift;
    private List<GiftInfo> vipGift;
    private List<GiftInfo> luckyBagGift;
    private List<GiftInfo> luckyPoolGift;
    private List<GiftInfo> drawGift;
    private List<GiftInfo> twelveStarGiftList;
}
