/*
 * Lombok bean with nick, room title and room uid, lucky bag name, gift name and a long gold price;
 * unlike GiftInfo it is not Serializable.
 */
package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class LuckyBagNoticeInfo {
    private String nick;
    private String roomTitle;
    private String luckyBagName;
    private String giftName;
    private long goldPrice;
    private long roomUid;
}
